/*
 * Stand-in for the mobile ads SDK (an ad service, not served here): a request keeps what its
 * builder was given. Nothing is sent anywhere.
 */
package com.google.android.gms.ads;

import android.location.Location;
import android.os.Bundle;

import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Holds whatever its builder was given when build ran, with no checks. The keyword, test-device
 * and network-extras collections are the builder's own objects, not copies, so adding to the
 * builder after build also changes every request already built from it.
 */
public final class AdRequest {
    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    private final Date birthday;
    private final int gender;
    private final Set<String> keywords;
    private final Location location;
    private final Set<String> testDevices;
    private final Boolean childDirected;
    private final Map<Class<?>, Bundle> networkExtras;

    private AdRequest(Builder builder) {
        birthday = builder.birthday;
        gender = builder.gender;
        keywords = builder.keywords;
        location = builder.location;
        testDevices = builder.testDevices;
        childDirected = builder.childDirected;
        networkExtras = builder.networkExtras;
    }

    public Date getBirthday() {
        return birthday;
    }

    public int getGender() {
        return gender;
    }

    public Set<String> getKeywords() {
        return keywords;
    }

    public Location getLocation() {
        return location;
    }

    public Set<String> getTestDevices() {
        return testDevices;
    }

    /** Null when the child-directed flag was never given. */
    public Boolean getChildDirected() {
        return childDirected;
    }

    public Bundle getNetworkExtras(Class<?> adapterClass) {
        return networkExtras.get(adapterClass);
    }

    public static final class Builder {
        private Date birthday;
        private int gender;
        private final Set<String> keywords = new LinkedHashSet<String>();
        private Location location;
        private final Set<String> testDevices = new LinkedHashSet<String>();
        private Boolean childDirected;
        private final Map<Class<?>, Bundle> networkExtras = new HashMap<Class<?>, Bundle>();

        public Builder a(Date birthday) {
            this.birthday = birthday;
            return this;
        }

        public Builder a(int gender) {
            this.gender = gender;
            return this;
        }

        public Builder a(String keyword) {
            keywords.add(keyword);
            return this;
        }

        public Builder a(Location location) {
            this.location = location;
            return this;
        }

        public Builder a(boolean childDirected) {
            this.childDirected = childDirected;
            return this;
        }

        public Builder a(Class<?> adapterClass, Bundle extras) {
            networkExtras.put(adapterClass, extras);
            return this;
        }

        public Builder addTestDevice(String deviceId) {
            testDevices.add(deviceId);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
