package com.belvodor.measure.mvp.model.entity;

import java.io.Serializable;

/**
 * Family member as the measure module passes it in family-list notifications.
 */
public class FamilyExtra implements Serializable {
}
