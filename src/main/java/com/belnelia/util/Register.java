/*
 * Plain mutable holder for a student's id, name, qualification and branch, filled through setters
 * and read through getters, with no checks on any value.
 */
package com.belnelia.util;

/**
 * One row of table Register, as RegisterService reads and writes it.
 */
public class Register {
    /**
     * Stays 0 until set; a lookup of a missing id leaves it at 0 and leaves the strings null.
     */
    private int id;
    private String name;
    private String qualification;
    private String branch;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }
}
