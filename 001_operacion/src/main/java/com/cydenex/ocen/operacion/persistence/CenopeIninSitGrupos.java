package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Esta clase corresponde a la tabla CENOPE_ININ_SIT_GRUPOS.
 */
public class CenopeIninSitGrupos { 
	// Definición de sentencias SQL generales
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_ININ_SIT_GRUPOS(ID_ININ_SIT_GRUPO,CREATE_DATE_TS,UPDATE_DATE_TS,COD_USUARIO_ACT,ID_ININ_INCIDENCIA,ID_SECUENCIAL_ELEMENTOS,IND_CHECK,COD_SIT_GRUPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_ININ_SIT_GRUPOS WHERE ID_ININ_SIT_GRUPO=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_ININ_SIT_GRUPOS WHERE ID_ININ_SIT_GRUPO=?";
	

	/**
	 * Campo idIninSitGrupo.
	 */
	
	private long idIninSitGrupo;
	private boolean idIninSitGrupoNull = true;
	private boolean idIninSitGrupoModified = false;
	
	/**
     * Devuelve el valor del campo idIninSitGrupo.
     * 
	 */
	public long getIdIninSitGrupo() {
		return idIninSitGrupo;
	}

    /**
     * Establece el valor del campo idIninSitGrupo.
     * 
	 * @param _idIninSitGrupo Nuevo valor a guardar.
	 */
	public void setIdIninSitGrupo(long _idIninSitGrupo) {
		idIninSitGrupo = _idIninSitGrupo;
		idIninSitGrupoModified = true;
        idIninSitGrupoNull = false;
	}
	
	/**
	 * Establece el valor Null del campo idIninSitGrupo.
	 * 
	 */
	public void setNullIdIninSitGrupo() {
        idIninSitGrupo = 0;
		idIninSitGrupoModified = true;
        idIninSitGrupoNull = true;
	}
	
	/**
	 * Calcula la suma de los valores del campo idIninSitGrupo con la condición SQL proporcionada.
	 * 
	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
	 * 
	 * @param _connection Conexión donde realizar la sentencia.
	 * @param _where Cláusula WHERE en sentencia SQL.
	 * @return Suma de los valores del campo idIninSitGrupo.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static double sumIdIninSitGrupo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ININ_SIT_GRUPO");
	}
	
    /**
     * Devuelve true si el valor del campo idIninSitGrupo es Null, false en otro caso.
     * 
     * @return true si el valor del campo idIninSitGrupo es Null, false en otro caso.
     */
	public boolean isNullIdIninSitGrupo() {
        return idIninSitGrupoNull;
	}
	
	/**
	 * Campo createDateTs.
	 */
	
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;
	
	/**
     * Devuelve el valor del campo createDateTs.
     * 
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

    /**
     * Establece el valor del campo createDateTs.
     * 
	 * @param _createDateTs Nuevo valor a guardar.
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
	}
	
	/**
	 * Establece el valor Null del campo createDateTs.
	 * 
	 */
	public void setNullCreateDateTs() {
        createDateTs = null;
		createDateTsModified = true;
        createDateTsNull = true;
	}
	
    /**
     * Devuelve true si el valor del campo createDateTs es Null, false en otro caso.
     * 
     * @return true si el valor del campo createDateTs es Null, false en otro caso.
     */
	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}
	
	/**
	 * Campo updateDateTs.
	 */
	
	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;
	
	/**
     * Devuelve el valor del campo updateDateTs.
     * 
	 */
	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

    /**
     * Establece el valor del campo updateDateTs.
     * 
	 * @param _updateDateTs Nuevo valor a guardar.
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		updateDateTs = _updateDateTs;
		updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
	}
	
	/**
	 * Establece el valor Null del campo updateDateTs.
	 * 
	 */
	public void setNullUpdateDateTs() {
        updateDateTs = null;
		updateDateTsModified = true;
        updateDateTsNull = true;
	}
	
    /**
     * Devuelve true si el valor del campo updateDateTs es Null, false en otro caso.
     * 
     * @return true si el valor del campo updateDateTs es Null, false en otro caso.
     */
	public boolean isNullUpdateDateTs() {
		return updateDateTsNull;
	}
	
	/**
	 * Campo codUsuarioAct.
	 */
	
	private String codUsuarioAct;
	private boolean codUsuarioActNull = true;
	private boolean codUsuarioActModified = false;
	
	/**
     * Devuelve el valor del campo codUsuarioAct.
     * 
	 */
	public String getCodUsuarioAct() {
		return (codUsuarioAct == null) ? "" : (codUsuarioAct.equals("null")) ? "" : codUsuarioAct;
	}

    /**
     * Establece el valor del campo codUsuarioAct.
     * 
	 * @param _codUsuarioAct Nuevo valor a guardar.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
	}
	
	/**
	 * Establece el valor Null del campo codUsuarioAct.
	 * 
	 */
	public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
		codUsuarioActModified = true;
        codUsuarioActNull = true;
	}
	
    /**
     * Devuelve true si el valor del campo codUsuarioAct es Null, false en otro caso.
     * 
     * @return true si el valor del campo codUsuarioAct es Null, false en otro caso.
     */
	public boolean isNullCodUsuarioAct() {
		return codUsuarioActNull;
	}
	
	/**
	 * Campo optimistLock.
	 */
	
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;
	
	/**
     * Devuelve el valor del campo optimistLock.
     * 
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

    /**
     * Establece el valor del campo optimistLock.
     * 
	 * @param _optimistLock Nuevo valor a guardar.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
        optimistLockNull = false;
	}
	
	/**
	 * Establece el valor Null del campo optimistLock.
	 * 
	 */
	public void setNullOptimistLock() {
        optimistLock = 0;
		optimistLockModified = true;
        optimistLockNull = true;
	}
	
	/**
	 * Calcula la suma de los valores del campo optimistLock con la condición SQL proporcionada.
	 * 
	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
	 * 
	 * @param _connection Conexión donde realizar la sentencia.
	 * @param _where Cláusula WHERE en sentencia SQL.
	 * @return Suma de los valores del campo optimistLock.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}
	
    /**
     * Devuelve true si el valor del campo optimistLock es Null, false en otro caso.
     * 
     * @return true si el valor del campo optimistLock es Null, false en otro caso.
     */
	public boolean isNullOptimistLock() {
        return optimistLockNull;
	}
	
	/**
	 * Campo idIninIncidencia.
	 */
	
	private long idIninIncidencia;
	private boolean idIninIncidenciaNull = true;
	private boolean idIninIncidenciaModified = false;
	
	/**
     * Devuelve el valor del campo idIninIncidencia.
     * 
	 */
	public long getIdIninIncidencia() {
		return idIninIncidencia;
	}

    /**
     * Establece el valor del campo idIninIncidencia.
     * 
	 * @param _idIninIncidencia Nuevo valor a guardar.
	 */
	public void setIdIninIncidencia(long _idIninIncidencia) {
		idIninIncidencia = _idIninIncidencia;
		idIninIncidenciaModified = true;
        idIninIncidenciaNull = false;
	}
	
	/**
	 * Establece el valor Null del campo idIninIncidencia.
	 * 
	 */
	public void setNullIdIninIncidencia() {
        idIninIncidencia = 0;
		idIninIncidenciaModified = true;
        idIninIncidenciaNull = true;
	}
	
	/**
	 * Calcula la suma de los valores del campo idIninIncidencia con la condición SQL proporcionada.
	 * 
	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
	 * 
	 * @param _connection Conexión donde realizar la sentencia.
	 * @param _where Cláusula WHERE en sentencia SQL.
	 * @return Suma de los valores del campo idIninIncidencia.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static double sumIdIninIncidencia(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_ININ_INCIDENCIA");
	}
	
    /**
     * Devuelve true si el valor del campo idIninIncidencia es Null, false en otro caso.
     * 
     * @return true si el valor del campo idIninIncidencia es Null, false en otro caso.
     */
	public boolean isNullIdIninIncidencia() {
        return idIninIncidenciaNull;
	}
	
	/**
	 * Campo idSecuencialElementos.
	 */
	
	private long idSecuencialElementos;
	private boolean idSecuencialElementosNull = true;
	private boolean idSecuencialElementosModified = false;
	
	/**
     * Devuelve el valor del campo idSecuencialElementos.
     * 
	 */
	public long getIdSecuencialElementos() {
		return idSecuencialElementos;
	}

    /**
     * Establece el valor del campo idSecuencialElementos.
     * 
	 * @param _idSecuencialElementos Nuevo valor a guardar.
	 */
	public void setIdSecuencialElementos(long _idSecuencialElementos) {
		idSecuencialElementos = _idSecuencialElementos;
		idSecuencialElementosModified = true;
        idSecuencialElementosNull = false;
	}
	
	/**
	 * Establece el valor Null del campo idSecuencialElementos.
	 * 
	 */
	public void setNullIdSecuencialElementos() {
        idSecuencialElementos = 0;
		idSecuencialElementosModified = true;
        idSecuencialElementosNull = true;
	}
	
	/**
	 * Calcula la suma de los valores del campo idSecuencialElementos con la condición SQL proporcionada.
	 * 
	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
	 * 
	 * @param _connection Conexión donde realizar la sentencia.
	 * @param _where Cláusula WHERE en sentencia SQL.
	 * @return Suma de los valores del campo idSecuencialElementos.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static double sumIdSecuencialElementos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_SECUENCIAL_ELEMENTOS");
	}
	
    /**
     * Devuelve true si el valor del campo idSecuencialElementos es Null, false en otro caso.
     * 
     * @return true si el valor del campo idSecuencialElementos es Null, false en otro caso.
     */
	public boolean isNullIdSecuencialElementos() {
        return idSecuencialElementosNull;
	}
	
	/**
	 * Campo indCheck.
	 */
	
	private boolean indCheck;
	private boolean indCheckNull = true;
	private boolean indCheckModified = false;
	
	/**
     * Devuelve el valor del campo indCheck.
     * 
	 */
	public boolean getIndCheck() {
		return indCheck;
	}

    /**
     * Establece el valor del campo indCheck.
     * 
	 * @param _indCheck Nuevo valor a guardar.
	 */
	public void setIndCheck(boolean _indCheck) {
		indCheck = _indCheck;
		indCheckModified = true;
        indCheckNull = false;
	}
	
	/**
	 * Establece el valor Null del campo indCheck.
	 * 
	 */
	public void setNullIndCheck() {
        indCheck = false;
		indCheckModified = true;
        indCheckNull = true;
	}
	
	/**
	 * Calcula la suma de los valores del campo indCheck con la condición SQL proporcionada.
	 * 
	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
	 * 
	 * @param _connection Conexión donde realizar la sentencia.
	 * @param _where Cláusula WHERE en sentencia SQL.
	 * @return Suma de los valores del campo indCheck.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static double sumIndCheck(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "IND_CHECK");
	}
	
    /**
     * Devuelve true si el valor del campo indCheck es Null, false en otro caso.
     * 
     * @return true si el valor del campo indCheck es Null, false en otro caso.
     */
	public boolean isNullIndCheck() {
        return indCheckNull;
	}
	
	/**
	 * Campo codSitGrupo.
	 */
	
	private String codSitGrupo;
	private boolean codSitGrupoNull = true;
	private boolean codSitGrupoModified = false;
	
	/**
     * Devuelve el valor del campo codSitGrupo.
     * 
	 */
	public String getCodSitGrupo() {
		return (codSitGrupo == null) ? "" : (codSitGrupo.equals("null")) ? "" : codSitGrupo;
	}

    /**
     * Establece el valor del campo codSitGrupo.
     * 
	 * @param _codSitGrupo Nuevo valor a guardar.
	 */
	public void setCodSitGrupo(String _codSitGrupo) {
		codSitGrupo = _codSitGrupo;
		codSitGrupoModified = true;
        codSitGrupoNull = (codSitGrupo == null);
	}
	
	/**
	 * Establece el valor Null del campo codSitGrupo.
	 * 
	 */
	public void setNullCodSitGrupo() {
        codSitGrupo = null;
		codSitGrupoModified = true;
        codSitGrupoNull = true;
	}
	
    /**
     * Devuelve true si el valor del campo codSitGrupo es Null, false en otro caso.
     * 
     * @return true si el valor del campo codSitGrupo es Null, false en otro caso.
     */
	public boolean isNullCodSitGrupo() {
		return codSitGrupoNull;
	}
	
	/**
	 * Devuelve un nuevo objeto CenopeIninSitGrupos que es una copia consistente en valor 
	 * con el objeto original.
	 * 
     * @return Nueva copia consistente en valor de este objeto.
	 */
	public CenopeIninSitGrupos copy() {
		CenopeIninSitGrupos newObj = new CenopeIninSitGrupos();
		if (idIninSitGrupoNull) { newObj.setNullIdIninSitGrupo(); } else { newObj.setIdIninSitGrupo(getIdIninSitGrupo()); }
		if (createDateTsNull) { newObj.setNullCreateDateTs(); } else { newObj.setCreateDateTs(getCreateDateTs()); }
		if (updateDateTsNull) { newObj.setNullUpdateDateTs(); } else { newObj.setUpdateDateTs(getUpdateDateTs()); }
		if (codUsuarioActNull) { newObj.setNullCodUsuarioAct(); } else { newObj.setCodUsuarioAct(getCodUsuarioAct()); }
		if (optimistLockNull) { newObj.setNullOptimistLock(); } else { newObj.setOptimistLock(getOptimistLock()); }
		if (idIninIncidenciaNull) { newObj.setNullIdIninIncidencia(); } else { newObj.setIdIninIncidencia(getIdIninIncidencia()); }
		if (idSecuencialElementosNull) { newObj.setNullIdSecuencialElementos(); } else { newObj.setIdSecuencialElementos(getIdSecuencialElementos()); }
		if (indCheckNull) { newObj.setNullIndCheck(); } else { newObj.setIndCheck(getIndCheck()); }
		if (codSitGrupoNull) { newObj.setNullCodSitGrupo(); } else { newObj.setCodSitGrupo(getCodSitGrupo()); }

		return newObj;
	}
	
	/**
     * Pone todos los flags de modificación a false
     */
	protected void resetModifiedFlags() {
		idIninSitGrupoModified = false;
		createDateTsModified = false;
		updateDateTsModified = false;
		codUsuarioActModified = false;
		optimistLockModified = false;
		idIninIncidenciaModified = false;
		idSecuencialElementosModified = false;
		indCheckModified = false;
		codSitGrupoModified = false;
	}
	
	/**
     * Pone todos los flags de modificación a true
     */
	protected void setModifiedFlags() {
		idIninSitGrupoModified = true;
		createDateTsModified = true;
		updateDateTsModified = true;
		codUsuarioActModified = true;
		optimistLockModified = true;
		idIninIncidenciaModified = true;
		idSecuencialElementosModified = true;
		indCheckModified = true;
		codSitGrupoModified = true;
	}
	
	/**
 	 * Inserta un nuevo registro con los campos especificados como modificados. El resto de campos se quedarán con sus valores predeterminados en la base de datos (si lo hubiera).
	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
	 * @return true si la ejecución es correcta.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(163);
		StringBuffer strValues = new StringBuffer(27);
		
		char cFirstTime = ' ';

		if (idIninSitGrupoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_ININ_SIT_GRUPO");
            strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE_TS");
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
		if (idIninIncidenciaModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_ININ_INCIDENCIA");
            strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (idSecuencialElementosModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_SECUENCIAL_ELEMENTOS");
            strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (indCheckModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("IND_CHECK");
            strColumns.append('\"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if (codSitGrupoModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("COD_SIT_GRUPO");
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
		
	    StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
	    strSentence.append("INSERT INTO CENOPE_ININ_SIT_GRUPOS(");
	    strSentence.append(strColumns);
	    strSentence.append(") VALUES (");
	    strSentence.append(strValues);
	    strSentence.append(")");
	    
	    PreparedStatement ps = null;
	    
	    int iIndex = 1;
	    
		try {
            ps = _connection.prepareStatement(strSentence.toString());
            
            /* Campo idIninSitGrupo */
            if (idIninSitGrupoModified) {
                if (idIninSitGrupoNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idIninSitGrupo);
                iIndex++;
            }
            
            /* Campo createDateTs */
            if (createDateTsModified) {
                if (createDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP); 
                else ps.setTimestamp(iIndex, createDateTs);
                iIndex++;
            }
            
            /* Campo updateDateTs */
            if (updateDateTsModified) {
                if (updateDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP); 
                else ps.setTimestamp(iIndex, updateDateTs);
                iIndex++;
            }
            
            /* Campo codUsuarioAct */
            if (codUsuarioActModified) {
                if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR); 
                else ps.setString(iIndex, codUsuarioAct);
                iIndex++;
            }
            
            /* Campo idIninIncidencia */
            if (idIninIncidenciaModified) {
                if (idIninIncidenciaNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idIninIncidencia);
                iIndex++;
            }
            
            /* Campo idSecuencialElementos */
            if (idSecuencialElementosModified) {
                if (idSecuencialElementosNull) ps.setNull(iIndex, Types.NUMERIC);
                else ps.setLong(iIndex, idSecuencialElementos);
                iIndex++;
            }
            
            /* Campo indCheck */
            if (indCheckModified) {
                if (indCheckNull) ps.setNull(iIndex, Types.NUMERIC);
                else if (indCheck) ps.setInt(iIndex, 1);
                    else ps.setInt(iIndex, 0); 
                iIndex++;
            }
            
            /* Campo codSitGrupo */
            if (codSitGrupoModified) {
                if (codSitGrupoNull) ps.setNull(iIndex, Types.VARCHAR); 
                else ps.setString(iIndex, codSitGrupo);
                iIndex++;
            }

            /* Campo optimistLock */
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            
			ps.executeUpdate();
		} finally {
			if (ps != null) ps.close();
		}
		
		resetModifiedFlags();

		return true;
	}
	
	/**
 	 * Inserta un nuevo registro con todos los campos.
	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
	 * @return true si la ejecución es correcta.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
	    
	    PreparedStatement ps = null;

	    int iIndex = 1;

	    try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
            
            /* Campo idIninSitGrupo */
            if (idIninSitGrupoNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idIninSitGrupo);
            iIndex++;
            
            /* Campo createDateTs */
            if (createDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP); 
            else ps.setTimestamp(iIndex, new Timestamp((createDateTs.getTime())));
            iIndex++;
            
            /* Campo updateDateTs */
            if (updateDateTsNull) ps.setNull(iIndex, Types.TIMESTAMP); 
            else ps.setTimestamp(iIndex, new Timestamp((updateDateTs.getTime())));
            iIndex++;
            
            /* Campo codUsuarioAct */
            if (codUsuarioActNull) ps.setNull(iIndex, Types.VARCHAR); 
            else ps.setString(iIndex, codUsuarioAct);
            iIndex++;
            
            /* Campo idIninIncidencia */
            if (idIninIncidenciaNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idIninIncidencia);
            iIndex++;
            
            /* Campo idSecuencialElementos */
            if (idSecuencialElementosNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setLong(iIndex, idSecuencialElementos);
            iIndex++;
            
            /* Campo indCheck */
            if (indCheckNull) ps.setNull(iIndex, Types.NUMERIC);
            else ps.setInt(iIndex, (indCheck) ? 1 : 0); 
            iIndex++;
            
            /* Campo codSitGrupo */
            if (codSitGrupoNull) ps.setNull(iIndex, Types.VARCHAR); 
            else ps.setString(iIndex, codSitGrupo);
            iIndex++;

            /* Campo optimistLock */
            ps.setLong(iIndex, 1);
            setOptimistLock(1);
            
			ps.executeUpdate();
		} finally {
		    if (ps != null) ps.close();
		}
		
		resetModifiedFlags();
		
		return true;
	}
	
	/**
 	 * Actualiza los campos que han sido establecidos como modificados.
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
	 * @return true si la ejecución es correcta.
	 * @throws SQLException Si ocurre algún error de SQL.
	 * @throws GcgcCorruptedRegisterException Si se detecta fallo de integridad.
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(181);
		
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;  // Guarda si hay variable de instancia que necesita actualización.
		
		long lNextOptimistLock = 1;
		
		if (idIninSitGrupoModified) {
        	 strSet.append(cFirstTime);
             strSet.append("ID_ININ_SIT_GRUPO");
             strSet.append("=?");
             cFirstTime = ',';
        	 hasColumnToUpdate = true;
        }
		
		if (createDateTsModified) {
        	 strSet.append(cFirstTime);
             strSet.append("CREATE_DATE_TS");
             strSet.append("=?");
             cFirstTime = ',';
        	 hasColumnToUpdate = true;
        }
		
		if (updateDateTsModified) {
        	 strSet.append(cFirstTime);
             strSet.append("UPDATE_DATE_TS");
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
		
		if (idIninIncidenciaModified) {
        	 strSet.append(cFirstTime);
             strSet.append("ID_ININ_INCIDENCIA");
             strSet.append("=?");
             cFirstTime = ',';
        	 hasColumnToUpdate = true;
        }
		
		if (idSecuencialElementosModified) {
        	 strSet.append(cFirstTime);
             strSet.append("ID_SECUENCIAL_ELEMENTOS");
             strSet.append("=?");
             cFirstTime = ',';
        	 hasColumnToUpdate = true;
        }
		
		if (indCheckModified) {
        	 strSet.append(cFirstTime);
             strSet.append("IND_CHECK");
             strSet.append("=?");
             cFirstTime = ',';
        	 hasColumnToUpdate = true;
        }
		
		if (codSitGrupoModified) {
        	 strSet.append(cFirstTime);
             strSet.append("COD_SIT_GRUPO");
             strSet.append("=?");
             cFirstTime = ',';
        	 hasColumnToUpdate = true;
        }

		 strSet.append(cFirstTime);
         strSet.append("OPTIMIST_LOCK");
         strSet.append("=?");
         
		if (hasColumnToUpdate) {
	        StringBuffer strSentence = new StringBuffer(80 + strSet.length());
	        strSentence.append("UPDATE CENOPE_ININ_SIT_GRUPOS SET ");
	        strSentence.append(strSet);
	        strSentence.append(" WHERE ID_ININ_SIT_GRUPO=? AND OPTIMIST_LOCK=?");
	        
	        PreparedStatement psUpdate = null;
	        
	        int iIndex = 1;
	        
			try {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                
                /* Campo idIninSitGrupo */
                if (idIninSitGrupoModified) {
                    if (idIninSitGrupoNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idIninSitGrupo);
                    iIndex++;
                }
                
                /* Campo createDateTs */
                if (createDateTsModified) {
                    if (createDateTsNull) psUpdate.setNull(iIndex, Types.TIMESTAMP); 
                    else psUpdate.setTimestamp(iIndex, createDateTs);
                    iIndex++;
                }
                
                /* Campo updateDateTs */
                if (updateDateTsModified) {
                    if (updateDateTsNull) psUpdate.setNull(iIndex, Types.TIMESTAMP); 
                    else psUpdate.setTimestamp(iIndex, updateDateTs);
                    iIndex++;
                }
                
                /* Campo codUsuarioAct */
                if (codUsuarioActModified) {
                    if (codUsuarioActNull) psUpdate.setNull(iIndex, Types.VARCHAR); 
                    else psUpdate.setString(iIndex, codUsuarioAct);
                    iIndex++;
                }
                
                /* Campo idIninIncidencia */
                if (idIninIncidenciaModified) {
                    if (idIninIncidenciaNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idIninIncidencia);
                    iIndex++;
                }
                
                /* Campo idSecuencialElementos */
                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else psUpdate.setLong(iIndex, idSecuencialElementos);
                    iIndex++;
                }
                
                /* Campo indCheck */
                if (indCheckModified) {
                    if (indCheckNull) psUpdate.setNull(iIndex, Types.NUMERIC);
                    else if (indCheck) psUpdate.setInt(iIndex, 1);
                        else psUpdate.setInt(iIndex, 0); 
                    iIndex++;
                }
                
                /* Campo codSitGrupo */
                if (codSitGrupoModified) {
                    if (codSitGrupoNull) psUpdate.setNull(iIndex, Types.VARCHAR); 
                    else psUpdate.setString(iIndex, codSitGrupo);
                    iIndex++;
                }

                /* Campo optimistLock */
				if (optimistLock < 99) {
				    lNextOptimistLock = optimistLock + 1;
				} else {
				    lNextOptimistLock = 1;
				}
                
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                psUpdate.setLong(iIndex, idIninSitGrupo);
				iIndex++;

                psUpdate.setLong(iIndex, optimistLock);
				
				if (psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_SIT_GRUPOS");
			} finally {
				if (psUpdate != null) psUpdate.close();
			}
			
			setOptimistLock(lNextOptimistLock);

			resetModifiedFlags();
		}
		
		return true;
	}

	/**
 	 * Borra el objecto en la base de datos.
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
	 * @return true si la ejecución es correcta.
	 * @throws SQLException Si ocurre algún error de SQL.
	 * @throws GcgcCorruptedRegisterException Si se detecta fallo de integridad.
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {	    
	    PreparedStatement ps = null;

	    int iIndex = 1;
	    
		try {
		    ps = _connection.prepareStatement(SQL_DELETE);
		    
			ps.setLong(iIndex, idIninSitGrupo);
			iIndex++;
			
			ps.setLong(iIndex, optimistLock);
			
			if (ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_ININ_SIT_GRUPOS");
		} finally {
		    if (ps != null) ps.close();
		}
		
		setModifiedFlags();
		
		return true;
	}

	/**
 	 * Lee el objeto de la base de datos.
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
	 * @return El objeto CenopeIninSitGrupos buscado, o null si no se encuentra.
	 * @param _idIninSitGrupo Valor de la clave primaria del registro.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static CenopeIninSitGrupos read(Connection _connection, long _idIninSitGrupo) throws SQLException {
		CenopeIninSitGrupos refCenopeIninSitGrupos = new CenopeIninSitGrupos();
		
	    PreparedStatement ps = null;
	    
	    int iIndex = 1;
	    
        ps = _connection.prepareStatement(SQL_READ);
        
        ps.setLong(iIndex, _idIninSitGrupo);
        iIndex++;
        
        ResultSet rs = ps.executeQuery();
        
        if (rs.next()) {
            refCenopeIninSitGrupos.loadResultSet(rs);
        } else {
            refCenopeIninSitGrupos = null;
        }
        
        ps.close();

        return refCenopeIninSitGrupos;
	}

	/**
 	 * Refresca el objeto de la base de datos.
 	 * 
     * @param _rs ResultSet donde se encuentran los datos por cargar.
	 * @throws SQLException Si ocurre algún error de SQL.
 	 */
 	public void loadResultSet(ResultSet _rs) throws SQLException {
		idIninSitGrupo = _rs.getLong("ID_ININ_SIT_GRUPO");
        idIninSitGrupoNull = _rs.wasNull();
		
		if (_rs.getTimestamp("CREATE_DATE_TS") != null) createDateTs = _rs.getTimestamp("CREATE_DATE_TS"); else createDateTs = null;
        createDateTsNull = _rs.wasNull();
		
		if (_rs.getTimestamp("UPDATE_DATE_TS") != null) updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS"); else updateDateTs = null;
        updateDateTsNull = _rs.wasNull();
		
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
		
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
		
		idIninIncidencia = _rs.getLong("ID_ININ_INCIDENCIA");
        idIninIncidenciaNull = _rs.wasNull();
		
		idSecuencialElementos = _rs.getLong("ID_SECUENCIAL_ELEMENTOS");
        idSecuencialElementosNull = _rs.wasNull();
		
		indCheck = _rs.getBoolean("IND_CHECK");
        indCheckNull = _rs.wasNull();
		
		codSitGrupo = _rs.getString("COD_SIT_GRUPO");
        codSitGrupoNull = _rs.wasNull();

        resetModifiedFlags();
	}

	/**
 	 * Recupera todos los datos de la tabla de la base de datos.
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
 	 * @return Objetos obtenidos (Vector con objetos CenopeIninSitGrupos).
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_ININ_SIT_GRUPOS ";
				
		if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
		
		if (_sort != null && _sort.trim().length() > 0) query = query + " ORDER BY " + _sort + " ";
		
		Statement myStatement = _connection.createStatement();

 		ResultSet ls_rs = myStatement.executeQuery(query);
		
		Vector myCenopeIninSitGruposes = new Vector();
		 		
 		while (ls_rs.next()) {
            CenopeIninSitGrupos myCenopeIninSitGrupos = new CenopeIninSitGrupos();
            myCenopeIninSitGrupos.loadResultSet(ls_rs);
			myCenopeIninSitGruposes.addElement(myCenopeIninSitGrupos);
		}
		
		ls_rs.close();
		myStatement.close();

		return myCenopeIninSitGruposes;
	}
	
	/**
 	 * Recupera todos los datos de la tabla de la base de datos.
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
 	 * @return Objetos obtenidos (un Iterator con objetos CenopeIninSitGrupos).
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_ININ_SIT_GRUPOS ";
				
		if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
		
		if (_sort != null && _sort.trim().length() > 0) query = query + " ORDER BY " + _sort + " ";
		
		Statement myStatement = _connection.createStatement();

 		ResultSet ls_rs = myStatement.executeQuery(query);
		
		ISQLIterator itCenopeIninSitGruposes = new SQLIterator(ls_rs);
		
		return itCenopeIninSitGruposes;
	}
	
	/**
 	 * Cuenta cuántos registros hay en base de datos que cumplan la condición SQL.
 	 * 
 	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
     * @param _where Cláusula WHERE en sentencia SQL.
	 * @return Número de registros cumpliendo el criterio.
	 * @throws SQLException Si ocurre algún error de SQL
 	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_ININ_SIT_GRUPOS ";
		
		if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
		
		Statement myStatement = _connection.createStatement();

 		ResultSet ls_rs = myStatement.executeQuery(query);
		
        ls_rs.next();

		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

		ls_rs.close();
		myStatement.close();
		
		return ll_recordCount;
	}

	/**
 	 * Calcula la suma de los valores de una columna con la condición SQL proporcionada.
 	 * 
 	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
     * @param _where Cláusula WHERE en sentencia SQL.
     * @param _columnName Nombre de columna del cálculo.
     * @return Suma de los valores de la columna solicitada.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_ININ_SIT_GRUPOS ";
		
		if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
		
		Statement myStatement = _connection.createStatement();

 		ResultSet ls_rs = myStatement.executeQuery(query);
		
        ls_rs.next();
        
		double ld_sumatory = ls_rs.getDouble("SUMATORY");

		ls_rs.close();
		myStatement.close();
		
		return ld_sumatory;
	}

	/**
 	 * Recupera valores de una función con la condición SQL proporcionada.
 	 * 
 	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
     * @param _where Cláusula WHERE en sentencia SQL.
     * @param _columnName Nombre del campo sobre el que calcular la función.
     * @param _function Nombre de la función a calcular.
     * @return Resultado de la función.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_ININ_SIT_GRUPOS ";
		
		if (_where != null && _where.trim().length() > 0) query = query + "WHERE " + _where + " ";
		
		Statement myStatement = _connection.createStatement();

 		ResultSet ls_rs = myStatement.executeQuery(query);
		
        Object obj_result = null;
		
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof Timestamp) {
            	    obj_result = new Date(((Timestamp) obj_result).getTime());
            }
        }

		ls_rs.close();
		myStatement.close();
		
		return obj_result;
	}
	
	/**
 	 * Recupera el valor máximo de una columna con la condición SQL proporcionada.
 	 * 
 	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
     * @param _where Cláusula WHERE en sentencia SQL.
     * @param _columnName Nombre del campo sobre el que calcular el MAX.
     * @return Valor máximo encontrado, o null si no hay registros que cumplan la condición SQL.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
 	 * Recupera el valor mínimo de una columna con la condición SQL proporcionada.
 	 * 
 	 * <p>La condición SQL puede ser proporcionada como una cadena vacía (sin condición).</p>
 	 * 
     * @param _connection Conexión donde ejecutar la sentencia.
     * @param _where Cláusula WHERE en sentencia SQL.
     * @param _columnName Nombre del campo sobre el que calcular el MIN.
     * @return Valor mínimo encontrado, o null si no hay registros que cumplan la condición SQL.
	 * @throws SQLException Si ocurre algún error de SQL.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}
	
	/**
 	 * Asigna un valor nuevo al campo del identificador por medio de la secuencia CENOPE_SEQ_ININ_SIT_GRUPOS.
 	 * 
 	 * <p>Este método debe invocarse siempre antes de llamar a insert().</p>
 	 * 
 	 * @param _connection Conexión donde ejecutar la sentencia.
 	 * @throws SQLException Si ocurre algún error de SQL.
 	 */
	public void newId(Connection _connection) throws SQLException {
		setIdIninSitGrupo(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_ININ_SIT_GRUPOS", this.getClass().getName(), _connection));
	}
	
	/**
 	 * Asigna un valor nuevo al campo del identificador por medio de la secuencia CENOPE_SEQ_ININ_SIT_GRUPOS,
 	 * usando una conexión obtenida del pool.
 	 * 
 	 * <p>Para mantener una posible transacción, es recomendable usar siempre el método newId(Connection).</p>
 	 * 
 	 * <p>Este método debe invocarse siempre antes de llamar a insert().</p>
 	 * 
 	 * @throws SQLException Si ocurre algún error de SQL.
 	 */
	public void newId() throws SQLException {
	    Pool refPool = Pool.getInstance();
	    Connection conn = null;
	    
	    try {
	        conn = refPool.getConnection();
	        newId(conn);
	    } finally {
	        if (conn != null) refPool.freeConnection(conn);
	    }
	}
	
	/**
	 * Implementación de ISQLIterator para CenopeIninSitGrupos.
	 * 
 	 * @see ISQLIterator
	 */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;
		
		public SQLIterator(ResultSet _rs) throws SQLException  {
			rs = _rs;
			ne = rs.next();
		}
		
		@Override
		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopeIninSitGrupos myCenopeIninSitGrupos = new CenopeIninSitGrupos();
				myCenopeIninSitGrupos.loadResultSet(rs);
				ne = rs.next();
				return myCenopeIninSitGrupos;
			}
			throw new NoSuchElementException();
		}
		
		@Override
		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}

	}

}
