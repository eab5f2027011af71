/*
 * Serves a single account with a fixed name and password and write permission, rooted at home, on
 * one listener; nothing else is configured.
 */
package com.landario.stubs;

import org.apache.ftpserver.FtpServer;
import org.apache.ftpserver.FtpServerFactory;
import org.apache.ftpserver.ftplet.FtpException;
import org.apache.ftpserver.ftplet.UserManager;
import org.apache.ftpserver.listener.ListenerFactory;
import org.apache.ftpserver.usermanager.PropertiesUserManagerFactory;
import org.apache.ftpserver.usermanager.impl.BaseUser;
import org.apache.ftpserver.usermanager.impl.WritePermission;

import java.io.File;
import java.util.List;

/**
 * Stand-in for the wallpad's FTP server (a device in the home, not the real one): Apache FtpServer
 * with the account ImageTransferActivity logs in with and the folder it uploads wallpapers to
 * (/mnt/sdcard/cmxBackground), kept under a home folder on this machine. Tests start it with
 * start(port) and read what arrived with wallpapers(); main() runs it alone:
 * java com.landario.stubs.WallpadFtpServer [port [home]], port 21 and home target/wallpad by default.
 */
public class WallpadFtpServer {
    public final File home;
    private FtpServer server;

    public WallpadFtpServer(File home) {
        this.home = home;
    }

    public static void main(String[] args) throws FtpException {
        new WallpadFtpServer(new File(args.length > 1 ? args[1] : "target/wallpad")).start(args.length > 0 ? Integer.parseInt(args[0]) : 21);
    }

    public void start(int port) throws FtpException {
        folder().mkdirs();
        BaseUser user = new BaseUser();
        user.setName("root");
        user.setPassword("FTP_PASSWORD");
        user.setHomeDirectory(home.getAbsolutePath());
        user.setAuthorities(List.of(new WritePermission()));
        UserManager users = new PropertiesUserManagerFactory().createUserManager();
        users.save(user);
        ListenerFactory listener = new ListenerFactory();
        listener.setPort(port);
        FtpServerFactory factory = new FtpServerFactory();
        factory.addListener("default", listener.createListener());
        factory.setUserManager(users);
        server = factory.createServer();
        server.start();
    }

    public void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
    }

    /** The files in the wallpaper folder. */
    public File[] wallpapers() {
        File[] files = folder().listFiles();
        return files == null ? new File[0] : files;
    }

    private File folder() {
        return new File(home, "mnt/sdcard/cmxBackground");
    }
}
