// Stand-in for the MoPub ads SDK's error type, which AdManager's failure callback receives.
package com.mopub.mobileads;

/**
 * It has no constants, unlike the SDK's enum.
 */
public enum MoPubErrorCode {
}
