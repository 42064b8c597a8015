/*
 * Holds the detail identifier and the comment text sent when the comments of an LD detail are
 * saved, each paired with a boolean that stays true until a value is supplied. The constructor
 * copies only request values that are neither null nor empty, and the init methods reset both
 * values and flags.
 */
package com.cydenex.ocen.shp.helper;

import com.cydenex.ocen.shp.servlets.ICenShpLDComentariosRequest;

import isf.servlets.InvalidRequest;

/**
 * Wrapper de datos para los datos que se reciben del servlet para un detalle de LD cuando se
 * salvan sus comentarios.
 */
public class CenShpLDSaveComments {
	
	/**
	 * Identificador único del detalle.
	 * */
	private long lIdDetail = 0;
	private boolean bIdDetailNull = true;	
	
	/**
	 * Comentarios
	 * */
	private String szComentarios = null;
	private boolean bComentariosNull = true;
	
		
	public CenShpLDSaveComments(ICenShpLDComentariosRequest sampleData) throws InvalidRequest {
		
		if(sampleData.getIdLdDetalle() != null && !sampleData.getIdLdDetalle().equals("")){
					this.setLIdDetail(sampleData.getIdLdDetalle());					
				}
		
		if(sampleData.getComentarios() != null && !sampleData.getComentarios().equals("")){
					this.setSzComentarios(sampleData.getComentarios().toString());					
				}
	}

	public final void setLIdDetail(long idDetail) {
				lIdDetail = idDetail;
			bIdDetailNull = false;
	}

	/**
	 * A null comment is ignored, so any earlier text and its flag stay as they were.
	 */
	public final void setSzComentarios(String comentarios) {
		if( comentarios != null ) {
				szComentarios = comentarios;
				bComentariosNull = false;
			}
	}

	public final long getLIdDetail() {
			return lIdDetail;
	}

	public final String getSzComentarios() {
			return szComentarios;
	}

	public final boolean isBIdDetailNull() {
			return bIdDetailNull;
	}

	/**
	 * Changes only the flag and leaves lIdDetail alone, so after setBIdDetailNull(true) the getter
	 * still returns the last identifier; callers must keep value and flag consistent themselves.
	 */
	public final void setBIdDetailNull(boolean idDetailNull) {
			bIdDetailNull = idDetailNull;
	}

	public final boolean isBComentariosNull() {
			return bComentariosNull;
	}

	public final void setBComentariosNull(boolean comentariosNull) {
			bComentariosNull = comentariosNull;
	}
	
	public final void initIdDetail() {
		lIdDetail = 0;
		bIdDetailNull = true;
	}
	
	public final void initComentarios() {
		szComentarios = null;
		bComentariosNull = true;
	}
	
	public final void initAll() {
		lIdDetail = 0;
		bIdDetailNull = true;
		szComentarios = null;
		bComentariosNull = true;
	}
}
