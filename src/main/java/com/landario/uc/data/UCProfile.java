/*
 * Holds one user's fields for a UC agent. All fields are set in the constructor and only read
 * through getters. Each field starts as "", so a field that was not given reads as an empty
 * string, not null. The constructors do not check for null, so a null passed in is stored and
 * returned unchanged.
 */
package com.landario.uc.data;

/**
 * The user a UC agent registers or unregisters. Registering needs all fields; unregistering only
 * the id and the device uuid.
 */
public class UCProfile {

    /**
     * These "" defaults are what the two-argument constructor leaves in the six fields it does not
     * set.
     */
    private String id = "";
    private String password = "";
    private String firstName = "";
    private String lastName = "";
    private String groupCode = "";
    private String groupId = "";
    private String token = "";
    private String uuid = "";

    /**
     * @param firstName dong (building), lastName ho (unit): the password is firstName + lastName
     * @param groupCode the complex's group key (bizGroup)
     * @param groupId   the profile name (groupID)
     * @param token     push token
     * @param uuid      device uuid
     */
    public UCProfile(String id, String password, String firstName, String lastName,
                     String groupCode, String groupId, String token, String uuid) {
        this.id = id;
        this.password = password;
        this.firstName = firstName;
        this.lastName = lastName;
        this.groupCode = groupCode;
        this.groupId = groupId;
        this.token = token;
        this.uuid = uuid;
    }

    /**
     * Sets only id and uuid; password, names, group fields and token stay "".
     */
    public UCProfile(String id, String uuid) {
        this.id = id;
        this.uuid = uuid;
    }

    public String getId() {
        return id;
    }

    public String getPassword() {
        return password;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getToken() {
        return token;
    }

    public String getUuid() {
        return uuid;
    }
}
