/*
 * Pairs a domain with its list of certificate fingerprint strings, filled by Gson from the domain
 * and fingerprints keys.
 */
package com.vallevel.rbtsdkui.http.api_action.dtos;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * Certificate fingerprints of a domain.
 */
public class CertRepoDTO implements Serializable {

    @SerializedName("domain")
    private String domain;
    /**
     * Null when the key is absent; an empty array gives an empty list.
     */
    @SerializedName("fingerprints")
    private List<String> fingerprints;

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public List<String> getFingerprints() {
        return fingerprints;
    }

    public void setFingerprints(List<String> fingerprints) {
        this.fingerprints = fingerprints;
    }

}
