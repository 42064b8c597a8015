/*
 * Holds the column values of one comment record, with a value, a null flag and a modified flag for
 * each column. Each setter stores its value, sets the column's modified flag and clears its null
 * flag. Each setNull method clears the value and sets both flags. The request constructor fills
 * four columns: the note id, the comment timestamp with its time kept, the user code and the text.
 * The other columns keep their defaults and stay unmodified. String getters hide null values
 * behind an empty string.
 */
package com.cydenex.ocen.operacion.persistence;

import com.cydenex.ocen.operacion.servlets.ICenOpeRelaInsertCommentsRequest;

import isf.persistence.SQLLanguageHelper;
import isf.servlets.InvalidRequest;

import java.sql.Date;

@SuppressWarnings("all")
public class CenOpeRelaComentariosData {
	/**
	 * For every column, the Null flag records that it is meant to be SQL NULL and the Modified
	 * flag records that a setter ran on it; both start false.
	 */
	private long idRelaComentarios;
	private boolean idRelaComentariosNull=false;
	private boolean idRelaComentariosModified=false;
	private String codUsuarioAct;
	private boolean codUsuarioActNull=false;
	private boolean codUsuarioActModified=false;
	private java.sql.Date fecHorAct;
	private boolean fecHorActNull=false;
	private boolean fecHorActModified=false;
	private long optimistLock;
	private boolean optimistLockNull=false;
	private boolean optimistLockModified=false;
	private long idRelaApuntes;
	private boolean idRelaApuntesNull=false;
	private boolean idRelaApuntesModified=false;
	private java.sql.Date fecHorComentario;
	private boolean fecHorComentarioNull=false;
	private boolean fecHorComentarioModified=false;
	private String codUsuarioComentario;
	private boolean codUsuarioComentarioNull=false;
	private boolean codUsuarioComentarioModified=false;
	private String desComentario;
	private boolean desComentarioNull=false;
	private boolean desComentarioModified=false;
	public CenOpeRelaComentariosData() {
}

	/**
	 * Builds a record from one request entry, going through the public setters so that each filled
	 * column is flagged as modified.
	 */
	public CenOpeRelaComentariosData(
			ICenOpeRelaInsertCommentsRequest.CommentsList.CommentsReg reg) throws InvalidRequest {
		// Copies the entry's comment time in milliseconds into a new java.sql.Date; if the entry
		// has no comment time, getTime throws NullPointerException before any column is set.
		java.sql.Date aux_fecHorComentario;
		aux_fecHorComentario = new java.sql.Date(
				reg.getFecHorComentario().getTime());
		this.setIdRelaApuntes(reg.getIdRelaApuntes());
		// Uses the Extended setter so the date is kept as built, rather than passed through
		// SQLLanguageHelper.simpleDateWithoutTime as setFecHorComentario does.
		this.setFecHorComentarioExtended(aux_fecHorComentario);
		this.setCodUsuarioComentario(reg.getCodUsuarioComentario());
		this.setDesComentario(reg.getDesComentario());
	}
	


	public long getIdRelaComentarios() {
		return this.idRelaComentarios;
	}
	public void setIdRelaComentarios(long _idRelaComentarios) {
		this.idRelaComentarios=_idRelaComentarios;
		this.idRelaComentariosModified=true;
		this.idRelaComentariosNull=false;
	}



	/**
	 * A long cannot hold null, so the value drops to 0 and only the null flag marks SQL NULL; the
	 * getter then returns 0, the same as a stored 0.
	 */
	public void setNullIdRelaComentarios() {
		this.idRelaComentarios=0;
		this.idRelaComentariosModified=true;
		this.idRelaComentariosNull=true;
	}

	public String getCodUsuarioAct() {
		// Both a null field and the literal text "null" read back as "", so a caller cannot tell
		// them from an empty string.
		if(this.codUsuarioAct==null) return "";
		if(this.codUsuarioAct.compareTo("null")==0) return "";
		return this.codUsuarioAct;
	}
	public void setCodUsuarioAct(String _codUsuarioAct) {

		this.codUsuarioAct=_codUsuarioAct;
		this.codUsuarioActModified=true;
		this.codUsuarioActNull=false;
	}



	public void setNullCodUsuarioAct() {
		this.codUsuarioAct=null;
		this.codUsuarioActModified=true;
		this.codUsuarioActNull=true;
	}

	public java.sql.Date getFecHorAct() {
		return this.fecHorAct;
	}
	public void setFecHorAct(java.sql.Date _fecHorAct) {
		// Stores the helper's result for the argument instead of the argument itself;
		// setFecHorActExtended stores the argument unchanged.
		this.fecHorAct=SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		this.fecHorActModified=true;
		this.fecHorActNull=false;
	}

		public void setFecHorActExtended(java.sql.Date _fecHorAct) {
		this.fecHorAct=_fecHorAct;
		this.fecHorActModified=true;
		this.fecHorActNull=false;
	}


	/**
	 * Unlike the long columns, a date column really holds null here, so getFecHorAct returns null
	 * after this call.
	 */
	public void setNullFecHorAct() {
		this.fecHorAct=null;
		this.fecHorActModified=true;
		this.fecHorActNull=true;
	}

	public long getOptimistLock() {
		return this.optimistLock;
	}
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock=_optimistLock;
		this.optimistLockModified=true;
		this.optimistLockNull=false;
	}



	/**
	 * As with setNullIdRelaComentarios, the value becomes 0 and only the flag tells it apart from
	 * a stored 0.
	 */
	public void setNullOptimistLock() {
		this.optimistLock=0;
		this.optimistLockModified=true;
		this.optimistLockNull=true;
	}

	public long getIdRelaApuntes() {
		return this.idRelaApuntes;
	}
	public void setIdRelaApuntes(long _idRelaApuntes) {
		this.idRelaApuntes=_idRelaApuntes;
		this.idRelaApuntesModified=true;
		this.idRelaApuntesNull=false;
	}



	public void setNullIdRelaApuntes() {
		this.idRelaApuntes=0;
		this.idRelaApuntesModified=true;
		this.idRelaApuntesNull=true;
	}

	public java.sql.Date getFecHorComentario() {
		return this.fecHorComentario;
	}
	public void setFecHorComentario(java.sql.Date _fecHorComentario) {
		// Same rule as setFecHorAct: the helper's result is stored, not the argument itself.
		this.fecHorComentario=SQLLanguageHelper.simpleDateWithoutTime(_fecHorComentario);
		this.fecHorComentarioModified=true;
		this.fecHorComentarioNull=false;
	}

		public void setFecHorComentarioExtended(java.sql.Date _fecHorComentario) {
		this.fecHorComentario=_fecHorComentario;
		this.fecHorComentarioModified=true;
		this.fecHorComentarioNull=false;
	}


	public void setNullFecHorComentario() {
		this.fecHorComentario=null;
		this.fecHorComentarioModified=true;
		this.fecHorComentarioNull=true;
	}

	public String getCodUsuarioComentario() {
		// Same mapping as getCodUsuarioAct: null and "null" both give "".
		if(this.codUsuarioComentario==null) return "";
		if(this.codUsuarioComentario.compareTo("null")==0) return "";
		return this.codUsuarioComentario;
	}
	public void setCodUsuarioComentario(String _codUsuarioComentario) {

		this.codUsuarioComentario=_codUsuarioComentario;
		this.codUsuarioComentarioModified=true;
		this.codUsuarioComentarioNull=false;
	}



	public void setNullCodUsuarioComentario() {
		this.codUsuarioComentario=null;
		this.codUsuarioComentarioModified=true;
		this.codUsuarioComentarioNull=true;
	}

	public String getDesComentario() {
		// Null and "null" both give "", so the text "null" can be stored but never read back
		// through this getter.
		if(this.desComentario==null) return "";
		if(this.desComentario.compareTo("null")==0) return "";
		return this.desComentario;
	}
	public void setDesComentario(String _desComentario) {

		this.desComentario=_desComentario;
		this.desComentarioModified=true;
		this.desComentarioNull=false;
	}



	/**
	 * Leaves the field null; getDesComentario still returns "" afterwards.
	 */
	public void setNullDesComentario() {
		this.desComentario=null;
		this.desComentarioModified=true;
		this.desComentarioNull=true;
	}

}
