package com.elroro.progress.tracker.model;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Constructor arguments follow field order: id, type, content, sectorId.
 */
@Data
@AllArgsConstructor
public class Nfc {

    private int id;

    public int type;                // Type of the nfc.

    private String content;         // Content of the nfc tag

    private int sectorId;           // ID of the sector on the tag

}
