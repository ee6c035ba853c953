/*
 * Serializable base class for data beans; it declares no fields or methods.
 */
package com.qualeria.culturalHk.base;

import java.io.Serializable;

public class BaseBean<K> implements Serializable{

}
