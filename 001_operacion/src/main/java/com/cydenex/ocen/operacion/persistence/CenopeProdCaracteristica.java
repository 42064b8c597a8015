/*
 * Maps one row of table CENOPE_PROD_CARACTERISTICA onto an object with ten typed fields, and runs
 * inserts, updates, deletes, reads and aggregate queries on that table over a JDBC connection the
 * caller passes in. Two bitmasks track the state of each column: one marks null columns and one
 * marks modified columns, and every setter updates both. insert and update build their SQL from
 * the modified mask, so only changed columns are written; loadResultSet, insert, insertAll and a
 * successful update clear that mask. OPTIMIST_LOCK works as a version check: insert writes 1,
 * update and delete match on the held value, and update advances it. searchIterator returns an
 * open cursor that the caller must close.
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
 * Column bits shared by both masks are 0x0001 ID_PROD_CARACTERISTICA, 0x0002 COD_USUARIO_ACT,
 * 0x0004 FEC_HOR_ACT, 0x0008 OPTIMIST_LOCK, 0x0010 COD_ACT_FISICO, 0x0020 COD_MAGNITUD, 0x0040
 * VALOR, 0x0080 ID_PROD_VALIDACION, 0x0100 ID_PROD_TIPO_CARACT and 0x0200 COD_UNIDAD. The
 * per-column methods, copy, and the insert and update builders all use the same bit for the same
 * column.
 */
public class CenopeProdCaracteristica {

	/**
	 * The column order here must match the binding order in insertAll: nine data columns first and
	 * the lock last, even though the lock's bit, 0x0008, sits between FEC_HOR_ACT and
	 * COD_ACT_FISICO.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PROD_CARACTERISTICA(ID_PROD_CARACTERISTICA,COD_USUARIO_ACT,FEC_HOR_ACT,COD_ACT_FISICO,COD_MAGNITUD,VALOR,ID_PROD_VALIDACION,ID_PROD_TIPO_CARACT,COD_UNIDAD,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * Matches on both the key and the lock, so a row whose lock differs from the held value is
	 * left alone and delete sees zero rows affected.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PROD_CARACTERISTICA WHERE ID_PROD_CARACTERISTICA=? AND OPTIMIST_LOCK=?";
	/**
	 * read loads only the first row this returns and gives null when there is none.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PROD_CARACTERISTICA WHERE ID_PROD_CARACTERISTICA=?";
	/**
	 * Primitive columns cannot hold SQL NULL, so for them the null mask decides whether NULL is
	 * written, not the field value; each setNull method stores 0 in the field.
	 */
	private long idProdCaracteristica;
	private String codUsuarioAct;
	private Date fecHorAct;
	private long optimistLock;
	private String codActFisico;
	private long codMagnitud;
	private double valor;
	private long idProdValidacion;
	private long idProdTipoCaract;
	private long codUnidad;
	// one bit per column: null state and modified-since-last-sync state
	private short __flagsNul = (short) 0xFFFF; 
	/**
	 * A fresh object reports every column as null and none as modified. The null mask starts at
	 * 0xFFFF, which also sets the six bits above 0x0200 that no column uses. An insert made before
	 * any setter call therefore writes only OPTIMIST_LOCK.
	 */
	private short __flagsMod = 0x0000; 

    /**
     * @return long
     */
	public long getIdProdCaracteristica(){
		return idProdCaracteristica;
	}
    /**
     * @param _idProdCaracteristica idProdCaracteristica
     */
	public void setIdProdCaracteristica(long _idProdCaracteristica){
		idProdCaracteristica = _idProdCaracteristica;
		// Every call marks the column modified, even one that passes the current value, so the
		// next insert or update writes it.
		__flagsMod |= 0x0001;
		__flagsNul &= ~(0x0001);
	}
	
	/**
	 * The null bit is what insert, update and copy consult, not the zero; getIdProdCaracteristica
	 * still returns 0 afterwards.
	 */
	public void setNullIdProdCaracteristica(){
		idProdCaracteristica = 0L;
		__flagsMod |= 0x0001;
		__flagsNul |= (0x0001);
	}

	/**
	 * Delegates to sumByCriteria, so the total comes back as a double even for this integer
	 * column, and is 0.0 when no row matches.
	 */
	public static double sumIdProdCaracteristica(java.sql.Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"ID_PROD_CARACTERISTICA");
	}
    /**
     * @return boolean
     */
	public boolean isNullIdProdCaracteristica(){
		return (( __flagsNul & 0x0001 ) != 0);
	}
    /**
     * @return String
     */
	public String getCodUsuarioAct(){
		// Never returns null: a null field and the literal text "null" both come back as an empty
		// string, so use isNullCodUsuarioAct to tell a SQL NULL from an empty value.
		if (codUsuarioAct==null) return "" ;
		if (codUsuarioAct.equals("null")) return "";
		return codUsuarioAct;
	}
    /**
     * @param _codUsuarioAct codUsuarioAct
     */
	public void setCodUsuarioAct(String _codUsuarioAct){
		// Unlike the primitive setters, a null argument sets the null bit, so
		// setCodUsuarioAct(null) behaves like setNullCodUsuarioAct; an empty string stays
		// non-null.
		codUsuarioAct = _codUsuarioAct;
		__flagsMod |= 0x0002;
		if (codUsuarioAct == null)
			__flagsNul |= 0x0002;
		else
			__flagsNul &= ~(0x0002);
	}
	
	public void setNullCodUsuarioAct(){
		codUsuarioAct = null;
		__flagsMod |= 0x0002;
		__flagsNul |= (0x0002);
	}


    /**
     * @return boolean
     */
	public boolean isNullCodUsuarioAct(){
		return (( __flagsNul & 0x0002 ) != 0);
	}
    /**
     * @return Date
     */
	public Date getFecHorAct(){
		return fecHorAct;
	}
    /**
     * @param _fecHorAct fecHorAct
     */
	public void setFecHorAct(Date _fecHorAct){
		
		// The value is passed through SQLLanguageHelper.simpleDateWithoutTime before it is stored,
		// and the null bit follows the stored result rather than the argument;
		// setFecHorActExtended below stores the argument unchanged.
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		__flagsMod |= 0x0004;
		if (fecHorAct == null)
			__flagsNul |= 0x0004;
		else
			__flagsNul &= ~(0x0004);
	}

	/**
	 * Keeps the caller's Date as given; copy uses this variant so the copied value is the one
	 * held, not one passed again through simpleDateWithoutTime.
	 */
	public void setFecHorActExtended(Date _fecHorAct){
		
		fecHorAct = _fecHorAct;
		__flagsMod |= 0x0004;
		if (fecHorAct == null)
			__flagsNul |= 0x0004;
		else
			__flagsNul &= ~(0x0004);
	}
	
	public void setNullFecHorAct(){
		fecHorAct = null;
		__flagsMod |= 0x0004;
		__flagsNul |= (0x0004);
	}


    /**
     * @return boolean
     */
	public boolean isNullFecHorAct(){
		return (( __flagsNul & 0x0004 ) != 0);
	}
    /**
     * @return long
     */
	public long getOptimistLock(){
		return optimistLock;
	}
    /**
     * @param _optimistLock optimistLock
     */
	public void setOptimistLock(long _optimistLock){
		// Marks bit 0x0008 modified, but insert and update never test that bit because they add
		// the OPTIMIST_LOCK column themselves. Setting the lock by hand only changes which version
		// update and delete will match.
		optimistLock = _optimistLock;
		__flagsMod |= 0x0008;
		__flagsNul &= ~(0x0008);
	}
	
	public void setNullOptimistLock(){
		optimistLock = 0L;
		__flagsMod |= 0x0008;
		__flagsNul |= (0x0008);
	}

	public static double sumOptimistLock(java.sql.Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"OPTIMIST_LOCK");
	}
    /**
     * @return boolean
     */
	public boolean isNullOptimistLock(){
		return (( __flagsNul & 0x0008 ) != 0);
	}
    /**
     * @return String
     */
	public String getCodActFisico(){
		// Same mapping as getCodUsuarioAct: null and the text "null" both read as an empty string.
		if (codActFisico==null) return "" ;
		if (codActFisico.equals("null")) return "";
		return codActFisico;
	}
    /**
     * @param _codActFisico codActFisico
     */
	public void setCodActFisico(String _codActFisico){
		codActFisico = _codActFisico;
		__flagsMod |= 0x0010;
		if (codActFisico == null)
			__flagsNul |= 0x0010;
		else
			__flagsNul &= ~(0x0010);
	}
	
	public void setNullCodActFisico(){
		codActFisico = null;
		__flagsMod |= 0x0010;
		__flagsNul |= (0x0010);
	}


    /**
     * @return boolean
     */
	public boolean isNullCodActFisico(){
		return (( __flagsNul & 0x0010 ) != 0);
	}
    /**
     * @return long
     */
	public long getCodMagnitud(){
		return codMagnitud;
	}
    /**
     * @param _codMagnitud codMagnitud
     */
	public void setCodMagnitud(long _codMagnitud){
		codMagnitud = _codMagnitud;
		__flagsMod |= 0x0020;
		__flagsNul &= ~(0x0020);
	}
	
	public void setNullCodMagnitud(){
		codMagnitud = 0L;
		__flagsMod |= 0x0020;
		__flagsNul |= (0x0020);
	}

	public static double sumCodMagnitud(java.sql.Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"COD_MAGNITUD");
	}
    /**
     * @return boolean
     */
	public boolean isNullCodMagnitud(){
		return (( __flagsNul & 0x0020 ) != 0);
	}
    /**
     * @return double
     */
	public double getValor(){
		return valor;
	}
    /**
     * @param _valor valor
     */
	public void setValor(double _valor){
		valor = _valor;
		__flagsMod |= 0x0040;
		__flagsNul &= ~(0x0040);
	}
	
	public void setNullValor(){
		valor = 0;
		__flagsMod |= 0x0040;
		__flagsNul |= (0x0040);
	}

	public static double sumValor(java.sql.Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"VALOR");
	}
    /**
     * @return boolean
     */
	public boolean isNullValor(){
		return (( __flagsNul & 0x0040 ) != 0);
	}
    /**
     * @return long
     */
	public long getIdProdValidacion(){
		return idProdValidacion;
	}
    /**
     * @param _idProdValidacion idProdValidacion
     */
	public void setIdProdValidacion(long _idProdValidacion){
		idProdValidacion = _idProdValidacion;
		__flagsMod |= 0x0080;
		__flagsNul &= ~(0x0080);
	}
	
	public void setNullIdProdValidacion(){
		idProdValidacion = 0L;
		__flagsMod |= 0x0080;
		__flagsNul |= (0x0080);
	}

	public static double sumIdProdValidacion(java.sql.Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"ID_PROD_VALIDACION");
	}
    /**
     * @return boolean
     */
	public boolean isNullIdProdValidacion(){
		return (( __flagsNul & 0x0080 ) != 0);
	}
    /**
     * @return long
     */
	public long getIdProdTipoCaract(){
		return idProdTipoCaract;
	}
    /**
     * @param _idProdTipoCaract idProdTipoCaract
     */
	public void setIdProdTipoCaract(long _idProdTipoCaract){
		idProdTipoCaract = _idProdTipoCaract;
		__flagsMod |= 0x0100;
		__flagsNul &= ~(0x0100);
	}
	
	public void setNullIdProdTipoCaract(){
		idProdTipoCaract = 0L;
		__flagsMod |= 0x0100;
		__flagsNul |= (0x0100);
	}

	public static double sumIdProdTipoCaract(java.sql.Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"ID_PROD_TIPO_CARACT");
	}
    /**
     * @return boolean
     */
	public boolean isNullIdProdTipoCaract(){
		return (( __flagsNul & 0x0100 ) != 0);
	}
    /**
     * @return long
     */
	public long getCodUnidad(){
		return codUnidad;
	}
    /**
     * @param _codUnidad codUnidad
     */
	public void setCodUnidad(long _codUnidad){
		codUnidad = _codUnidad;
		__flagsMod |= 0x0200;
		__flagsNul &= ~(0x0200);
	}
	
	public void setNullCodUnidad(){
		codUnidad = 0L;
		__flagsMod |= 0x0200;
		__flagsNul |= (0x0200);
	}

	public static double sumCodUnidad(java.sql.Connection _connection,String _where) throws SQLException{
		return sumByCriteria(_connection,_where,"COD_UNIDAD");
	}
    /**
     * @return boolean
     */
	public boolean isNullCodUnidad(){
		return (( __flagsNul & 0x0200 ) != 0);
	}
    /**
     * Copy all fields from this object to the returned one
     * @return a copy of this object
     */
	public CenopeProdCaracteristica copy(){
		// Builds the copy through the public setters, so the new object has all ten modified bits
		// set and its insert would write every column; the source's modified mask is not carried
		// over.
		CenopeProdCaracteristica newObj = new CenopeProdCaracteristica();
		if ((__flagsNul & 0x0001) != 0)
			newObj.setNullIdProdCaracteristica();
		else	
			newObj.setIdProdCaracteristica( getIdProdCaracteristica() );
		// A non-null string is read through getCodUsuarioAct. A field holding the text "null" with
		// bit 0x0002 clear therefore copies as "" with its null bit clear.
		if ((__flagsNul & 0x0002) != 0)
			newObj.setNullCodUsuarioAct();
		else	
			newObj.setCodUsuarioAct( getCodUsuarioAct() );
		// Uses the Extended setter so the held Date is copied as is.
		if ((__flagsNul & 0x0004) != 0)
			newObj.setNullFecHorAct();
		else	
			newObj.setFecHorActExtended( getFecHorAct() );
		if ((__flagsNul & 0x0008) != 0)
			newObj.setNullOptimistLock();
		else	
			newObj.setOptimistLock( getOptimistLock() );
		if ((__flagsNul & 0x0010) != 0)
			newObj.setNullCodActFisico();
		else	
			newObj.setCodActFisico( getCodActFisico() );
		if ((__flagsNul & 0x0020) != 0)
			newObj.setNullCodMagnitud();
		else	
			newObj.setCodMagnitud( getCodMagnitud() );
		if ((__flagsNul & 0x0040) != 0)
			newObj.setNullValor();
		else	
			newObj.setValor( getValor() );
		if ((__flagsNul & 0x0080) != 0)
			newObj.setNullIdProdValidacion();
		else	
			newObj.setIdProdValidacion( getIdProdValidacion() );
		if ((__flagsNul & 0x0100) != 0)
			newObj.setNullIdProdTipoCaract();
		else	
			newObj.setIdProdTipoCaract( getIdProdTipoCaract() );
		if ((__flagsNul & 0x0200) != 0)
			newObj.setNullCodUnidad();
		else	
			newObj.setCodUnidad( getCodUnidad() );
		return newObj;
	}
	/**
	 * Clears the ten column bits. It runs after each successful write and at the end of
	 * loadResultSet, so the object counts as in step with the database.
	 */
	protected void resetModifiedFlags(){
		__flagsMod &= ~(0x0001);
		__flagsMod &= ~(0x0002);
		__flagsMod &= ~(0x0004);
		__flagsMod &= ~(0x0008);
		__flagsMod &= ~(0x0010);
		__flagsMod &= ~(0x0020);
		__flagsMod &= ~(0x0040);
		__flagsMod &= ~(0x0080);
		__flagsMod &= ~(0x0100);
		__flagsMod &= ~(0x0200);
	}
	/**
	 * Sets all ten bits; delete calls it so that inserting the same object again writes every
	 * column, not only the ones changed since the last sync.
	 */
	protected void setModifiedFlags(){
		__flagsMod |= 0x0001;
		__flagsMod |= 0x0002;
		__flagsMod |= 0x0004;
		__flagsMod |= 0x0008;
		__flagsMod |= 0x0010;
		__flagsMod |= 0x0020;
		__flagsMod |= 0x0040;
		__flagsMod |= 0x0080;
		__flagsMod |= 0x0100;
		__flagsMod |= 0x0200;
	}
	/**
	 * Writes only columns whose modified bit is set, plus OPTIMIST_LOCK, which is always written
	 * as 1 whatever the field held. For example, with only bits 0x0001 and 0x0040 set, the
	 * statement is INSERT INTO CENOPE_PROD_CARACTERISTICA(
	 * "ID_PROD_CARACTERISTICA","VALOR","OPTIMIST_LOCK") VALUES ( ?,?,?).
	 */
	public boolean insert(java.sql.Connection _connection) throws SQLException{
		StringBuffer strColumns = new StringBuffer(169);
		StringBuffer strValues = new StringBuffer(30);
		// The separator is a space before the first column and a comma after that, so the list
		// never starts with a comma; column names here are double-quoted identifiers.
		char cFirstTime = ' ';
		if ((__flagsMod & 0x0001) != 0){
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("ID_PROD_CARACTERISTICA");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0002) != 0){
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("COD_USUARIO_ACT");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0004) != 0){
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("FEC_HOR_ACT");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		// OPTIMIST_LOCK, bit 0x0008, is not tested here; it is appended unconditionally after
		// COD_UNIDAD.
		if ((__flagsMod & 0x0010) != 0){
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("COD_ACT_FISICO");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0020) != 0){
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("COD_MAGNITUD");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0040) != 0){
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("VALOR");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0080) != 0){
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("ID_PROD_VALIDACION");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0100) != 0){
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("ID_PROD_TIPO_CARACT");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
		if ((__flagsMod & 0x0200) != 0){
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("COD_UNIDAD");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		}
			// Always last, so its placeholder is the final parameter; cFirstTime is still a space
			// here only if no other column was modified.
			strColumns.append(cFirstTime);strColumns.append('\"');strColumns.append("OPTIMIST_LOCK");strColumns.append('\"');
			strValues.append(cFirstTime);strValues.append('?');
			cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer( 50 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PROD_CARACTERISTICA(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps= null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(strSentence.toString());
			// Binding must follow the same bit order and the same skips as the column list above,
			// since iIndex counts placeholders in that order; changing one side without the other
			// shifts every value.
			if ((__flagsMod & 0x0001) != 0 ){
				if ((__flagsNul & 0x0001) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idProdCaracteristica);
				iIndex++;
			}
			if ((__flagsMod & 0x0002) != 0 ){
				if ((__flagsNul & 0x0002) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codUsuarioAct);
				iIndex++;
			}
			if ((__flagsMod & 0x0004) != 0 ){
				// FEC_HOR_ACT is bound as a Timestamp built from the Date's milliseconds, so
				// whatever time part the held value carries is sent.
				if ((__flagsNul & 0x0004) != 0)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()) );
				iIndex++;
			}
			if ((__flagsMod & 0x0010) != 0 ){
				if ((__flagsNul & 0x0010) != 0)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, codActFisico);
				iIndex++;
			}
			if ((__flagsMod & 0x0020) != 0 ){
				if ((__flagsNul & 0x0020) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, codMagnitud);
				iIndex++;
			}
			if ((__flagsMod & 0x0040) != 0 ){
				if ((__flagsNul & 0x0040) != 0)
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				else
					ps.setDouble(iIndex, valor);
				iIndex++;
			}
			if ((__flagsMod & 0x0080) != 0 ){
				if ((__flagsNul & 0x0080) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idProdValidacion);
				iIndex++;
			}
			if ((__flagsMod & 0x0100) != 0 ){
				if ((__flagsNul & 0x0100) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, idProdTipoCaract);
				iIndex++;
			}
			if ((__flagsMod & 0x0200) != 0 ){
				if ((__flagsNul & 0x0200) != 0)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, codUnidad);
				iIndex++;
			}
			// iIndex now points at the last placeholder, the one for OPTIMIST_LOCK.
			ps.setLong(iIndex, 1L);
			// The held lock becomes 1 to match the new row; resetModifiedFlags below clears the
			// modified bit this setter raises.
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally{
			if ( ps != null ) ps.close();
		}
		// Runs only when executeUpdate returns without throwing; after a failure the modified bits
		// stay set, so a retry writes the same columns.
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes all ten columns whatever the modified mask holds, using each null bit to choose
	 * between NULL and the field value; OPTIMIST_LOCK is again written as 1.
	 */
	public boolean insertAll(java.sql.Connection _connection) throws SQLException{
		PreparedStatement ps= null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if ((__flagsNul & 0x0001) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idProdCaracteristica);
			iIndex++;
			if ((__flagsNul & 0x0002) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codUsuarioAct);
			iIndex++;
			// setFecHorAct, setFecHorActExtended, setNullFecHorAct and loadResultSet each leave
			// bit 0x0004 set exactly when fecHorAct is null, which keeps the getTime call below
			// from meeting a null.
			if ((__flagsNul & 0x0004) != 0)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()) );
			iIndex++;
			if ((__flagsNul & 0x0010) != 0)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, codActFisico);
			iIndex++;
			if ((__flagsNul & 0x0020) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, codMagnitud);
			iIndex++;
			if ((__flagsNul & 0x0040) != 0)
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			else
				ps.setDouble(iIndex, valor);
			iIndex++;
			if ((__flagsNul & 0x0080) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idProdValidacion);
			iIndex++;
			if ((__flagsNul & 0x0100) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, idProdTipoCaract);
			iIndex++;
			if ((__flagsNul & 0x0200) != 0)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, codUnidad);
			iIndex++;
			ps.setLong(iIndex, 1L);
			setOptimistLock(1L);
			ps.executeUpdate();
		}
		finally{
			if ( ps != null ) ps.close();
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Writes only the modified columns, keyed by the held ID_PROD_CARACTERISTICA and
	 * OPTIMIST_LOCK, and moves the lock to its next value in the same statement. When no column is
	 * modified, no SQL runs, the lock stays as it was and the method still returns true.
	 */
	public boolean update(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(189);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock=1L;
		if ((__flagsMod & 0x0001) != 0){
			// Unlike in insert, column names in the SET list are not quoted.
			strSet.append(cFirstTime);strSet.append("ID_PROD_CARACTERISTICA");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0002) != 0){
			strSet.append(cFirstTime);strSet.append("COD_USUARIO_ACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0004) != 0){
			strSet.append(cFirstTime);strSet.append("FEC_HOR_ACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0010) != 0){
			strSet.append(cFirstTime);strSet.append("COD_ACT_FISICO");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0020) != 0){
			strSet.append(cFirstTime);strSet.append("COD_MAGNITUD");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0040) != 0){
			strSet.append(cFirstTime);strSet.append("VALOR");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0080) != 0){
			strSet.append(cFirstTime);strSet.append("ID_PROD_VALIDACION");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0100) != 0){
			strSet.append(cFirstTime);strSet.append("ID_PROD_TIPO_CARACT");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if ((__flagsMod & 0x0200) != 0){
			strSet.append(cFirstTime);strSet.append("COD_UNIDAD");strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
			// The lock assignment is always appended, but on its own it does not count as a
			// change: hasColumnToUpdate stays false when nothing above was modified.
			strSet.append(cFirstTime);strSet.append("OPTIMIST_LOCK");strSet.append("=?");
		if (hasColumnToUpdate){
			// With only VALOR modified, this produces UPDATE CENOPE_PROD_CARACTERISTICA SET
			// VALOR=?,OPTIMIST_LOCK=? WHERE ID_PROD_CARACTERISTICA=? AND OPTIMIST_LOCK=?.
			StringBuffer strSentence = new StringBuffer(89 + strSet.length());
			strSentence.append("UPDATE CENOPE_PROD_CARACTERISTICA SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PROD_CARACTERISTICA=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate= null;
			int iIndex = 1;
			try{
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if ((__flagsMod & 0x0001) != 0 ){
					if ((__flagsNul & 0x0001) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idProdCaracteristica);
					iIndex++;
				}
				if ((__flagsMod & 0x0002) != 0 ){
					if ((__flagsNul & 0x0002) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codUsuarioAct);
					iIndex++;
				}
				if ((__flagsMod & 0x0004) != 0 ){
					if ((__flagsNul & 0x0004) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()) );
					iIndex++;
				}
				if ((__flagsMod & 0x0010) != 0 ){
					if ((__flagsNul & 0x0010) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, codActFisico);
					iIndex++;
				}
				if ((__flagsMod & 0x0020) != 0 ){
					if ((__flagsNul & 0x0020) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, codMagnitud);
					iIndex++;
				}
				if ((__flagsMod & 0x0040) != 0 ){
					if ((__flagsNul & 0x0040) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					else
						psUpdate.setDouble(iIndex, valor);
					iIndex++;
				}
				if ((__flagsMod & 0x0080) != 0 ){
					if ((__flagsNul & 0x0080) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idProdValidacion);
					iIndex++;
				}
				if ((__flagsMod & 0x0100) != 0 ){
					if ((__flagsNul & 0x0100) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, idProdTipoCaract);
					iIndex++;
				}
				if ((__flagsMod & 0x0200) != 0 ){
					if ((__flagsNul & 0x0200) != 0)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, codUnidad);
					iIndex++;
				}
				// lock counter cycles through 1..99
				if ( optimistLock < 99 )
					lNextOptimistLock = optimistLock + 1L;
				else
					lNextOptimistLock = 1L;
				// A held lock of 98 writes 99, and a held lock of 99 writes 1. After the SET
				// values, the parameters are bound as new lock, key, old lock, matching the SET
				// tail and the WHERE clause.
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idProdCaracteristica);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				// Zero rows means no row has this key with this lock value. The exception skips
				// the lines after the try, so the held lock and the modified bits stay as they
				// were.
				if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PROD_CARACTERISTICA");
			}
			finally{
				if ( psUpdate != null ) psUpdate.close();
			}
			// The object takes the new lock only after a successful statement, which keeps it
			// equal to the row's lock for the next update or delete.
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes the row only if its lock still equals the held one; the object keeps its field
	 * values, and all modified bits are set afterwards.
	 */
	public boolean delete(java.sql.Connection _connection) throws java.sql.SQLException, isf.persistence.GcgcCorruptedRegisterException {
		PreparedStatement ps= null;
		int iIndex = 1;
		try{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idProdCaracteristica);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			// A row that is already gone, or that has another lock value, raises the exception
			// instead of being ignored, and setModifiedFlags is then skipped.
			if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PROD_CARACTERISTICA");
		}
		finally {
			if ( ps != null ) ps.close();
		}
		setModifiedFlags();
		return true;
	}


	/**
	 * Returns a loaded object, or null when no row has the given key, so callers must check for
	 * null.
	 */
	public static CenopeProdCaracteristica read(java.sql.Connection _connection, long _idProdCaracteristica ) throws SQLException{
		CenopeProdCaracteristica refCenopeProdCaracteristica = new CenopeProdCaracteristica();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idProdCaracteristica);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next() )
			refCenopeProdCaracteristica.loadResultSet(rs);
		else
			refCenopeProdCaracteristica = null;
		ps.close();
		return refCenopeProdCaracteristica;
	}


	/**
	 * Reads the current row by column name and sets each null bit from wasNull right after the
	 * matching get, so each get and wasNull pair must stay together. A NULL primitive column comes
	 * back as 0 with its bit set.
	 */
	public void loadResultSet( ResultSet _rs ) throws SQLException{
		idProdCaracteristica = _rs.getLong("ID_PROD_CARACTERISTICA");
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0001) : (short)(__flagsNul & ~(0x0001)));
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0002) : (short)(__flagsNul & ~(0x0002)));
		// getDate runs twice when the value is non-null, and wasNull below then reflects the
		// second call on the same column, so bit 0x0004 still ends up set exactly when fecHorAct
		// is null. The value is copied into a new java.sql.Date from its milliseconds.
		if (_rs.getDate("FEC_HOR_ACT") != null ){
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}
		else
			fecHorAct = null;
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0004) : (short)(__flagsNul & ~(0x0004)));
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0008) : (short)(__flagsNul & ~(0x0008)));
		codActFisico = _rs.getString("COD_ACT_FISICO");
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0010) : (short)(__flagsNul & ~(0x0010)));
		codMagnitud = _rs.getLong("COD_MAGNITUD");
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0020) : (short)(__flagsNul & ~(0x0020)));
		valor = _rs.getDouble("VALOR");
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0040) : (short)(__flagsNul & ~(0x0040)));
		idProdValidacion = _rs.getLong("ID_PROD_VALIDACION");
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0080) : (short)(__flagsNul & ~(0x0080)));
		idProdTipoCaract = _rs.getLong("ID_PROD_TIPO_CARACT");
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0100) : (short)(__flagsNul & ~(0x0100)));
		codUnidad = _rs.getLong("COD_UNIDAD");
		__flagsNul = (_rs.wasNull()? (short)(__flagsNul | 0x0200) : (short)(__flagsNul & ~(0x0200)));
		// Clears every modified bit, so calling update on a freshly loaded object issues no SQL
		// until a setter is called.
		resetModifiedFlags();
	}


	/**
	 * Builds SELECT * with the WHERE and ORDER BY text inserted verbatim, leaving out null or
	 * blank parts. It loads every row into a Vector, which is empty when nothing matches, and
	 * closes the result set and statement before returning.
	 */
	public static Vector search(java.sql.Connection _connection, String _where, String _sort ) throws SQLException{
		String query = "SELECT * FROM CENOPE_PROD_CARACTERISTICA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeProdCaracteristicaes = new Vector();
		while (ls_rs.next()){
			CenopeProdCaracteristica myCenopeProdCaracteristica = new CenopeProdCaracteristica();
			myCenopeProdCaracteristica.loadResultSet(ls_rs);
			myCenopeProdCaracteristicaes.addElement(myCenopeProdCaracteristica);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeProdCaracteristicaes;
	}


	/**
	 * Runs the same query as search but returns a cursor over the open ResultSet; rows are loaded
	 * one at a time as next() is called, and the Statement stays open until the caller calls
	 * close() on the iterator.
	 */
	public static ISQLIterator searchIterator(java.sql.Connection _connection, String _where, String _sort ) throws SQLException{
		String query = "SELECT * FROM CENOPE_PROD_CARACTERISTICA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		if (_sort != null && _sort.trim().length() > 0)
			query += " ORDER BY " + _sort + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeProdCaracteristicaes = new CenopeProdCaracteristica.SQLIterator(ls_rs);
		return itCenopeProdCaracteristicaes;
	}


	/**
	 * COUNT(*) always yields exactly one row, so the unchecked next() finds it; _where is inserted
	 * into the SQL text as in search.
	 */
	public static long countByCriteria(java.sql.Connection _connection, String _where) throws SQLException{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROD_CARACTERISTICA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}


	/**
	 * _columnName goes straight into the SQL text. When no row matches, SUM is NULL and getDouble
	 * turns it into 0.0, so an empty match and a real total of zero both return 0.0.
	 */
	private static double sumByCriteria(java.sql.Connection _connection, String _where, String _columnName) throws SQLException{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROD_CARACTERISTICA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}


	/**
	 * Runs the named aggregate on one column and normalises its result: BigDecimal becomes Double,
	 * Timestamp becomes java.sql.Date, and other types pass through. The result is null when the
	 * aggregate is NULL or no row comes back.
	 */
	private static Object functionByCriteria(java.sql.Connection _connection, String _where, String _columnName, String _function) throws SQLException{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROD_CARACTERISTICA ";
		if (_where != null && _where.trim().length() > 0)
			query += "WHERE " + _where + " ";
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal){
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			}
			else if (obj_result instanceof Timestamp)
				obj_result = new Date(((Timestamp)obj_result).getTime());
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}


	/**
	 * The result type depends on the column; for example, a numeric column that the driver returns
	 * as BigDecimal comes back as a Double.
	 */
	public static Object maxByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MAX");
	}


	public static Object minByCriteria(java.sql.Connection _connection,String _where,String _columnName) throws SQLException{
		return functionByCriteria(_connection,_where,_columnName,"MIN");
	}


    /**
     * Draws the next value of sequence CENOPE_SEQ_PROD_CARACTERISTICA, passing this class's name,
     * and stores it through setIdProdCaracteristica, so the key is marked modified and non-null,
     * ready for insert.
     */
    public void newId(java.sql.Connection _connection) throws SQLException {
        setIdProdCaracteristica(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PROD_CARACTERISTICA", getClass().getName(), _connection));
    }

    /**
     * Borrows a connection from the shared Pool for the sequence call and hands it back in
     * finally, even when the call throws.
     */
    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        java.sql.Connection conn=null;
        try{
            conn = refPool.getConnection();
            newId(conn);
        }  finally{
            if (conn != null)
                refPool.freeConnection( conn );
        }
    }

	/**
	 * A read-ahead cursor: ne records whether rs sits on a row that next() has not yet returned.
	 */
	protected static class SQLIterator implements ISQLIterator {
		 ResultSet rs;
		 boolean ne;

		 public SQLIterator(ResultSet _rs) throws SQLException {
			 rs = _rs;
			 // Moves to the first row at once, so hasNext is already false for an empty result
			 // before any next() call.
			 ne = rs.next();
		 }
		 
		 public boolean hasNext() throws SQLException {
			 return ne;
		 }
		 
		 /**
		  * Loads the current row and then moves rs forward before returning it; a call after the
		  * last row throws NoSuchElementException.
		  */
		 public Object next() throws SQLException {
			 if ( hasNext() ){
				 CenopeProdCaracteristica myCenopeProdCaracteristica = new CenopeProdCaracteristica();
				 myCenopeProdCaracteristica.loadResultSet(rs);
				 ne = rs.next();
				 return myCenopeProdCaracteristica;
			 }
			 else
			 	 throw new NoSuchElementException();
		 }		
		 
		 /**
		  * Gets the Statement from rs before closing rs, then closes both; searchIterator leaves
		  * them open, and nothing else in this class closes them.
		  */
		 public void close() throws SQLException{
			 Statement st = rs.getStatement();
			 rs.close();
			 st.close();
		 }
	 }

}
