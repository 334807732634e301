// Stand-in for the challenge-screen test harness's type, which no registry serves.
package com.ults.listeners;

public interface BaseSdkChallenge {
    ChallengeType getChallengeType();

    void clickCancelButton();

    void disableUI();

    void expandTextsBeforeScreenshot();
}
