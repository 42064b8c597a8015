package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
 * Bean for the table CENOPE_PTCC_TIPOS.
 */

public class CenopePtccTipos {

	/**
	 * Column ID_PTCC_TIPO
	 * Primary Key
	 */
	private long idPtccTipo;
	/**
	 * Flag for column ID_PTCC_TIPO to allow the completion of the optimized SQL sentences.
	 */
	private boolean idPtccTipoNull = true;
	/**
	 * Flag for column ID_PTCC_TIPO to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean idPtccTipoModified = false;
	
	
	/**
	 * Column UPDATE_PROGRAM
	 */
	private String updateProgram;
	/**
	 * Flag for column UPDATE_PROGRAM to allow the completion of the optimized SQL sentences.
	 */
	private boolean updateProgramNull = true;
	/**
	 * Flag for column UPDATE_PROGRAM to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean updateProgramModified = false;
	
	
	/**
	 * Column UPDATE_USER
	 */
	private String updateUser;
	/**
	 * Flag for column UPDATE_USER to allow the completion of the optimized SQL sentences.
	 */
	private boolean updateUserNull = true;
	/**
	 * Flag for column UPDATE_USER to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean updateUserModified = false;
	
	
	/**
	 * Column CREATE_DATE
	 */
	private java.sql.Date createDate;
	/**
	 * Flag for column CREATE_DATE to allow the completion of the optimized SQL sentences.
	 */
	private boolean createDateNull = true;
	/**
	 * Flag for column CREATE_DATE to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean createDateModified = false;
	
	
	/**
	 * Column UPDATE_DATE
	 */
	private java.sql.Date updateDate;
	/**
	 * Flag for column UPDATE_DATE to allow the completion of the optimized SQL sentences.
	 */
	private boolean updateDateNull = true;
	/**
	 * Flag for column UPDATE_DATE to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean updateDateModified = false;
	
	
	/**
	 * Column OPTIMIST_LOCK
	 */
	private long optimistLock;
	/**
	 * Flag for column OPTIMIST_LOCK to allow the completion of the optimized SQL sentences.
	 */
	private boolean optimistLockNull = true;
	/**
	 * Flag for column OPTIMIST_LOCK to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean optimistLockModified = false;
	
	
	/**
	 * Column DES_TIPO
	 */
	private String desTipo;
	/**
	 * Flag for column DES_TIPO to allow the completion of the optimized SQL sentences.
	 */
	private boolean desTipoNull = true;
	/**
	 * Flag for column DES_TIPO to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean desTipoModified = false;
	
	
	/**
	 * Column COD_TIPO
	 */
	private String codTipo;
	/**
	 * Flag for column COD_TIPO to allow the completion of the optimized SQL sentences.
	 */
	private boolean codTipoNull = true;
	/**
	 * Flag for column COD_TIPO to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean codTipoModified = false;
	
	
	/**
	 * Column ALTA_MANUAL
	 */
	private boolean altaManual;
	/**
	 * Flag for column ALTA_MANUAL to allow the completion of the optimized SQL sentences.
	 */
	private boolean altaManualNull = true;
	/**
	 * Flag for column ALTA_MANUAL to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean altaManualModified = false;
	
	
	/**
	 * Column COD_INFORME_PLANTILLA
	 */
	private long codInformePlantilla;
	/**
	 * Flag for column COD_INFORME_PLANTILLA to allow the completion of the optimized SQL sentences.
	 */
	private boolean codInformePlantillaNull = true;
	/**
	 * Flag for column COD_INFORME_PLANTILLA to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean codInformePlantillaModified = false;
	
	
	/**
	 * Column IND_SHOW_FILTER
	 */
	private boolean indShowFilter;
	/**
	 * Flag for column IND_SHOW_FILTER to allow the completion of the optimized SQL sentences.
	 */
	private boolean indShowFilterNull = true;
	/**
	 * Flag for column IND_SHOW_FILTER to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean indShowFilterModified = false;
	
	
	/**
	 * Column IND_SHOW_IC
	 */
	private boolean indShowIc;
	/**
	 * Flag for column IND_SHOW_IC to allow the completion of the optimized SQL sentences.
	 */
	private boolean indShowIcNull = true;
	/**
	 * Flag for column IND_SHOW_IC to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean indShowIcModified = false;
	
	
	/**
	 * Column COD_INFORM_LAA
	 */
	private long codInformLaa;
	/**
	 * Flag for column COD_INFORM_LAA to allow the completion of the optimized SQL sentences.
	 */
	private boolean codInformLaaNull = true;
	/**
	 * Flag for column COD_INFORM_LAA to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean codInformLaaModified = false;
	
	
	/**
	 * Column COD_INFORM_VOLANTE
	 */
	private long codInformVolante;
	/**
	 * Flag for column COD_INFORM_VOLANTE to allow the completion of the optimized SQL sentences.
	 */
	private boolean codInformVolanteNull = true;
	/**
	 * Flag for column COD_INFORM_VOLANTE to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean codInformVolanteModified = false;
	
	
	/**
	 * Column COD_INFORM_TARJETA
	 */
	private long codInformTarjeta;
	/**
	 * Flag for column COD_INFORM_TARJETA to allow the completion of the optimized SQL sentences.
	 */
	private boolean codInformTarjetaNull = true;
	/**
	 * Flag for column COD_INFORM_TARJETA to allow the application to know if the value 
	 * of the property have been modified.
	 */
	private boolean codInformTarjetaModified = false;
	
	
	/**
	 * Returns the value of the column IdPtccTipo.
	 * 
	 * @return the value of the column.
	 */
	public long getIdPtccTipo() {
		return idPtccTipo;
	}

	/**
	 * Sets the new value of the column IdPtccTipo.
	 * 
	 * @param _idPtccTipo 
	 */
	public void setIdPtccTipo(long _idPtccTipo) {
		idPtccTipo = _idPtccTipo;
		idPtccTipoModified = true;
		idPtccTipoNull = false;
	}


	/**
	 * Sets a null value to the column IdPtccTipo.
	 */
	public void setNullIdPtccTipo() {
		idPtccTipo = 0;
		idPtccTipoModified = true;
		idPtccTipoNull = true;
	}

	public static double sumIdPtccTipo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PTCC_TIPO");
	}

	
	/**
	 * Returns true if the value of the column IdPtccTipo would be a null value in the database.
	 * 
	 * @return true if the value of the column IdPtccTipo would be a null value in the database.
	 */
	public boolean isNullIdPtccTipo() {
		return idPtccTipoNull;
	}
	/**
	 * Returns the value of the column UpdateProgram.
	 * 
	 * @return the value of the column.
	 */
	public String getUpdateProgram() {
		if (updateProgram == null)
			return "";

		if (updateProgram.equals("null"))
			return "";

		return updateProgram;
	}

	/**
	 * Sets the new value of the column UpdateProgram.
	 * 
	 * @param _updateProgram 
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}


	/**
	 * Sets a null value to the column UpdateProgram.
	 */
	public void setNullUpdateProgram() {
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	
	/**
	 * Returns true if the value of the column UpdateProgram would be a null value in the database.
	 * 
	 * @return true if the value of the column UpdateProgram would be a null value in the database.
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}
	/**
	 * Returns the value of the column UpdateUser.
	 * 
	 * @return the value of the column.
	 */
	public String getUpdateUser() {
		if (updateUser == null)
			return "";

		if (updateUser.equals("null"))
			return "";

		return updateUser;
	}

	/**
	 * Sets the new value of the column UpdateUser.
	 * 
	 * @param _updateUser 
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}


	/**
	 * Sets a null value to the column UpdateUser.
	 */
	public void setNullUpdateUser() {
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	
	/**
	 * Returns true if the value of the column UpdateUser would be a null value in the database.
	 * 
	 * @return true if the value of the column UpdateUser would be a null value in the database.
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}
	/**
	 * Returns the value of the column CreateDate.
	 * 
	 * @return the value of the column.
	 */
	public java.sql.Date getCreateDate() {
		return createDate;
	}

	/**
	 * Sets the new value of the column CreateDate.
	 * 
	 * @param _createDate 
	 */
	public void setCreateDate(java.sql.Date _createDate) {
		createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Sets the new value of the column CreateDate including the time instead of cutting it.
	 * 
	 * @param _createDate 
	 */
	public void setCreateDateExtended(java.sql.Date _createDate) {
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}
	

	/**
	 * Sets a null value to the column CreateDate.
	 */
	public void setNullCreateDate() {
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	
	/**
	 * Returns true if the value of the column CreateDate would be a null value in the database.
	 * 
	 * @return true if the value of the column CreateDate would be a null value in the database.
	 */
	public boolean isNullCreateDate() {
		return createDateNull;
	}
	/**
	 * Returns the value of the column UpdateDate.
	 * 
	 * @return the value of the column.
	 */
	public java.sql.Date getUpdateDate() {
		return updateDate;
	}

	/**
	 * Sets the new value of the column UpdateDate.
	 * 
	 * @param _updateDate 
	 */
	public void setUpdateDate(java.sql.Date _updateDate) {
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/**
	 * Sets the new value of the column UpdateDate including the time instead of cutting it.
	 * 
	 * @param _updateDate 
	 */
	public void setUpdateDateExtended(java.sql.Date _updateDate) {
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}
	

	/**
	 * Sets a null value to the column UpdateDate.
	 */
	public void setNullUpdateDate() {
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	
	/**
	 * Returns true if the value of the column UpdateDate would be a null value in the database.
	 * 
	 * @return true if the value of the column UpdateDate would be a null value in the database.
	 */
	public boolean isNullUpdateDate() {
		return updateDateNull;
	}
	/**
	 * Returns the value of the column OptimistLock.
	 * 
	 * @return the value of the column.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Sets the new value of the column OptimistLock.
	 * 
	 * @param _optimistLock 
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}


	/**
	 * Sets a null value to the column OptimistLock.
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	
	/**
	 * Returns true if the value of the column OptimistLock would be a null value in the database.
	 * 
	 * @return true if the value of the column OptimistLock would be a null value in the database.
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	/**
	 * Returns the value of the column DesTipo.
	 * 
	 * @return the value of the column.
	 */
	public String getDesTipo() {
		if (desTipo == null)
			return "";

		if (desTipo.equals("null"))
			return "";

		return desTipo;
	}

	/**
	 * Sets the new value of the column DesTipo.
	 * 
	 * @param _desTipo 
	 */
	public void setDesTipo(String _desTipo) {
		desTipo = _desTipo;
		desTipoModified = true;
		desTipoNull = (desTipo == null);
	}


	/**
	 * Sets a null value to the column DesTipo.
	 */
	public void setNullDesTipo() {
		desTipo = null;
		desTipoModified = true;
		desTipoNull = true;
	}

	
	/**
	 * Returns true if the value of the column DesTipo would be a null value in the database.
	 * 
	 * @return true if the value of the column DesTipo would be a null value in the database.
	 */
	public boolean isNullDesTipo() {
		return desTipoNull;
	}
	/**
	 * Returns the value of the column CodTipo.
	 * 
	 * @return the value of the column.
	 */
	public String getCodTipo() {
		if (codTipo == null)
			return "";

		if (codTipo.equals("null"))
			return "";

		return codTipo;
	}

	/**
	 * Sets the new value of the column CodTipo.
	 * 
	 * @param _codTipo 
	 */
	public void setCodTipo(String _codTipo) {
		codTipo = _codTipo;
		codTipoModified = true;
		codTipoNull = (codTipo == null);
	}


	/**
	 * Sets a null value to the column CodTipo.
	 */
	public void setNullCodTipo() {
		codTipo = null;
		codTipoModified = true;
		codTipoNull = true;
	}

	
	/**
	 * Returns true if the value of the column CodTipo would be a null value in the database.
	 * 
	 * @return true if the value of the column CodTipo would be a null value in the database.
	 */
	public boolean isNullCodTipo() {
		return codTipoNull;
	}
	/**
	 * Returns the value of the column AltaManual.
	 * 
	 * @return the value of the column.
	 */
	public boolean getAltaManual() {
		return altaManual;
	}

	/**
	 * Sets the new value of the column AltaManual.
	 * 
	 * @param _altaManual 
	 */
	public void setAltaManual(boolean _altaManual) {
		altaManual = _altaManual;
		altaManualModified = true;
		altaManualNull = false;
	}


	/**
	 * Sets a null value to the column AltaManual.
	 */
	public void setNullAltaManual() {
		altaManual = false;
		altaManualModified = true;
		altaManualNull = true;
	}

	public static double sumAltaManual(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ALTA_MANUAL");
	}

	
	/**
	 * Returns true if the value of the column AltaManual would be a null value in the database.
	 * 
	 * @return true if the value of the column AltaManual would be a null value in the database.
	 */
	public boolean isNullAltaManual() {
		return altaManualNull;
	}
	/**
	 * Returns the value of the column CodInformePlantilla.
	 * 
	 * @return the value of the column.
	 */
	public long getCodInformePlantilla() {
		return codInformePlantilla;
	}

	/**
	 * Sets the new value of the column CodInformePlantilla.
	 * 
	 * @param _codInformePlantilla 
	 */
	public void setCodInformePlantilla(long _codInformePlantilla) {
		codInformePlantilla = _codInformePlantilla;
		codInformePlantillaModified = true;
		codInformePlantillaNull = false;
	}


	/**
	 * Sets a null value to the column CodInformePlantilla.
	 */
	public void setNullCodInformePlantilla() {
		codInformePlantilla = 0;
		codInformePlantillaModified = true;
		codInformePlantillaNull = true;
	}

	public static double sumCodInformePlantilla(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_INFORME_PLANTILLA");
	}

	
	/**
	 * Returns true if the value of the column CodInformePlantilla would be a null value in the database.
	 * 
	 * @return true if the value of the column CodInformePlantilla would be a null value in the database.
	 */
	public boolean isNullCodInformePlantilla() {
		return codInformePlantillaNull;
	}
	/**
	 * Returns the value of the column IndShowFilter.
	 * 
	 * @return the value of the column.
	 */
	public boolean getIndShowFilter() {
		return indShowFilter;
	}

	/**
	 * Sets the new value of the column IndShowFilter.
	 * 
	 * @param _indShowFilter 
	 */
	public void setIndShowFilter(boolean _indShowFilter) {
		indShowFilter = _indShowFilter;
		indShowFilterModified = true;
		indShowFilterNull = false;
	}


	/**
	 * Sets a null value to the column IndShowFilter.
	 */
	public void setNullIndShowFilter() {
		indShowFilter = false;
		indShowFilterModified = true;
		indShowFilterNull = true;
	}

	public static double sumIndShowFilter(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_SHOW_FILTER");
	}

	
	/**
	 * Returns true if the value of the column IndShowFilter would be a null value in the database.
	 * 
	 * @return true if the value of the column IndShowFilter would be a null value in the database.
	 */
	public boolean isNullIndShowFilter() {
		return indShowFilterNull;
	}
	/**
	 * Returns the value of the column IndShowIc.
	 * 
	 * @return the value of the column.
	 */
	public boolean getIndShowIc() {
		return indShowIc;
	}

	/**
	 * Sets the new value of the column IndShowIc.
	 * 
	 * @param _indShowIc 
	 */
	public void setIndShowIc(boolean _indShowIc) {
		indShowIc = _indShowIc;
		indShowIcModified = true;
		indShowIcNull = false;
	}


	/**
	 * Sets a null value to the column IndShowIc.
	 */
	public void setNullIndShowIc() {
		indShowIc = false;
		indShowIcModified = true;
		indShowIcNull = true;
	}

	public static double sumIndShowIc(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_SHOW_IC");
	}

	
	/**
	 * Returns true if the value of the column IndShowIc would be a null value in the database.
	 * 
	 * @return true if the value of the column IndShowIc would be a null value in the database.
	 */
	public boolean isNullIndShowIc() {
		return indShowIcNull;
	}
	/**
	 * Returns the value of the column CodInformLaa.
	 * 
	 * @return the value of the column.
	 */
	public long getCodInformLaa() {
		return codInformLaa;
	}

	/**
	 * Sets the new value of the column CodInformLaa.
	 * 
	 * @param _codInformLaa 
	 */
	public void setCodInformLaa(long _codInformLaa) {
		codInformLaa = _codInformLaa;
		codInformLaaModified = true;
		codInformLaaNull = false;
	}


	/**
	 * Sets a null value to the column CodInformLaa.
	 */
	public void setNullCodInformLaa() {
		codInformLaa = 0;
		codInformLaaModified = true;
		codInformLaaNull = true;
	}

	public static double sumCodInformLaa(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_INFORM_LAA");
	}

	
	/**
	 * Returns true if the value of the column CodInformLaa would be a null value in the database.
	 * 
	 * @return true if the value of the column CodInformLaa would be a null value in the database.
	 */
	public boolean isNullCodInformLaa() {
		return codInformLaaNull;
	}
	/**
	 * Returns the value of the column CodInformVolante.
	 * 
	 * @return the value of the column.
	 */
	public long getCodInformVolante() {
		return codInformVolante;
	}

	/**
	 * Sets the new value of the column CodInformVolante.
	 * 
	 * @param _codInformVolante 
	 */
	public void setCodInformVolante(long _codInformVolante) {
		codInformVolante = _codInformVolante;
		codInformVolanteModified = true;
		codInformVolanteNull = false;
	}


	/**
	 * Sets a null value to the column CodInformVolante.
	 */
	public void setNullCodInformVolante() {
		codInformVolante = 0;
		codInformVolanteModified = true;
		codInformVolanteNull = true;
	}

	public static double sumCodInformVolante(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_INFORM_VOLANTE");
	}

	
	/**
	 * Returns true if the value of the column CodInformVolante would be a null value in the database.
	 * 
	 * @return true if the value of the column CodInformVolante would be a null value in the database.
	 */
	public boolean isNullCodInformVolante() {
		return codInformVolanteNull;
	}
	/**
	 * Returns the value of the column CodInformTarjeta.
	 * 
	 * @return the value of the column.
	 */
	public long getCodInformTarjeta() {
		return codInformTarjeta;
	}

	/**
	 * Sets the new value of the column CodInformTarjeta.
	 * 
	 * @param _codInformTarjeta 
	 */
	public void setCodInformTarjeta(long _codInformTarjeta) {
		codInformTarjeta = _codInformTarjeta;
		codInformTarjetaModified = true;
		codInformTarjetaNull = false;
	}


	/**
	 * Sets a null value to the column CodInformTarjeta.
	 */
	public void setNullCodInformTarjeta() {
		codInformTarjeta = 0;
		codInformTarjetaModified = true;
		codInformTarjetaNull = true;
	}

	public static double sumCodInformTarjeta(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "COD_INFORM_TARJETA");
	}

	
	/**
	 * Returns true if the value of the column CodInformTarjeta would be a null value in the database.
	 * 
	 * @return true if the value of the column CodInformTarjeta would be a null value in the database.
	 */
	public boolean isNullCodInformTarjeta() {
		return codInformTarjetaNull;
	}
	/**
	 * Makes a clone of the object (accessors values are also copied).
	 * 
	 * @return a clone of the object.
	 */
	public CenopePtccTipos copy() {
		CenopePtccTipos newObj = new CenopePtccTipos();
		if (idPtccTipoNull)
			newObj.setNullIdPtccTipo();
		else
			newObj.setIdPtccTipo(getIdPtccTipo());
		if (updateProgramNull)
			newObj.setNullUpdateProgram();
		else
			newObj.setUpdateProgram(getUpdateProgram());
		if (updateUserNull)
			newObj.setNullUpdateUser();
		else
			newObj.setUpdateUser(getUpdateUser());
		if (createDateNull)
			newObj.setNullCreateDate();
		else
			newObj.setCreateDateExtended(getCreateDate());
		if (updateDateNull)
			newObj.setNullUpdateDate();
		else
			newObj.setUpdateDateExtended(getUpdateDate());
		if (optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(getOptimistLock());
		if (desTipoNull)
			newObj.setNullDesTipo();
		else
			newObj.setDesTipo(getDesTipo());
		if (codTipoNull)
			newObj.setNullCodTipo();
		else
			newObj.setCodTipo(getCodTipo());
		if (altaManualNull)
			newObj.setNullAltaManual();
		else
			newObj.setAltaManual(getAltaManual());
		if (codInformePlantillaNull)
			newObj.setNullCodInformePlantilla();
		else
			newObj.setCodInformePlantilla(getCodInformePlantilla());
		if (indShowFilterNull)
			newObj.setNullIndShowFilter();
		else
			newObj.setIndShowFilter(getIndShowFilter());
		if (indShowIcNull)
			newObj.setNullIndShowIc();
		else
			newObj.setIndShowIc(getIndShowIc());
		if (codInformLaaNull)
			newObj.setNullCodInformLaa();
		else
			newObj.setCodInformLaa(getCodInformLaa());
		if (codInformVolanteNull)
			newObj.setNullCodInformVolante();
		else
			newObj.setCodInformVolante(getCodInformVolante());
		if (codInformTarjetaNull)
			newObj.setNullCodInformTarjeta();
		else
			newObj.setCodInformTarjeta(getCodInformTarjeta());
		return newObj;
	}

	
	/**
	 * Sets all the modified flags to false. 
	 * This method is called when the object is updated, inserted or loaded.
	 * If this method is called the state of the object changes to it has been loaded 
	 * and not modified.
	 */
	protected void resetModifiedFlags() {
		idPtccTipoModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateModified = false;
		updateDateModified = false;
		optimistLockModified = false;
		desTipoModified = false;
		codTipoModified = false;
		altaManualModified = false;
		codInformePlantillaModified = false;
		indShowFilterModified = false;
		indShowIcModified = false;
		codInformLaaModified = false;
		codInformVolanteModified = false;
		codInformTarjetaModified = false;
	}

	
	/**
	 * Sets all the modified flags to true. 
	 */
	protected void setModifiedFlags() {
		idPtccTipoModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateModified = true;
		updateDateModified = true;
		optimistLockModified = true;
		desTipoModified = true;
		codTipoModified = true;
		altaManualModified = true;
		codInformePlantillaModified = true;
		indShowFilterModified = true;
		indShowIcModified = true;
		codInformLaaModified = true;
		codInformVolanteModified = true;
		codInformTarjetaModified = true;
	}

	
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_TIPOS(ID_PTCC_TIPO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,UPDATE_DATE,DES_TIPO,COD_TIPO,ALTA_MANUAL,COD_INFORME_PLANTILLA,IND_SHOW_FILTER,IND_SHOW_IC,COD_INFORM_LAA,COD_INFORM_VOLANTE,COD_INFORM_TARJETA,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	
	
	/**
	 * Inserts all the values of the object in the database, not only 
	 * the ones that have been modified. 
	 * This method can be used when the PK is modified. 
	 * 
	 * @param _connection The DB connection that will be used in the transaction.
	 * @return true once the object has been inserted.
     * @throws SQLException If a DB problem ocurs.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPtccTipoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idPtccTipo);
			}
			iIndex++;
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
			if (createDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
			if (updateDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
			if (desTipoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, desTipo);
			}
			iIndex++;
			if (codTipoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codTipo);
			}
			iIndex++;
			if (altaManualNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setInt(iIndex, (altaManual ? 1 : 0));
			}
			iIndex++;
			if (codInformePlantillaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, codInformePlantilla);
			}
			iIndex++;
			if (indShowFilterNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setInt(iIndex, (indShowFilter ? 1 : 0));
			}
			iIndex++;
			if (indShowIcNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setInt(iIndex, (indShowIc ? 1 : 0));
			}
			iIndex++;
			if (codInformLaaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, codInformLaa);
			}
			iIndex++;
			if (codInformVolanteNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, codInformVolante);
			}
			iIndex++;
			if (codInformTarjetaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, codInformTarjeta);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);

			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		// Reset all the modified flags
		resetModifiedFlags();
		return true;
	}

	/**
	 * Inserts in the database all the values of the object which have been modified. 
	 * OPTIMIST_LOCK is always inserted with the value 1.
	 * 
	 * @param _connection The DB connection that will be used in the transaction.
	 * @return true once the object has been inserted.
     * @throws SQLException If a DB problem ocurs.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		

		char cFirstTime = ' ';
		
		// Create the first part of the "INSERT INTO" PreparedStatement (Columns given)
		StringBuffer strColumns = new StringBuffer(241);
		StringBuffer strValues = new StringBuffer(45);
		if (idPtccTipoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PTCC_TIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (desTipoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DES_TIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codTipoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_TIPO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (altaManualModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ALTA_MANUAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codInformePlantillaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_INFORME_PLANTILLA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indShowFilterModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_SHOW_FILTER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indShowIcModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("IND_SHOW_IC");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codInformLaaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_INFORM_LAA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codInformVolanteModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_INFORM_VOLANTE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codInformTarjetaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_INFORM_TARJETA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(41 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_TIPOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		
	// Set the attributes

	PreparedStatement ps = null;
	int iIndex = 1;
	try {
	  ps = _connection.prepareStatement(strSentence.toString());
		if (idPtccTipoModified) {
			if (idPtccTipoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, idPtccTipo);
			}
			iIndex++;
		}
		if (updateProgramModified) {
			if (updateProgramNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, updateProgram);
			}
			iIndex++;
		}
		if (updateUserModified) {
			if (updateUserNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, updateUser);
			}
			iIndex++;
		}
		if (createDateModified) {
			if (createDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
			}
			iIndex++;
		}
		if (updateDateModified) {
			if (updateDateNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else {
				ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
			}
			iIndex++;
		}
		if (desTipoModified) {
			if (desTipoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, desTipo);
			}
			iIndex++;
		}
		if (codTipoModified) {
			if (codTipoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else {
				ps.setString(iIndex, codTipo);
			}
			iIndex++;
		}
		if (altaManualModified) {
			if (altaManualNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setInt(iIndex, (altaManual ? 1 : 0));
			}
			iIndex++;
		}
		if (codInformePlantillaModified) {
			if (codInformePlantillaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, codInformePlantilla);
			}
			iIndex++;
		}
		if (indShowFilterModified) {
			if (indShowFilterNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setInt(iIndex, (indShowFilter ? 1 : 0));
			}
			iIndex++;
		}
		if (indShowIcModified) {
			if (indShowIcNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setInt(iIndex, (indShowIc ? 1 : 0));
			}
			iIndex++;
		}
		if (codInformLaaModified) {
			if (codInformLaaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, codInformLaa);
			}
			iIndex++;
		}
		if (codInformVolanteModified) {
			if (codInformVolanteNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, codInformVolante);
			}
			iIndex++;
		}
		if (codInformTarjetaModified) {
			if (codInformTarjetaNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else {
				ps.setLong(iIndex, codInformTarjeta);
			}
			iIndex++;
		}
		ps.setLong(iIndex, 1);
		setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}


	/**
	 * Updates in the database all the values which has been modified, only if there 
	 * have been modifications.
	 * 
	 * @param _connection The DB connection that will be used in the transaction.
	 * @return always true.
     * @throws SQLException If a DB problem ocurs.
	 * @throws GcgcCorruptedRegisterException If the registry has been updated and the 
	 * data has changed.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		

		boolean hasColumnToUpdate = false;
		char cFirstTime = ' ';
		long lNextOptimistLock = 1;
		// Create the "UPDATE" PreparedStatement
		StringBuffer strSet = new StringBuffer(271);
		if (idPtccTipoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PTCC_TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateProgramModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateUserModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (createDateModified) {
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (updateDateModified) {
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (desTipoModified) {
			strSet.append(cFirstTime);
			strSet.append("DES_TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codTipoModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_TIPO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (altaManualModified) {
			strSet.append(cFirstTime);
			strSet.append("ALTA_MANUAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codInformePlantillaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_INFORME_PLANTILLA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indShowFilterModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_SHOW_FILTER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indShowIcModified) {
			strSet.append(cFirstTime);
			strSet.append("IND_SHOW_IC");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codInformLaaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_INFORM_LAA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codInformVolanteModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_INFORM_VOLANTE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codInformTarjetaModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_INFORM_TARJETA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate) {

			StringBuffer strSentence = new StringBuffer(70 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_TIPOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PTCC_TIPO=? AND " + "OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
        psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPtccTipoModified) {
					if (idPtccTipoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
				{
						psUpdate.setLong(iIndex, idPtccTipo);
					}
					iIndex++;
				}
				if (updateProgramModified) {
					if (updateProgramNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
				{
						psUpdate.setString(iIndex, updateProgram);
					}
					iIndex++;
				}
				if (updateUserModified) {
					if (updateUserNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
				{
						psUpdate.setString(iIndex, updateUser);
					}
					iIndex++;
				}
				if (createDateModified) {
					if (createDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
				{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
					}
					iIndex++;
				}
				if (updateDateModified) {
					if (updateDateNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
				{
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
					}
					iIndex++;
				}
				if (desTipoModified) {
					if (desTipoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
				{
						psUpdate.setString(iIndex, desTipo);
					}
					iIndex++;
				}
				if (codTipoModified) {
					if (codTipoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
				{
						psUpdate.setString(iIndex, codTipo);
					}
					iIndex++;
				}
				if (altaManualModified) {
					if (altaManualNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
				{
						psUpdate.setInt(iIndex, (altaManual ? 1 : 0));
					}
					iIndex++;
				}
				if (codInformePlantillaModified) {
					if (codInformePlantillaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
				{
						psUpdate.setLong(iIndex, codInformePlantilla);
					}
					iIndex++;
				}
				if (indShowFilterModified) {
					if (indShowFilterNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
				{
						psUpdate.setInt(iIndex, (indShowFilter ? 1 : 0));
					}
					iIndex++;
				}
				if (indShowIcModified) {
					if (indShowIcNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
				{
						psUpdate.setInt(iIndex, (indShowIc ? 1 : 0));
					}
					iIndex++;
				}
				if (codInformLaaModified) {
					if (codInformLaaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
				{
						psUpdate.setLong(iIndex, codInformLaa);
					}
					iIndex++;
				}
				if (codInformVolanteModified) {
					if (codInformVolanteNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
				{
						psUpdate.setLong(iIndex, codInformVolante);
					}
					iIndex++;
				}
				if (codInformTarjetaModified) {
					if (codInformTarjetaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
				{
						psUpdate.setLong(iIndex, codInformTarjeta);
					}
					iIndex++;
				}
				if (optimistLock < 99)
				{
					lNextOptimistLock = optimistLock + 1;
				}
				else
				{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idPtccTipo);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);

	
				// Update the database
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_TIPOS");
				}
	        }
	        finally {
	          if (psUpdate != null) {
	            psUpdate.close();
	          }
	        }
			// Change the OPTIMIST_LOCK
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_TIPOS WHERE " +
	"ID_PTCC_TIPO=? AND " +
	"OPTIMIST_LOCK=?";
	
	/**
	 * Deletes the element in the database which corresponds to this object.
	 * 
	 * @param _connection The DB connection that will be used in the transaction.
	 * @return true once the object has been deleted.
     * @throws SQLException If a DB problem ocurs.
	 * @throws GcgcCorruptedRegisterException If the object has been modified and 
	 * the OPTIMIST_LOCK is not equal.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPtccTipo);
			iIndex++;
			ps.setLong(iIndex, optimistLock);

			if (ps.executeUpdate() == 0)
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_TIPOS");


		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		
		setModifiedFlags();
		return true;
	}

	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_TIPOS WHERE " +
	"ID_PTCC_TIPO=?" ;

 
	
	/**
	 * Reads an object that has been stored in the database and instances and object 
	 * of this class with the values.
	 * 
	 * @param _connection The DB connection that will be used in the transaction.
	 * @param _idPtccTipo Column.
	 * @return an Object of this class with the values of the database or null if 
	 * there are no rows with the primary key(s) given.
     * @throws SQLException If a DB problem ocurs.
	 */
	public static CenopePtccTipos read(Connection _connection, long _idPtccTipo) throws SQLException {
		
		CenopePtccTipos refCenopePtccTipos = new CenopePtccTipos();
		PreparedStatement ps = null;
	
		int iIndex = 1;
			ps = _connection.prepareStatement(SQL_READ);
			ps.setLong(iIndex, _idPtccTipo);
		iIndex++;

			ResultSet rs = ps.executeQuery();
			
			if (rs.next()) {
				refCenopePtccTipos.loadResultSet(rs);
			}
			else {
				refCenopePtccTipos = null;
			}
			ps.close();
		return refCenopePtccTipos;
	}


	/**
	 * Reads a row in the database and loads the attributes of the object with 
	 * the values of the row.
	 * 
	 * @param _rs A result set that contains loaded in the current row all the 
	 * attributes of the table.
	 * @throws SQLException If a DB problem ocurs.
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPtccTipo = _rs.getLong("ID_PTCC_TIPO");
		idPtccTipoNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		if (_rs.getDate("CREATE_DATE") != null) {
			createDate = new java.sql.Date(_rs.getDate("CREATE_DATE").getTime());
		}
		else {
			createDate = null;
		}
		createDateNull = _rs.wasNull();
		if (_rs.getDate("UPDATE_DATE") != null) {
			updateDate = new java.sql.Date(_rs.getDate("UPDATE_DATE").getTime());
		}
		else {
			updateDate = null;
		}
		updateDateNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		desTipo = _rs.getString("DES_TIPO");
		desTipoNull = _rs.wasNull();
		codTipo = _rs.getString("COD_TIPO");
		codTipoNull = _rs.wasNull();
		altaManual = _rs.getBoolean("ALTA_MANUAL");
		altaManualNull = _rs.wasNull();
		codInformePlantilla = _rs.getLong("COD_INFORME_PLANTILLA");
		codInformePlantillaNull = _rs.wasNull();
		indShowFilter = _rs.getBoolean("IND_SHOW_FILTER");
		indShowFilterNull = _rs.wasNull();
		indShowIc = _rs.getBoolean("IND_SHOW_IC");
		indShowIcNull = _rs.wasNull();
		codInformLaa = _rs.getLong("COD_INFORM_LAA");
		codInformLaaNull = _rs.wasNull();
		codInformVolante = _rs.getLong("COD_INFORM_VOLANTE");
		codInformVolanteNull = _rs.wasNull();
		codInformTarjeta = _rs.getLong("COD_INFORM_TARJETA");
		codInformTarjetaNull = _rs.wasNull();
		resetModifiedFlags();
	}
	
	
	public static Vector search(Connection _connection, String _where, String _sort) 
			throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_TIPOS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = 
			_connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccTiposes = new Vector();
		while (ls_rs.next()) {
			CenopePtccTipos myCenopePtccTipos = new CenopePtccTipos();
			myCenopePtccTipos.loadResultSet(ls_rs);
			myCenopePtccTiposes.addElement(myCenopePtccTipos);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopePtccTiposes;
	}

	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) 
			throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PTCC_TIPOS ";
		if (_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		
		if (_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = 
			_connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccTiposes = new SQLIterator(ls_rs);

		return itCenopePtccTiposes;
	}

	public static long countByCriteria(Connection _connection, String _where) 
			throws SQLException
	{
		
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_TIPOS ";
        if (_where != null && _where.trim().length() > 0) {
        	query = query + "WHERE " + _where + " ";
        }
        
        Statement myStatement = 
        	_connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
	}
	
    private static double sumByCriteria(Connection _connection, 
    		String _where, String _columnName) 
			throws SQLException
	{
		
        String query = "SELECT SUM(" + _columnName 
        	+ ") AS SUMATORY FROM CENOPE_PTCC_TIPOS ";
        if (_where != null && _where.trim().length() > 0) {
        	query = query + "WHERE " + _where + " ";
        }
        
        Statement myStatement = 
        	_connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
	}
	
	private static Object functionByCriteria(Connection _connection, 
    		String _where, String _columnName, String _function) 
			throws SQLException
	{
		
        String query = "SELECT " + _function + "(" + _columnName 
        	+ ") AS CALCULATION FROM CENOPE_PTCC_TIPOS ";
        if (_where != null && _where.trim().length() > 0) {
        	query = query + "WHERE " + _where + " ";
        }
        
        Statement myStatement = 
        	_connection.createStatement();

        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
        	obj_result = ls_rs.getObject("CALCULATION");
        	if (obj_result instanceof java.math.BigDecimal) {
        		obj_result = new Double(((java.math.BigDecimal) obj_result).doubleValue());
        	}
        	else if (obj_result instanceof java.sql.Timestamp) {
        		obj_result = new java.sql.Date(((java.sql.Timestamp) obj_result).getTime());
        	}
        }

        ls_rs.close();
        myStatement.close();

        return obj_result;
	}
	
    public static Object maxByCriteria(Connection _connection, 
    		String _where, String _columnName) 
			throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	public static Object minByCriteria(Connection _connection, 
    		String _where, String _columnName) 
			throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	protected static class SQLIterator implements ISQLIterator {
		
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException 
		{
			rs = _rs;
			ne = rs.next();
		}
		
		public boolean hasNext() 
				throws SQLException
		{
			return this.ne;
		}
		
		public Object next() 
				throws SQLException
		{
			if (hasNext()) {
				CenopePtccTipos myCenopePtccTipos = new CenopePtccTipos();
				myCenopePtccTipos.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopePtccTipos;
			}
			else {
				throw new java.util.NoSuchElementException();
			}
		}
		
		public void close() 
				throws SQLException
		{
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}
    
    
    public void newId(Connection _connection) 
	    	throws SQLException
	{
    	setIdPtccTipo(
    		SequenceGeneratorManager.getInstance().getDefaultGenerator().
	    		getSequence("CENOPE_SEQ_PTCC_TIPOS", getClass().getName(), _connection));
    	
	}
 
	public void newId() 
			throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		}
		finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}
}
