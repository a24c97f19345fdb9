/*
 * Constants whose name() strings the gallery uses as Firestore collection and field names.
 */
package com.apps.resaltsada.proapp.photo_gallery;

public enum Enums {
    Image,
    Record,
    Text,
    Video,
    ChannelHead,
    ChatChannel,
    Messages,
    date,
    Photo_Gallery
}
