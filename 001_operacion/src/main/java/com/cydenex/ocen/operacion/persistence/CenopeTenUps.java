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

public class CenopeTenUps {

	/**
	 * The value of the simple property associated with column: ID_UPS
	 * Campo numérico, clave de la tabla UPS
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:0 DataType:2
	 */
	private long idUps;
	/**
	 * Nullable attribute indicator for column: idUps
	 */
	private boolean idUpsNull = true;
	/**
	 * Modified attribute indicator for column: idUps
	 */
	private boolean idUpsModified = false;

	/**
	 * The value of the simple property associated with column: B1UPS
	 * Campo alfanumério
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 */
	private String b1ups;
	/**
	 * Nullable attribute indicator for column: b1ups
	 */
	private boolean b1upsNull = true;
	/**
	 * Modified attribute indicator for column: b1ups
	 */
	private boolean b1upsModified = false;

	/**
	 * The value of the simple property associated with column: B2UPS
	 * Campo alfanumério
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 */
	private String b2ups;
	/**
	 * Nullable attribute indicator for column: b2ups
	 */
	private boolean b2upsNull = true;
	/**
	 * Modified attribute indicator for column: b2ups
	 */
	private boolean b2upsModified = false;

	/**
	 * The value of the simple property associated with column: B3UPS
	 * Campo alfanumério
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 */
	private String b3ups;
	/**
	 * Nullable attribute indicator for column: b3ups
	 */
	private boolean b3upsNull = true;
	/**
	 * Modified attribute indicator for column: b3ups
	 */
	private boolean b3upsModified = false;

	/**
	 * The value of the simple property associated with column: NOTA
	 * Anotaciones a la información insertada en el UPS
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 */
	private String nota;
	/**
	 * Nullable attribute indicator for column: nota
	 */
	private boolean notaNull = true;
	/**
	 * Modified attribute indicator for column: nota
	 */
	private boolean notaModified = false;

	/**
	 * The value of the simple property associated with column: COD_USUARIO_ACT
	 * Código de último usuario que actualizó el registro
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 */
	private String codUsuarioAct;
	/**
	 * Nullable attribute indicator for column: codUsuarioAct
	 */
	private boolean codUsuarioActNull = true;
	/**
	 * Modified attribute indicator for column: codUsuarioAct
	 */
	private boolean codUsuarioActModified = false;

	/**
	 * The value of the simple property associated with column: FEC_HOR_ACT
	 * Fecha de última actualización
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:91
	 */
	private Date fecHorAct;
	/**
	 * Nullable attribute indicator for column: fecHorAct
	 */
	private boolean fecHorActNull = true;
	/**
	 * Modified attribute indicator for column: fecHorAct
	 */
	private boolean fecHorActModified = false;

	/**
	 * The value of the simple property associated with column: OPTIMIST_LOCK
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:0 DataType:2
	 */
	private long optimistLock;
	/**
	 * Nullable attribute indicator for column: optimistLock
	 */
	private boolean optimistLockNull = true;
	/**
	 * Modified attribute indicator for column: optimistLock
	 */
	private boolean optimistLockModified = false;

	/**
	 * The value of the simple property associated with column: ACTIVO
	 * Booleano que indica que el UPS está dado de baja
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:2
	 */
	private boolean activo;
	/**
	 * Nullable attribute indicator for column: activo
	 */
	private boolean activoNull = true;
	/**
	 * Modified attribute indicator for column: activo
	 */
	private boolean activoModified = false;

	/**
	 * The value of the simple property associated with column: B1UPS_ALTERNATIVO
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 */
	private String b1upsAlternativo;
	/**
	 * Nullable attribute indicator for column: b1upsAlternativo
	 */
	private boolean b1upsAlternativoNull = true;
	/**
	 * Modified attribute indicator for column: b1upsAlternativo
	 */
	private boolean b1upsAlternativoModified = false;

	/**
	 * Retrieve the value of the simple property associated with column: ID_UPS
	 * Campo numérico, clave de la tabla UPS
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:0 DataType:2
	 * @return long
	 */
	public long getIdUps()	{
        return idUps;
	}
	/**
	 *	Modify the value of the simple property associated with column: ID_UPS
	 * Campo numérico, clave de la tabla UPS
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:0 DataType:2
	 * @param _idUps
	 */
	public void setIdUps(long _idUps) {
        idUps = _idUps;
        idUpsModified = true;
		idUpsNull = false;
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullIdUps() {
		idUps = 0;
		idUpsModified = true;
		idUpsNull = true;
	}
	public static double sumIdUps(Connection _connection, String _where) throws SQLException{
		return sumByCriteria (_connection, _where, "ID_UPS");
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullIdUps() {
		return idUpsNull;
	}
	/**
	 * Retrieve the value of the simple property associated with column: B1UPS
	 * Campo alfanumério
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @return String
	 */
	public String getB1ups()	{
        if (b1ups == null){
                return "";
        }else if (b1ups.equals("null")){
                return "";
        }else{
                return b1ups;
        }
	}
	/**
	 *	Modify the value of the simple property associated with column: B1UPS
	 * Campo alfanumério
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @param _b1ups
	 */
	public void setB1ups(String _b1ups) {
        b1ups = _b1ups;
        b1upsModified = true;
		b1upsNull = ( b1ups == null);
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullB1ups() {
		b1ups = null;
		b1upsModified = true;
		b1upsNull = true;
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullB1ups() {
		return b1upsNull;
	}
	/**
	 * Retrieve the value of the simple property associated with column: B2UPS
	 * Campo alfanumério
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @return String
	 */
	public String getB2ups()	{
        if (b2ups == null){
                return "";
        }else if (b2ups.equals("null")){
                return "";
        }else{
                return b2ups;
        }
	}
	/**
	 *	Modify the value of the simple property associated with column: B2UPS
	 * Campo alfanumério
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @param _b2ups
	 */
	public void setB2ups(String _b2ups) {
        b2ups = _b2ups;
        b2upsModified = true;
		b2upsNull = ( b2ups == null);
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullB2ups() {
		b2ups = null;
		b2upsModified = true;
		b2upsNull = true;
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullB2ups() {
		return b2upsNull;
	}
	/**
	 * Retrieve the value of the simple property associated with column: B3UPS
	 * Campo alfanumério
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @return String
	 */
	public String getB3ups()	{
        if (b3ups == null){
                return "";
        }else if (b3ups.equals("null")){
                return "";
        }else{
                return b3ups;
        }
	}
	/**
	 *	Modify the value of the simple property associated with column: B3UPS
	 * Campo alfanumério
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @param _b3ups
	 */
	public void setB3ups(String _b3ups) {
        b3ups = _b3ups;
        b3upsModified = true;
		b3upsNull = ( b3ups == null);
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullB3ups() {
		b3ups = null;
		b3upsModified = true;
		b3upsNull = true;
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullB3ups() {
		return b3upsNull;
	}
	/**
	 * Retrieve the value of the simple property associated with column: NOTA
	 * Anotaciones a la información insertada en el UPS
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @return String
	 */
	public String getNota()	{
        if (nota == null){
                return "";
        }else if (nota.equals("null")){
                return "";
        }else{
                return nota;
        }
	}
	/**
	 *	Modify the value of the simple property associated with column: NOTA
	 * Anotaciones a la información insertada en el UPS
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @param _nota
	 */
	public void setNota(String _nota) {
        nota = _nota;
        notaModified = true;
		notaNull = ( nota == null);
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullNota() {
		nota = null;
		notaModified = true;
		notaNull = true;
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullNota() {
		return notaNull;
	}
	/**
	 * Retrieve the value of the simple property associated with column: COD_USUARIO_ACT
	 * Código de último usuario que actualizó el registro
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @return String
	 */
	public String getCodUsuarioAct()	{
        if (codUsuarioAct == null){
                return "";
        }else if (codUsuarioAct.equals("null")){
                return "";
        }else{
                return codUsuarioAct;
        }
	}
	/**
	 *	Modify the value of the simple property associated with column: COD_USUARIO_ACT
	 * Código de último usuario que actualizó el registro
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @param _codUsuarioAct
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
		codUsuarioActNull = ( codUsuarioAct == null);
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	/**
	 * Retrieve the value of the simple property associated with column: FEC_HOR_ACT
	 * Fecha de última actualización
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:91
	 * @return Date
	 */
	public Date getFecHorAct()	{
        return fecHorAct;
	}
	/**
	 *	Modify the value of the simple property associated with column: FEC_HOR_ACT
	 * Fecha de última actualización
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:91
	 * @param _fecHorAct
	 */
	public void setFecHorAct(Date _fecHorAct) {
        fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
        fecHorActModified = true;
		fecHorActNull = ( fecHorAct == null);
	}
	/**
	 *	Modify the extended value of the simple property associated with column: FEC_HOR_ACT
	 * Fecha de última actualización
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:91
	 * @param _fecHorAct
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
        fecHorAct = _fecHorAct;
        fecHorActModified = true;
		fecHorActNull = ( fecHorAct == null);
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullFecHorAct() {
		return fecHorActNull;
	}
	/**
	 * Retrieve the value of the simple property associated with column: OPTIMIST_LOCK
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:0 DataType:2
	 * @return long
	 */
	public long getOptimistLock()	{
        return optimistLock;
	}
	/**
	 *	Modify the value of the simple property associated with column: OPTIMIST_LOCK
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:0 DataType:2
	 * @param _optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
		optimistLockNull = false;
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException{
		return sumByCriteria (_connection, _where, "OPTIMIST_LOCK");
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}
	/**
	 * Retrieve the value of the simple property associated with column: ACTIVO
	 * Booleano que indica que el UPS está dado de baja
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:2
	 * @return boolean
	 */
	public boolean getActivo()	{
        return activo;
	}
	/**
	 *	Modify the value of the simple property associated with column: ACTIVO
	 * Booleano que indica que el UPS está dado de baja
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:2
	 * @param _activo
	 */
	public void setActivo(boolean _activo) {
        activo = _activo;
        activoModified = true;
		activoNull = false;
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullActivo() {
		activo = false;
		activoModified = true;
		activoNull = true;
	}
	public static double sumActivo(Connection _connection, String _where) throws SQLException{
		return sumByCriteria (_connection, _where, "ACTIVO");
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullActivo() {
		return activoNull;
	}
	/**
	 * Retrieve the value of the simple property associated with column: B1UPS_ALTERNATIVO
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @return String
	 */
	public String getB1upsAlternativo()	{
        if (b1upsAlternativo == null){
                return "";
        }else if (b1upsAlternativo.equals("null")){
                return "";
        }else{
                return b1upsAlternativo;
        }
	}
	/**
	 *	Modify the value of the simple property associated with column: B1UPS_ALTERNATIVO
	 * REFERENCIAS: CENOPE,CENOPE_TEN* Nullable:1 DataType:12
	 * @param _b1upsAlternativo
	 */
	public void setB1upsAlternativo(String _b1upsAlternativo) {
        b1upsAlternativo = _b1upsAlternativo;
        b1upsAlternativoModified = true;
		b1upsAlternativoNull = ( b1upsAlternativo == null);
	}
	/**
	 * Set the modified attribute flag to 'null'.
	 */
	public void setNullB1upsAlternativo() {
		b1upsAlternativo = null;
		b1upsAlternativoModified = true;
		b1upsAlternativoNull = true;
	}
	/**
	 * The method to check the null status.
	 * @return {@link boolean}
	 */
	public boolean isNullB1upsAlternativo() {
		return b1upsAlternativoNull;
	}
	/**
	 * The method to make a copy of this CenopeTenUps.
	 * @return a copy of this instance.
	 */
	public CenopeTenUps copy() {
		CenopeTenUps newObj = new CenopeTenUps();
		if (idUpsNull) {
			newObj.setNullIdUps();
		}else {
			newObj.setIdUps(getIdUps());
		}
		if (b1upsNull) {
			newObj.setNullB1ups();
		}else {
			newObj.setB1ups(getB1ups());
		}
		if (b2upsNull) {
			newObj.setNullB2ups();
		}else {
			newObj.setB2ups(getB2ups());
		}
		if (b3upsNull) {
			newObj.setNullB3ups();
		}else {
			newObj.setB3ups(getB3ups());
		}
		if (notaNull) {
			newObj.setNullNota();
		}else {
			newObj.setNota(getNota());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		}else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		}else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		}else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (activoNull) {
			newObj.setNullActivo();
		}else {
			newObj.setActivo(getActivo());
		}
		if (b1upsAlternativoNull) {
			newObj.setNullB1upsAlternativo();
		}else {
			newObj.setB1upsAlternativo(getB1upsAlternativo());
		}
		return newObj;
	}
	/**
	 * Reset the modified flag of all the attributes to <b>false</b>.
	 */
	protected void resetModifiedFlags() {
		idUpsModified = false;
		b1upsModified = false;
		b2upsModified = false;
		b3upsModified = false;
		notaModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		activoModified = false;
		b1upsAlternativoModified = false;
	}
	/**
	 * Set the modified flag of all the attributes to <b>true</b>.
	 */
	protected void setModifiedFlags() {
		idUpsModified = true;
		b1upsModified = true;
		b2upsModified = true;
		b3upsModified = true;
		notaModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		activoModified = true;
		b1upsAlternativoModified = true;
	}
	/**
	 * The fixed query to avoid sql injection.
	 */
	private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_TEN_UPS(ID_UPS,B1UPS,B2UPS,B3UPS,NOTA,COD_USUARIO_ACT,FEC_HOR_ACT,ACTIVO,B1UPS_ALTERNATIVO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?)";
	/**
	 * The recommended insert of the {@link CenopeTenUps}.
	 * @return {@link boolean}
	 * @throws {@link java.sql.SQLException}, {@link java.lang.NullPointerException}
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(117);
		StringBuffer strValues = new StringBuffer(30);
		char cFirstTime = ' ';
		if (idUpsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ID_UPS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (b1upsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("B1UPS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (b2upsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("B2UPS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (b3upsModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("B3UPS");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (notaModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("NOTA");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (activoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("ACTIVO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (b1upsAlternativoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('\"');
			strColumns.append("B1UPS_ALTERNATIVO");
			strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime);
		strColumns.append('\"');
		strColumns.append("OPTIMIST_LOCK");
		strColumns.append('\"');
		strValues.append(cFirstTime);
		strValues.append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(38+strColumns.length()+strValues.length());
		strSentence.append("INSERT INTO CENOPE_TEN_UPS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idUpsModified){
				if (idUpsNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else {
					ps.setLong(iIndex, idUps);
				}
			iIndex++;
			}
			if (b1upsModified){
				if (b1upsNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else {
					ps.setString(iIndex, b1ups);
				}
			iIndex++;
			}
			if (b2upsModified){
				if (b2upsNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else {
					ps.setString(iIndex, b2ups);
				}
			iIndex++;
			}
			if (b3upsModified){
				if (b3upsNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else {
					ps.setString(iIndex, b3ups);
				}
			iIndex++;
			}
			if (notaModified){
				if (notaNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else {
					ps.setString(iIndex, nota);
				}
			iIndex++;
			}
			if (codUsuarioActModified){
				if (codUsuarioActNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else {
					ps.setString(iIndex, codUsuarioAct);
				}
			iIndex++;
			}
			if (fecHorActModified){
				if (fecHorActNull) {
					ps.setNull(iIndex, java.sql.Types.DATE);
				}else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
			iIndex++;
			}
			if (activoModified){
				if (activoNull) {
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}else {
					if (activo) {
						ps.setInt(iIndex, 1);
					}else {
						ps.setInt(iIndex, 0);
					}
				}
			iIndex++;
			}
			if (b1upsAlternativoModified){
				if (b1upsAlternativoNull) {
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}else {
					ps.setString(iIndex, b1upsAlternativo);
				}
			iIndex++;
			}
			ps.setLong(iIndex, 1);
				setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * The recommended insert of the {@link CenopeTenUps}.
	 * @return {@link boolean}
	 * @throws {@link java.sql.SQLException}, {@link java.lang.NullPointerException}
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idUpsNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else {
				ps.setLong(iIndex, idUps);
			}
			iIndex++;
			if (b1upsNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else {
				ps.setString(iIndex, b1ups);
			}
			iIndex++;
			if (b2upsNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else {
				ps.setString(iIndex, b2ups);
			}
			iIndex++;
			if (b3upsNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else {
				ps.setString(iIndex, b3ups);
			}
			iIndex++;
			if (notaNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else {
				ps.setString(iIndex, nota);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, java.sql.Types.DATE);
			}else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (activoNull) {
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}else {
				ps.setInt(iIndex, activo?1:0);
			}
			iIndex++;
			if (b1upsAlternativoNull) {
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}else {
				ps.setString(iIndex, b1upsAlternativo);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
				setOptimistLock(1);
			ps.executeUpdate();
		}
		finally {
			if (ps!=null) ps.close();
		}
		resetModifiedFlags();
		return true;
	}
	/**
	 * The fixed query to avoid sql injection.
	 */
	private final static String SQL_DELETE = "DELETE FROM CENOPE_TEN_UPS WHERE ID_UPS=? AND OPTIMIST_LOCK=?";
	/**
	 * The recommended delete of the {@link CenopeTenUps}.
	 * @return {@link boolean}
	 * @throws {@link java.sql.SQLException}
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idUps);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate()==0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_UPS");
			}
		}
		finally {
			if (ps!=null) ps.close();
		}
		setModifiedFlags();
		return true;
	}
	/**
	 * The recommended update attributes.
	 * @return {@link boolean}
	 * @throws {@link java.sql.SQLException}
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(137);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idUpsModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_UPS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (b1upsModified) {
			strSet.append(cFirstTime);
			strSet.append("B1UPS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (b2upsModified) {
			strSet.append(cFirstTime);
			strSet.append("B2UPS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (b3upsModified) {
			strSet.append(cFirstTime);
			strSet.append("B3UPS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (notaModified) {
			strSet.append(cFirstTime);
			strSet.append("NOTA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (activoModified) {
			strSet.append(cFirstTime);
			strSet.append("ACTIVO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (b1upsAlternativoModified) {
			strSet.append(cFirstTime);
			strSet.append("B1UPS_ALTERNATIVO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(61+strSet.length());
			strSentence.append("UPDATE CENOPE_TEN_UPS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_UPS=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idUpsModified) {
					if (idUpsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else {
						psUpdate.setLong(iIndex, idUps);
					}
				iIndex++;
				}
				if (b1upsModified) {
					if (b1upsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else {
						psUpdate.setString(iIndex, b1ups);
					}
				iIndex++;
				}
				if (b2upsModified) {
					if (b2upsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else {
						psUpdate.setString(iIndex, b2ups);
					}
				iIndex++;
				}
				if (b3upsModified) {
					if (b3upsNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else {
						psUpdate.setString(iIndex, b3ups);
					}
				iIndex++;
				}
				if (notaModified) {
					if (notaNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else {
						psUpdate.setString(iIndex, nota);
					}
				iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
				iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
				iIndex++;
				}
				if (activoModified) {
					if (activoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}else {
						if (activo) {
							psUpdate.setInt(iIndex, 1);
						}else {
							psUpdate.setInt(iIndex, 0);
						}
					}
				iIndex++;
				}
				if (b1upsAlternativoModified) {
					if (b1upsAlternativoNull) {
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}else {
						psUpdate.setString(iIndex, b1upsAlternativo);
					}
				iIndex++;
				}
				// the lock counter wraps back to 1 after 99
				if (optimistLock<99){
					lNextOptimistLock = optimistLock+1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idUps);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate()==0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_TEN_UPS");
				}
			}
			finally {
				if (psUpdate!=null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}
	/**
	 * The recommended read of the {@link CenopeTenUps}.
	 * @return {@link CenopeTenUps}
	 * @throws {@link java.sql.SQLException}
	 */
	private final static String SQL_READ = "SELECT * FROM CENOPE_TEN_UPS WHERE ID_UPS=?";
	public static CenopeTenUps read(Connection _connection, long _idUps) throws SQLException {
		CenopeTenUps refCenopeTenUps = new CenopeTenUps();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idUps);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopeTenUps.loadResultSet(rs);
		}else {
			refCenopeTenUps = null;
		}
		ps.close();
		return refCenopeTenUps;
	}
	/**
	 * The load method of this {@link CenopeTenUps}
	 * @return none
	 * @throws {@link java.sql.SQLException}
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idUps = _rs.getLong("ID_UPS");
		idUpsNull = _rs.wasNull();
		b1ups = _rs.getString("B1UPS");
		b1upsNull = _rs.wasNull();
		b2ups = _rs.getString("B2UPS");
		b2upsNull = _rs.wasNull();
		b3ups = _rs.getString("B3UPS");
		b3upsNull = _rs.wasNull();
		nota = _rs.getString("NOTA");
		notaNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT")!=null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		}else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		activo = _rs.getBoolean("ACTIVO");
		activoNull = _rs.wasNull();
		b1upsAlternativo = _rs.getString("B1UPS_ALTERNATIVO");
		b1upsAlternativoNull = _rs.wasNull();
		resetModifiedFlags();
	}
	/**
	 * The recommended search of the {@link CenopeTenUps}.
	 * @return {@link java.util.Vector}
	 * @throws {@link java.sql.SQLException}
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_TEN_UPS ";
		if (_where!=null&&_where.trim().length()>0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort!=null&&_sort.trim().length()>0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopeTenUpses = new Vector();
		while (ls_rs.next()){
			CenopeTenUps myCenopeTenUps = new CenopeTenUps();
			myCenopeTenUps.loadResultSet(ls_rs);
			myCenopeTenUpses.addElement(myCenopeTenUps);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopeTenUpses;
	}
	/**
	 * The recommended search of the {@link CenopeTenUps}.
	 * @return {@link isf.persistence.ISQLIterator}
	 * @throws {@link java.sql.SQLException}
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_TEN_UPS ";
		if (_where!=null&&_where.trim().length()>0) {
			query = query + "WHERE " + _where + " ";
		}
		if (_sort!=null&&_sort.trim().length()>0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopeTenUpses = new SQLIterator(ls_rs);
		return itCenopeTenUpses;
	}
	/**
	 * The recommended function count of the {@link CenopeTenUps}.
	 * @return {@link long}
	 * @throws {@link java.sql.SQLException}
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_TEN_UPS ";
		if (_where!=null&&_where.trim().length()>0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}
	/**
	 * The recommended function sum of the {@link CenopeTenUps}.
	 * @return {@link double}
	 * @throws {@link java.sql.SQLException}
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_TEN_UPS ";
		if (_where!=null&&_where.trim().length()>0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}
	/**
	 * The recommended function calculation of the {@link CenopeTenUps}.
	 * @return {@link Object}
	 * @throws {@link java.sql.SQLException}
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_TEN_UPS ";
		if (_where!=null&&_where.trim().length()>0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()){
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result=new Double(((BigDecimal)obj_result).doubleValue());
			}else if (obj_result instanceof Timestamp) {
				obj_result=new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}
	/**
	 * The recommended function max of the {@link CenopeTenUps}.
	 * @return {@link Object}
	 * @throws {@link java.sql.SQLException}
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria (_connection, _where, _columnName, "MAX");
	}
	/**
	 * The recommended function min of the {@link CenopeTenUps}.
	 * @return {@link Object}
	 * @throws {@link java.sql.SQLException}
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria (_connection, _where, _columnName, "MIN");
	}
	/**
	 * The recommended new for the {@link CenopeTenUps}.
	 * @return none
	 * @throws {@link java.sql.SQLException}
	 */
	public void newId(Connection _connection) throws SQLException {
			setIdUps(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("cenope_seq_ten_ups", getClass().getName(), _connection));
	}
	
	/**
	 * The recommended new for the {@link CenopeTenUps}.
	 * @return none
	 * @throws {@link java.sql.SQLException}
	 */
	public void newId() throws SQLException{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally{
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}
	/**
	 * The search iterator of the {@link CenopeTenUps}.
	 * @return {@link isf.persistence.ISQLIterator}
	 * @throws {@link java.sql.SQLException}
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs=_rs;
			this.ne=this.rs.next();		
		}
		
		public boolean hasNext() throws SQLException{
			return this.ne;
		}
		
		public Object next() throws SQLException{
			if (this.hasNext()){
				CenopeTenUps myCenopeTenUps = new CenopeTenUps();
				myCenopeTenUps.loadResultSet(this.rs);
				this.ne = this.rs.next();
				return myCenopeTenUps;
			}
			throw new NoSuchElementException();
		}
		
		public void close() throws SQLException{
			Statement st = this.rs.getStatement();
			this.rs.close();
			st.close();
		}
	}

}
