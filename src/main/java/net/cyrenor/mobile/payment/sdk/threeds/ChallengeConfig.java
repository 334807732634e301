package net.cyrenor.mobile.payment.sdk.threeds;

import org.json.JSONObject;

import net.cyrenor.mobile.payment.sdk.threeds.spec.UiCustomization;

/**
 * What the caller hands over to the challenge screen: its customization and the ACS's challenge
 * message (CRes) as JSON.
 */
public final class ChallengeConfig {
    public final UiCustomization uiCustomization;
    public final JSONObject challenge;
    public boolean started;

    public ChallengeConfig(UiCustomization uiCustomization, JSONObject challenge) {
        this.uiCustomization = uiCustomization;
        this.challenge = challenge;
    }

    /**
     * Puts the challenge on screen.
     */
    public void start(boolean restart) {
        // Overwrites the holder's challenge. A fragment already shown picks it up on its next
        // showChallenge; a new one shows it when created.
        ChallengeHolder.getInstance().challengeState = challenge;
    }
}
