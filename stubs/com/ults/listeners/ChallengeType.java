// Stand-in for the challenge-screen test harness's type, which no registry serves.
package com.ults.listeners;

public enum ChallengeType {
    TEXT, SINGLE_SELECT, MULTI_SELECT, OUT_OF_BAND, HTML
}
