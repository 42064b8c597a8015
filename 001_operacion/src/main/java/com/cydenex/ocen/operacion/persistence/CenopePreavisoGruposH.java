/*
 * Maps one row of table CENOPE_PREAVISO_GRUPOS_H to a mutable object and moves it to and from the
 * database over JDBC. Each column is kept as a value, a null flag and a modified flag. Setters
 * raise the modified flag, and insert and update build their column lists from the flagged columns
 * only, then clear the flags. OPTIMIST_LOCK works as a version counter: inserts write 1, and
 * update and delete match on id plus the held counter, throwing GcgcCorruptedRegisterException
 * when no row matches. Static read, search, searchIterator and aggregate helpers build SELECTs
 * from caller-supplied WHERE and ORDER BY text and fill objects through loadResultSet.
 */
package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * A new instance holds an all-null row with no modified columns, so an insert right after
 * construction writes only OPTIMIST_LOCK.
 */
public class CenopePreavisoGruposH   {


	/**
	 * Names all twelve columns in a fixed order. insertAll binds its parameters in exactly this
	 * order, so a column moved here must also be moved in the bindings there.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PREAVISO_GRUPOS_H(ID_PREAVISO_GRUPOS_H,UPDATE_PROGRAM,CREATE_USER,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,ID_ELEMENTO,GRUPO,PREAVISO,MOTIVO,FEC_MODIF,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Matches both id and lock counter, so a row whose counter has moved on since this object last
	 * read or wrote it is not deleted.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PREAVISO_GRUPOS_H WHERE ID_PREAVISO_GRUPOS_H=? AND OPTIMIST_LOCK=?";

	/**
	 * loadResultSet reads columns by name, so the column order that SELECT * returns does not
	 * matter.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PREAVISO_GRUPOS_H WHERE ID_PREAVISO_GRUPOS_H=?";

	
	/**
	 * Each column uses the same three fields: the value, a Null flag that starts true, and a
	 * Modified flag that starts false and decides whether insert and update touch the column.
	 */
	private long idPreavisoGruposH;
	private boolean idPreavisoGruposHNull = true;
	private boolean idPreavisoGruposHModified = false;
	
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	
	private long createUser;
	private boolean createUserNull = true;
	private boolean createUserModified = false;
	
	private long updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	
	private java.sql.Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	
	private java.sql.Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	
	/**
	 * Version counter for optimistic locking. Insert sets it to 1 and update moves it forward. Its
	 * modified flag is never read, because insert and update always write this column.
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	
	private long idElemento;
	private boolean idElementoNull = true;
	private boolean idElementoModified = false;
	
	private long grupo;
	private boolean grupoNull = true;
	private boolean grupoModified = false;
	
	private double preaviso;
	private boolean preavisoNull = true;
	private boolean preavisoModified = false;
	
	private String motivo;
	private boolean motivoNull = true;
	private boolean motivoModified = false;
	
	/**
	 * The time-of-day this holds depends on the setter. setFecModif passes the value through
	 * SQLLanguageHelper.simpleDateWithoutTime, while setFecModifExtended and loadResultSet keep it
	 * as given.
	 */
	private java.sql.Date fecModif;
	private boolean fecModifNull = true;
	private boolean fecModifModified = false;
	

	public long getIdPreavisoGruposH() {
		return this.idPreavisoGruposH;
	}

	/**
	 * Primitive setters always clear the null flag. The only way to store SQL NULL in this column
	 * is setNullIdPreavisoGruposH.
	 */
	public void setIdPreavisoGruposH (long _idPreavisoGruposH) {
		this.idPreavisoGruposH = _idPreavisoGruposH;
		this.idPreavisoGruposHModified = true;
		this.idPreavisoGruposHNull = false;		
	}
	
	/**
	 * Zeroes the value and marks the column modified, so the next insert or update binds SQL NULL
	 * rather than leaving the column out.
	 */
	public void setNullIdPreavisoGruposH () {
		this.idPreavisoGruposH = 0;
		this.idPreavisoGruposHModified = true;
		this.idPreavisoGruposHNull = true;
	}
	
	/**
	 * Like the other sum helpers, this returns SUM of one column over the rows matching _where by
	 * delegating to sumByCriteria. The result comes back as a double even for integer columns.
	 */
	public static double sumIdPreavisoGruposH 	(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "ID_PREAVISO_GRUPOS_H");
	}
	
	public boolean isNullIdPreavisoGruposH () {
		return this.idPreavisoGruposHNull;
	}
	
	/**
	 * Returns "" both when the field is null and when it holds the text "null", so callers cannot
	 * tell these apart from a real empty value. isNullUpdateProgram reports the SQL null state.
	 */
	public String getUpdateProgram() {
		if (this.updateProgram == null){
			return "";
		}
		else
			if (this.updateProgram.equals("null")){
				return "";
			}
			else
				return this.updateProgram;
	}

	/**
	 * A null argument sets the null flag here, so it behaves like setNullUpdateProgram. Non-null
	 * text, including "", counts as a value.
	 */
	public void setUpdateProgram (String _updateProgram) {
		
			this.updateProgram = _updateProgram;						
			this.updateProgramModified = true;
			this.updateProgramNull = (this.updateProgram == null);		
			
	}
	
	public void setNullUpdateProgram () {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}
	
	
	
	public boolean isNullUpdateProgram () {
		return this.updateProgramNull;
	}
	
	public long getCreateUser() {
		return this.createUser;
	}

	public void setCreateUser (long _createUser) {
		this.createUser = _createUser;
		this.createUserModified = true;
		this.createUserNull = false;		
	}
	
	public void setNullCreateUser () {
		this.createUser = 0;
		this.createUserModified = true;
		this.createUserNull = true;
	}
	
	public static double sumCreateUser 	(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "CREATE_USER");
	}
	
	public boolean isNullCreateUser () {
		return this.createUserNull;
	}
	
	public long getUpdateUser() {
		return this.updateUser;
	}

	public void setUpdateUser (long _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = false;		
	}
	
	public void setNullUpdateUser () {
		this.updateUser = 0;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}
	
	public static double sumUpdateUser 	(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "UPDATE_USER");
	}
	
	public boolean isNullUpdateUser () {
		return this.updateUserNull;
	}
	
	public java.sql.Timestamp getCreateDateTs() {
		return this.createDateTs;
	}

	/**
	 * Stores the caller's Timestamp reference as given, and a null argument marks the column null.
	 */
	public void setCreateDateTs (java.sql.Timestamp _createDateTs) {
		
			this.createDateTs = _createDateTs;						
			this.createDateTsModified = true;
			this.createDateTsNull = (this.createDateTs == null);		
			
	}
	
	public void setNullCreateDateTs () {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}
	
	
	
	public boolean isNullCreateDateTs () {
		return this.createDateTsNull;
	}
	
	public java.sql.Timestamp getUpdateDateTs() {
		return this.updateDateTs;
	}

	public void setUpdateDateTs (java.sql.Timestamp _updateDateTs) {
		
			this.updateDateTs = _updateDateTs;						
			this.updateDateTsModified = true;
			this.updateDateTsNull = (this.updateDateTs == null);		
			
	}
	
	public void setNullUpdateDateTs () {
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}
	
	
	
	public boolean isNullUpdateDateTs () {
		return this.updateDateTsNull;
	}
	
	public long getOptimistLock() {
		return this.optimistLock;
	}

	/**
	 * insert, insertAll and update call this after writing, so the held counter matches the stored
	 * one for the next update or delete.
	 */
	public void setOptimistLock (long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;		
	}
	
	public void setNullOptimistLock () {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}
	
	public static double sumOptimistLock 	(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "OPTIMIST_LOCK");
	}
	
	public boolean isNullOptimistLock () {
		return this.optimistLockNull;
	}
	
	public long getIdElemento() {
		return this.idElemento;
	}

	public void setIdElemento (long _idElemento) {
		this.idElemento = _idElemento;
		this.idElementoModified = true;
		this.idElementoNull = false;		
	}
	
	public void setNullIdElemento () {
		this.idElemento = 0;
		this.idElementoModified = true;
		this.idElementoNull = true;
	}
	
	public static double sumIdElemento 	(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "ID_ELEMENTO");
	}
	
	public boolean isNullIdElemento () {
		return this.idElementoNull;
	}
	
	public long getGrupo() {
		return this.grupo;
	}

	public void setGrupo (long _grupo) {
		this.grupo = _grupo;
		this.grupoModified = true;
		this.grupoNull = false;		
	}
	
	public void setNullGrupo () {
		this.grupo = 0;
		this.grupoModified = true;
		this.grupoNull = true;
	}
	
	public static double sumGrupo 	(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "GRUPO");
	}
	
	public boolean isNullGrupo () {
		return this.grupoNull;
	}
	
	public double getPreaviso() {
		return this.preaviso;
	}

	public void setPreaviso (double _preaviso) {
		this.preaviso = _preaviso;
		this.preavisoModified = true;
		this.preavisoNull = false;		
	}
	
	public void setNullPreaviso () {
		this.preaviso = 0;
		this.preavisoModified = true;
		this.preavisoNull = true;
	}
	
	public static double sumPreaviso 	(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection,_where, "PREAVISO");
	}
	
	public boolean isNullPreaviso () {
		return this.preavisoNull;
	}
	
	public String getMotivo() {
		if (this.motivo == null){
			return "";
		}
		else
			if (this.motivo.equals("null")){
				return "";
			}
			else
				return this.motivo;
	}

	/**
	 * A null argument makes MOTIVO null, as in setUpdateProgram. The string is bound exactly as
	 * given, even though getMotivo hides the text "null".
	 */
	public void setMotivo (String _motivo) {
		
			this.motivo = _motivo;						
			this.motivoModified = true;
			this.motivoNull = (this.motivo == null);		
			
	}
	
	public void setNullMotivo () {
		this.motivo = null;
		this.motivoModified = true;
		this.motivoNull = true;
	}
	
	
	
	public boolean isNullMotivo () {
		return this.motivoNull;
	}
	
	public java.sql.Date getFecModif() {
		return this.fecModif;
	}

	/**
	 * The null flag comes from the helper's result, not from the argument, so whatever the helper
	 * returns decides whether FEC_MODIF is treated as null.
	 */
	public void setFecModif (java.sql.Date _fecModif) {
		
			this.fecModif = SQLLanguageHelper.simpleDateWithoutTime(_fecModif);		
			this.fecModifModified = true;
			this.fecModifNull = (this.fecModif == null);		
			
	}
	
	/**
	 * Keeps the date exactly as passed, time part included. copy uses this so a copied value is
	 * not truncated a second time.
	 */
	public void setFecModifExtended (java.sql.Date _fecModif) {
		this.fecModif =_fecModif;		
		this.fecModifModified = true;
		this.fecModifNull = (this.fecModif == null);		
	}
	
	public void setNullFecModif () {
		this.fecModif = null;
		this.fecModifModified = true;
		this.fecModifNull = true;
	}
	
	
	
	public boolean isNullFecModif () {
		return this.fecModifNull;
	}
	
	
	/**
	 * Builds the copy through public setters, so every column of the copy is marked modified
	 * whatever the flags are here. An insert on the copy therefore writes all columns, nulls
	 * included. String columns go through their getters, so a stored text "null" arrives in the
	 * copy as "".
	 */
	public CenopePreavisoGruposH copy() {
		CenopePreavisoGruposH newObj = new CenopePreavisoGruposH();

		if (this.idPreavisoGruposHNull){
			newObj.setNullIdPreavisoGruposH();
		}
		else{
			newObj.setIdPreavisoGruposH(getIdPreavisoGruposH());
		}
		
		if (this.updateProgramNull){
			newObj.setNullUpdateProgram();
		}
		else{
			newObj.setUpdateProgram(getUpdateProgram());
		}
		
		if (this.createUserNull){
			newObj.setNullCreateUser();
		}
		else{
			newObj.setCreateUser(getCreateUser());
		}
		
		if (this.updateUserNull){
			newObj.setNullUpdateUser();
		}
		else{
			newObj.setUpdateUser(getUpdateUser());
		}
		
		if (this.createDateTsNull){
			newObj.setNullCreateDateTs();
		}
		else{
			newObj.setCreateDateTs(getCreateDateTs());
		}
		
		if (this.updateDateTsNull){
			newObj.setNullUpdateDateTs();
		}
		else{
			newObj.setUpdateDateTs(getUpdateDateTs());
		}
		
		if (this.optimistLockNull){
			newObj.setNullOptimistLock();
		}
		else{
			newObj.setOptimistLock(getOptimistLock());
		}
		
		if (this.idElementoNull){
			newObj.setNullIdElemento();
		}
		else{
			newObj.setIdElemento(getIdElemento());
		}
		
		if (this.grupoNull){
			newObj.setNullGrupo();
		}
		else{
			newObj.setGrupo(getGrupo());
		}
		
		if (this.preavisoNull){
			newObj.setNullPreaviso();
		}
		else{
			newObj.setPreaviso(getPreaviso());
		}
		
		if (this.motivoNull){
			newObj.setNullMotivo();
		}
		else{
			newObj.setMotivo(getMotivo());
		}
		
		if (this.fecModifNull){
			newObj.setNullFecModif();
		}
		else{
			// setFecModifExtended is used rather than setFecModif so the copy keeps any
			// time-of-day this object holds.
			newObj.setFecModifExtended(getFecModif());
		}
					
		return newObj;
	}

	/**
	 * Called after a successful insert, insertAll or update and at the end of loadResultSet,
	 * marking the object as matching its stored row.
	 */
	protected void resetModifiedFlags() {
		this.idPreavisoGruposHModified = false;
		this.updateProgramModified = false;
		this.createUserModified = false;
		this.updateUserModified = false;
		this.createDateTsModified = false;
		this.updateDateTsModified = false;
		this.optimistLockModified = false;
		this.idElementoModified = false;
		this.grupoModified = false;
		this.preavisoModified = false;
		this.motivoModified = false;
		this.fecModifModified = false;		
	}
	
	/**
	 * Called after delete, so a later insert writes every column and recreates the row from the
	 * values still held.
	 */
	protected void setModifiedFlags() {
		this.idPreavisoGruposHModified = true;
		this.updateProgramModified = true;
		this.createUserModified = true;
		this.updateUserModified = true;
		this.createDateTsModified = true;
		this.updateDateTsModified = true;
		this.optimistLockModified = true;
		this.idElementoModified = true;
		this.grupoModified = true;
		this.preavisoModified = true;
		this.motivoModified = true;
		this.fecModifModified = true;		
	}
	/**
	 * Builds an INSERT naming only the modified columns plus OPTIMIST_LOCK. Example: with only
	 * grupo and preaviso set, columns become ' "GRUPO","PREAVISO","OPTIMIST_LOCK"' and values '
	 * ?,?,?'. Column names are written as double-quoted identifiers.
	 */
	public boolean insert(Connection _connection) throws SQLException{	
        
        StringBuffer strColumns = new StringBuffer(172);
        StringBuffer strValues = new StringBuffer(36);
        // Starts as a space and turns into a comma after the first appended column, so later
        // columns get a leading comma and no trailing separator needs trimming.
        char cFirstTime = ' ';
		if(this.idPreavisoGruposHModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("ID_PREAVISO_GRUPOS_H");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.updateProgramModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.createUserModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("CREATE_USER");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.updateUserModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("UPDATE_USER");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.createDateTsModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("CREATE_DATE_TS");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.updateDateTsModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("UPDATE_DATE_TS");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.idElementoModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("ID_ELEMENTO");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.grupoModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("GRUPO");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.preavisoModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("PREAVISO");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.motivoModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("MOTIVO");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
		if(this.fecModifModified ){
        		strColumns.append(cFirstTime);
        		strColumns.append('"');
			strColumns.append("FEC_MODIF");
				strColumns.append('"');
    			strValues.append(cFirstTime);
    			strValues.append('?');
    			cFirstTime = ',';
        	    	
			
		}
			// Always appended, so the column list is never empty. With nothing else modified, the
			// statement inserts just OPTIMIST_LOCK.
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("OPTIMIST_LOCK");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
						
        
				
      	// The constant only sizes the initial buffer; StringBuffer grows if the text is longer.
      	StringBuffer strSentence = new StringBuffer( 48 + strColumns.length() +  strValues.length() );
      	strSentence.append("INSERT INTO CENOPE_PREAVISO_GRUPOS_H(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");			

		PreparedStatement ps = null;
        // The index advances only for modified columns, in the same order the column list was
        // built. The two sequences of checks must stay aligned or values land in the wrong
        // columns.
        int iIndex = 1 ;
        
		try{
            ps= _connection.prepareStatement( strSentence.toString() );

			if(this.idPreavisoGruposHModified){
				if(this.idPreavisoGruposHNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong( iIndex, idPreavisoGruposH);
				}	
				iIndex ++;	
			}

			if(this.updateProgramModified){
				if(this.updateProgramNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString( iIndex, updateProgram);
				}	
				iIndex ++;	
			}

			if(this.createUserModified){
				if(this.createUserNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong( iIndex, createUser);
				}	
				iIndex ++;	
			}

			if(this.updateUserModified){
				if(this.updateUserNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong( iIndex, updateUser);
				}	
				iIndex ++;	
			}

			if(this.createDateTsModified){
				if(this.createDateTsNull){
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else{
					ps.setTimestamp( iIndex, createDateTs);
				}	
				iIndex ++;	
			}

			if(this.updateDateTsModified){
				if(this.updateDateTsNull){
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else{
					ps.setTimestamp( iIndex, updateDateTs);
				}	
				iIndex ++;	
			}

			if(this.idElementoModified){
				if(this.idElementoNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong( iIndex, idElemento);
				}	
				iIndex ++;	
			}

			if(this.grupoModified){
				if(this.grupoNull){
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else{
					ps.setLong( iIndex, grupo);
				}	
				iIndex ++;	
			}

			if(this.preavisoModified){
				if(this.preavisoNull){
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else{
					ps.setDouble( iIndex, preaviso);
				}	
				iIndex ++;	
			}

			if(this.motivoModified){
				if(this.motivoNull){
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else{
					ps.setString( iIndex, motivo);
				}	
				iIndex ++;	
			}

			if(this.fecModifModified){
				if(this.fecModifNull){
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else{
					// Bound as a Timestamp built from the date's milliseconds, so any time part
					// the field carries reaches the database. The null case is typed as DATE.
					ps.setTimestamp( iIndex, new java.sql.Timestamp(fecModif.getTime()));
				}	
				iIndex ++;	
			}

			// The stored counter always starts at 1 and the object is set to match, ignoring any
			// earlier setOptimistLock value.
			ps.setLong( iIndex, 1);
			setOptimistLock(1);
	

            // Any failure surfaces as SQLException. Otherwise the method returns true.
            ps.executeUpdate();
		}finally {
			if(ps != null){
				ps.close();
			}
		}
		
		// Reached only if the statement ran. After an exception the flags stay set, so a retry
		// includes the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all twelve columns of SQL_INSERT_ALL whatever the modified flags say, with each
	 * column's null flag choosing between setNull and its value.
	 */
	public boolean insertAll(Connection _connection) throws SQLException{
		PreparedStatement ps = null;
        int iIndex = 1 ;
        
		try{
            ps= _connection.prepareStatement( SQL_INSERT_ALL );

			if(idPreavisoGruposHNull){
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong( iIndex++, idPreavisoGruposH);
			}

			if(updateProgramNull){
				ps.setNull(iIndex++, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString( iIndex++, updateProgram);
			}

			if(createUserNull){
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong( iIndex++, createUser);
			}

			if(updateUserNull){
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong( iIndex++, updateUser);
			}

			if(createDateTsNull){
				ps.setNull(iIndex++, java.sql.Types.TIMESTAMP);
			}
			else{
				// The Timestamp passed to the driver is a new object built from the field's
				// milliseconds, not the field itself.
				ps.setTimestamp( iIndex++, new java.sql.Timestamp(createDateTs.getTime()));
			}

			if(updateDateTsNull){
				ps.setNull(iIndex++, java.sql.Types.TIMESTAMP);
			}
			else{
				ps.setTimestamp( iIndex++, new java.sql.Timestamp(updateDateTs.getTime()));
			}

			if(idElementoNull){
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong( iIndex++, idElemento);
			}

			if(grupoNull){
				ps.setNull(iIndex++, java.sql.Types.NUMERIC);
			}
			else{
				ps.setLong( iIndex++, grupo);
			}

			if(preavisoNull){
				ps.setNull(iIndex++, java.sql.Types.DOUBLE);
			}
			else{
				ps.setDouble( iIndex++, preaviso);
			}

			if(motivoNull){
				ps.setNull(iIndex++, java.sql.Types.VARCHAR);
			}
			else{
				ps.setString( iIndex++, motivo);
			}

			if(fecModifNull){
				ps.setNull(iIndex++, java.sql.Types.DATE);
			}
			else{
				ps.setTimestamp( iIndex++, new java.sql.Timestamp(fecModif.getTime()));
			}
			// As in insert, the counter is written as 1 and the object updated to match.
			ps.setLong( iIndex++, 1 );
			setOptimistLock(1);
            ps.executeUpdate(); 
		}finally {
			if(ps != null){
				ps.close();
			}
		}
		
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates only the modified columns of the row whose id and counter match this object's, and
	 * advances the counter. If no column is modified, nothing is executed and the method returns
	 * true with state unchanged.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{

        StringBuffer strSet = new StringBuffer(196);
        char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		// Holds the counter value written by this update. It is copied into the object only after
		// the statement succeeds.
		long lNextOptimistLock = 1;

		if(this.idPreavisoGruposHModified ){
			strSet.append(cFirstTime);
			strSet.append("ID_PREAVISO_GRUPOS_H");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.updateProgramModified ){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.createUserModified ){
			strSet.append(cFirstTime);
			strSet.append("CREATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.updateUserModified ){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.createDateTsModified ){
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.updateDateTsModified ){
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE_TS");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.idElementoModified ){
			strSet.append(cFirstTime);
			strSet.append("ID_ELEMENTO");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.grupoModified ){
			strSet.append(cFirstTime);
			strSet.append("GRUPO");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.preavisoModified ){
			strSet.append(cFirstTime);
			strSet.append("PREAVISO");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.motivoModified ){
			strSet.append(cFirstTime);
			strSet.append("MOTIVO");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		if(this.fecModifModified ){
			strSet.append(cFirstTime);
			strSet.append("FEC_MODIF");
			strSet.append("=?");
			cFirstTime = ',';
        	hasColumnToUpdate = true;    	
			
		}
		// OPTIMIST_LOCK is always added to SET but does not count toward hasColumnToUpdate, so a
		// counter bump alone never triggers a statement.
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		
		if(hasColumnToUpdate){
        	// The WHERE clause is appended after SET, so its two parameters follow the SET
        	// parameters in the binding order below.
        	StringBuffer strSentence = new StringBuffer(85 + strSet.length());
			strSentence.append("UPDATE CENOPE_PREAVISO_GRUPOS_H SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PREAVISO_GRUPOS_H=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1 ;

			try{
				psUpdate= _connection.prepareStatement(strSentence.toString());

				if(this.idPreavisoGruposHModified){
					if(this.idPreavisoGruposHNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong( iIndex, idPreavisoGruposH);
					}	
					iIndex ++;	
				}

				if(this.updateProgramModified){
					if(this.updateProgramNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString( iIndex, updateProgram);
					}	
					iIndex ++;	
				}

				if(this.createUserModified){
					if(this.createUserNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong( iIndex, createUser);
					}	
					iIndex ++;	
				}

				if(this.updateUserModified){
					if(this.updateUserNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong( iIndex, updateUser);
					}	
					iIndex ++;	
				}

				if(this.createDateTsModified){
					if(this.createDateTsNull){
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else{
						psUpdate.setTimestamp( iIndex, createDateTs);
					}	
					iIndex ++;	
				}

				if(this.updateDateTsModified){
					if(this.updateDateTsNull){
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else{
						psUpdate.setTimestamp( iIndex, updateDateTs);
					}	
					iIndex ++;	
				}

				if(this.idElementoModified){
					if(this.idElementoNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong( iIndex, idElemento);
					}	
					iIndex ++;	
				}

				if(this.grupoModified){
					if(this.grupoNull){
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else{
						psUpdate.setLong( iIndex, grupo);
					}	
					iIndex ++;	
				}

				if(this.preavisoModified){
					if(this.preavisoNull){
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else{
						psUpdate.setDouble( iIndex, preaviso);
					}	
					iIndex ++;	
				}

				if(this.motivoModified){
					if(this.motivoNull){
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else{
						psUpdate.setString( iIndex, motivo);
					}	
					iIndex ++;	
				}

				if(this.fecModifModified){
					if(this.fecModifNull){
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else{
						psUpdate.setTimestamp( iIndex, new java.sql.Timestamp(fecModif.getTime()));
					}	
					iIndex ++;	
				}

				// the lock counter wraps back to 1 after 99
				if(this.optimistLock < 99){
					// Example: a held counter of 98 writes 99, while a held 99, or any larger
					// value, writes 1.
					lNextOptimistLock = this.optimistLock + 1;
				}
				else{
					lNextOptimistLock = 1;
				}
				psUpdate.setLong( iIndex, lNextOptimistLock );
				iIndex ++;
		
				// Uses the id currently in the field. If setIdPreavisoGruposH was called since the
				// read, the statement looks for a row with that new id.
				psUpdate.setLong( iIndex, this.idPreavisoGruposH);
				iIndex ++;
				psUpdate.setLong( iIndex, this.optimistLock );
				
                // Zero rows means either no row has this id or its counter differs from the held
                // one. The exception skips the steps below, so the counter and modified flags stay
                // as they were.
                if( psUpdate.executeUpdate() == 0 ) { 
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PREAVISO_GRUPOS_H"); 
				}
			}finally {
				if(psUpdate != null){
					psUpdate.close();
				}
			}
			// Advancing the held counter keeps the next update or delete matching the row just
			// written.
			this.setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;	

	}

	/**
	 * Deletes by id and held counter and throws GcgcCorruptedRegisterException when no row
	 * matches. After success, every column is marked modified so the object can be inserted again
	 * as a full row.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException{
		PreparedStatement ps = null;
        int iIndex = 1 ;
        
		try{
            ps= _connection.prepareStatement( SQL_DELETE );
			ps.setLong( iIndex,this.idPreavisoGruposH);
			iIndex ++;
            ps.setLong( iIndex,this.optimistLock);
            if( ps.executeUpdate()==0 ) { 
			    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PREAVISO_GRUPOS_H");
            }
		}finally {
			if(ps != null){
				ps.close();
			}
		}		
		setModifiedFlags();
		return true;		
	}

	/**
	 * Returns null when no row has the given id. Otherwise it returns an object loaded through
	 * loadResultSet with no modified columns. Closing the statement also closes its result set
	 * under JDBC.
	 */
	public static CenopePreavisoGruposH read( Connection _connection,long _idPreavisoGruposH) throws SQLException{
		CenopePreavisoGruposH refCenopePreavisoGruposH = new CenopePreavisoGruposH();
        PreparedStatement ps = null;
        int iIndex = 1 ;
        
		ps= _connection.prepareStatement(SQL_READ);
		ps.setLong( iIndex,_idPreavisoGruposH);
		iIndex ++;
		
		ResultSet rs = ps.executeQuery();
		if ( rs.next() ){
			refCenopePreavisoGruposH.loadResultSet(rs);
		}
		else{
			refCenopePreavisoGruposH = null;
		}
		ps.close();
		return refCenopePreavisoGruposH;	
	}

	/**
	 * Reads the current row by column name. Calling wasNull right after each getter sets that
	 * column's null flag. Modified flags are cleared last, so the loaded object counts as matching
	 * the database.
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException{
		idPreavisoGruposH = _rs.getLong("ID_PREAVISO_GRUPOS_H");
		idPreavisoGruposHNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		createUser = _rs.getLong("CREATE_USER");
		createUserNull = _rs.wasNull();
		updateUser = _rs.getLong("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		// When the timestamp is present getTimestamp runs twice, and wasNull below still reports
		// on the last read of the same column, so the null flag stays correct.
		if(_rs.getTimestamp("CREATE_DATE_TS") != null){
		   createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
		}
		else{
		   createDateTs = null;
		}
		createDateTsNull = _rs.wasNull();
		if(_rs.getTimestamp("UPDATE_DATE_TS") != null){
		   updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
		}
		else{
		   updateDateTs = null;
		}
		updateDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idElemento = _rs.getLong("ID_ELEMENTO");
		idElementoNull = _rs.wasNull();
		grupo = _rs.getLong("GRUPO");
		grupoNull = _rs.wasNull();
		preaviso = _rs.getDouble("PREAVISO");
		preavisoNull = _rs.wasNull();
		motivo = _rs.getString("MOTIVO");
		motivoNull = _rs.wasNull();
		if(_rs.getDate("FEC_MODIF")!= null){
		   // Built from the driver's milliseconds without going through setFecModif, so any time
		   // part returned is kept.
		   fecModif = new java.sql.Date(_rs.getDate("FEC_MODIF").getTime());
		}
		else{
		   fecModif = null;
		}
		// wasNull refers to the second getDate call when the value is present, and to the first
		// when it is absent.
		fecModifNull = _rs.wasNull();

		resetModifiedFlags();
		
	}

	/**
	 * Appends _where and _sort to the SQL as raw text. A null or blank argument leaves its clause
	 * out. Example: ("GRUPO=3", "ID_ELEMENTO") yields "SELECT * FROM CENOPE_PREAVISO_GRUPOS_H
	 * WHERE GRUPO=3  ORDER BY ID_ELEMENTO ". All matching rows are loaded into the Vector before
	 * it returns.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException{
		String query="SELECT * FROM CENOPE_PREAVISO_GRUPOS_H ";
		if (_where != null && _where.trim().length() > 0 ){ 
				query += "WHERE "+_where+" ";
		}
		if (_sort != null && _sort.trim().length() > 0 ){ 
				query += " ORDER BY "+_sort+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Vector myCenopePreavisoGruposHes = new Vector();
		while ( ls_rs.next() ){
			CenopePreavisoGruposH myCenopePreavisoGruposH = new CenopePreavisoGruposH();
			myCenopePreavisoGruposH.loadResultSet(ls_rs);
			myCenopePreavisoGruposHes.addElement(myCenopePreavisoGruposH);
		}
		ls_rs.close();
		myStatement.close();
		
		return myCenopePreavisoGruposHes;
	}

	/**
	 * Builds the same query as search but returns rows one at a time. The statement stays open
	 * until the caller calls close on the returned iterator.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{
		String query="SELECT * FROM CENOPE_PREAVISO_GRUPOS_H ";
		if (_where != null && _where.trim().length() > 0 ){ 
				query += "WHERE "+_where+" ";
		}
		if (_sort != null && _sort.trim().length() > 0 ){ 
				query += " ORDER BY "+_sort+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ISQLIterator itCenopePreavisoGruposHes = new SQLIterator(ls_rs);
		return itCenopePreavisoGruposHes;
	}

	/**
	 * COUNT(*) always returns one row, so next() is called once without checking its result.
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException{
		String query="SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PREAVISO_GRUPOS_H ";
		if (_where != null && _where.trim().length() > 0){ 
				query += "WHERE "+_where+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();	
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Splices _columnName into the SQL. A SUM over no rows is SQL NULL, which getDouble returns as
	 * 0 under JDBC, so an empty match gives 0.0.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		String query="SELECT SUM("+_columnName+") AS SUMATORY FROM CENOPE_PREAVISO_GRUPOS_H ";
		if (_where != null && _where.trim().length() > 0){ 
				query += "WHERE "+_where+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 * Splices both the function name and the column into the SQL. BigDecimal results become
	 * Double, and Timestamp results become java.sql.Date built from the same milliseconds. An
	 * aggregate over no rows yields SQL NULL, which returns as null.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		String query="SELECT "+_function+"("+_columnName+") AS CALCULATION FROM CENOPE_PREAVISO_GRUPOS_H ";
		if (_where != null && _where.trim().length() > 0){ 
				query += "WHERE "+_where+" ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery( query );
		Object obj_result = null;
		if ( ls_rs.next() ){
			obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal){
                 obj_result = new Double( ((BigDecimal) obj_result ).doubleValue() );
             }else if (obj_result instanceof java.sql.Timestamp){
                 obj_result = new java.sql.Date( ((java.sql.Timestamp) obj_result ).getTime() );
             }
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 * Returns MAX of the named column, converted as described for functionByCriteria.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}
	
	/**
	 * Returns MIN of the named column, converted as described for functionByCriteria.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
	 * Takes the next value of sequence CENOPE_SEQ_PREAVISO_GRUPOS_H from the default generator and
	 * stores it through the setter. This marks the id modified, so a following insert includes it.
	 */
	public void newId(Connection _connection) throws SQLException{
			setIdPreavisoGruposH( SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PREAVISO_GRUPOS_H", getClass().getName(), _connection ));		
	} 		
	/**
	 * Borrows a pooled connection for the sequence call and hands it back in finally, even when
	 * fetching the value fails.
	 */
	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		} finally{
			if (conn != null) refPool.freeConnection(conn);
		}
		
	}

	/**
	 * Reads one row ahead: the constructor and each next() advance the cursor, and hasNext reports
	 * the stored result. Example with two rows: the constructor sees row 1, the first next returns
	 * it and moves to row 2, the second returns row 2 and finds no more, and a third throws
	 * NoSuchElementException.
	 */
	protected static class SQLIterator implements ISQLIterator{
		ResultSet rs;
		boolean ne;
		public SQLIterator(ResultSet _rs) throws SQLException{
			rs = _rs;		
			ne = rs.next();
		}
		public boolean hasNext() throws SQLException{
			return ne;
		}
		public Object next() throws SQLException{
			if(this.hasNext()){
				CenopePreavisoGruposH myCenopePreavisoGruposH = new CenopePreavisoGruposH();
				myCenopePreavisoGruposH.loadResultSet(rs);
				ne = rs.next();
				return myCenopePreavisoGruposH;
			}
			throw new NoSuchElementException();
		}				
		public void close() throws SQLException{
			// The owning statement is fetched before rs.close(), because a closed result set can
			// no longer be used. Both are closed, ending the statement that searchIterator left
			// open.
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
