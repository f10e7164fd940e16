package com.pelrivan.socialmedia.utils;

/**
 * The ways to share the app. SocialMediaIconsActivity opens the one passed as "social_media_type".
 */
public enum SocialMediaType {
	FACEBOOK, TWITTER, GMAIL
}
