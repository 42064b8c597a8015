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
 Clase que representa la tabla CENOPE_PTCC_REL_RIESGOS.
 Esta clase representa una conexion de bases de datos con la tabla CENOPE_PTCC_REL_RIESGOS, y permite ejecutar las acciones mas comunes sobre ella (añadir, eliminar, etc...).<br>
 Las operaciones se procesan con la conexion que reciben como primer atributo.<br>
 <br>
 @see isf.persistence.SQLLanguageHelper
 */
public class CenopePtccRelRiesgos {

	/**
	 Sentencia SQL para insertar en la tabla CENOPE_PTCC_REL_RIESGOS.
	 */
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_REL_RIESGOS(REL_RIESGOS,ID_PERM_TRABAJO,ID_RIESGO,COD_USUARIO_ACT,FEC_HOR_ACT,ESTADO_REL_RIESGO,OPTIMIST_LOCK) "
			+ "VALUES(?,?,?,?,?,?,?)";

	/**
	 Sentencia SQL para borrar de la tabla CENOPE_PTCC_REL_RIESGOS.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_REL_RIESGOS WHERE REL_RIESGOS=? AND OPTIMIST_LOCK=?";

	/**
	 Sentencia SQL para leer de la tabla CENOPE_PTCC_REL_RIESGOS.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_REL_RIESGOS WHERE REL_RIESGOS=?";

	/**
	 Campo REL_RIESGOS.
	 */
	private long relRiesgos;
	/**
	 Indica si el campo REL_RIESGOS es Null.
	 */
	private boolean relRiesgosNull = true;
	/**
	 Indica si el campo REL_RIESGOS ha sido modificado.
	 */
	private boolean relRiesgosModified = false;

	/**
	 Campo ID_PERM_TRABAJO.
	 */
	private long idPermTrabajo;
	/**
	 Indica si el campo ID_PERM_TRABAJO es Null.
	 */
	private boolean idPermTrabajoNull = true;
	/**
	 Indica si el campo ID_PERM_TRABAJO ha sido modificado.
	 */
	private boolean idPermTrabajoModified = false;

	/**
	 Campo ID_RIESGO.
	 */
	private long idRiesgo;
	/**
	 Indica si el campo ID_RIESGO es Null.
	 */
	private boolean idRiesgoNull = true;
	/**
	 Indica si el campo ID_RIESGO ha sido modificado.
	 */
	private boolean idRiesgoModified = false;

	/**
	 Campo COD_USUARIO_ACT.
	 */
	private String codUsuarioAct;
	/**
	 Indica si el campo COD_USUARIO_ACT es Null.
	 */
	private boolean codUsuarioActNull = true;
	/**
	 Indica si el campo COD_USUARIO_ACT ha sido modificado.
	 */
	private boolean codUsuarioActModified = false;

	/**
	 Campo FEC_HOR_ACT.
	 */
	private Date fecHorAct;
	/**
	 Indica si el campo FEC_HOR_ACT es Null.
	 */
	private boolean fecHorActNull = true;
	/**
	 Indica si el campo FEC_HOR_ACT ha sido modificado.
	 */
	private boolean fecHorActModified = false;

	/**
	 Campo OPTIMIST_LOCK.
	 */
	private long optimistLock;
	/**
	 Indica si el campo OPTIMIST_LOCK es Null.
	 */
	private boolean optimistLockNull = true;
	/**
	 Indica si el campo OPTIMIST_LOCK ha sido modificado.
	 */
	private boolean optimistLockModified = false;

	/**
	 Campo ESTADO_REL_RIESGO.
	 */
	private long estadoRelRiesgo;
	/**
	 Indica si el campo ESTADO_REL_RIESGO es Null.
	 */
	private boolean estadoRelRiesgoNull = true;
	/**
	 Indica si el campo ESTADO_REL_RIESGO ha sido modificado.
	 */
	private boolean estadoRelRiesgoModified = false;


	/**
	 Lee el valor del campo REL_RIESGOS.
	 @return long.
	 */
	public long getRelRiesgos() {
		return relRiesgos;
	}

	/**
	 Escribe el valor del campo REL_RIESGOS.
	 @param _relRiesgos Nuevo valor del campo.
	 */
	public void setRelRiesgos(long _relRiesgos) {
		relRiesgos = _relRiesgos;
		relRiesgosModified = true;
		relRiesgosNull = false;
	}

	/**
	 Pone el valor nulo en el campo REL_RIESGOS.
	 */
	public void setNullRelRiesgos() {
		relRiesgos = 0;
		relRiesgosModified = true;
		relRiesgosNull = true;
	}

	/**
	 hace una suma de los valores del campo REL_RIESGOS en función de un criterio.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio para filtrar los datos.
	 @return double.
	 @throws SQLException
	 */
	public static double sumRelRiesgos(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "REL_RIESGOS");
	}

	/**
	 Comprueba si el valor del campo REL_RIESGOS es nulo.
	 @return boolean.
	 */
	public boolean isNullRelRiesgos() {
		return this.relRiesgosNull;
	}

	/**
	 Lee el valor del campo ID_PERM_TRABAJO.
	 @return long.
	 */
	public long getIdPermTrabajo() {
		return idPermTrabajo;
	}

	/**
	 Escribe el valor del campo ID_PERM_TRABAJO.
	 @param _idPermTrabajo Nuevo valor del campo.
	 */
	public void setIdPermTrabajo(long _idPermTrabajo) {
		idPermTrabajo = _idPermTrabajo;
		idPermTrabajoModified = true;
		idPermTrabajoNull = false;
	}

	/**
	 Pone el valor nulo en el campo ID_PERM_TRABAJO.
	 */
	public void setNullIdPermTrabajo() {
		idPermTrabajo = 0;
		idPermTrabajoModified = true;
		idPermTrabajoNull = true;
	}

	/**
	 hace una suma de los valores del campo ID_PERM_TRABAJO en función de un criterio.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio para filtrar los datos.
	 @return double.
	 @throws SQLException
	 */
	public static double sumIdPermTrabajo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_PERM_TRABAJO");
	}

	/**
	 Comprueba si el valor del campo ID_PERM_TRABAJO es nulo.
	 @return boolean.
	 */
	public boolean isNullIdPermTrabajo() {
		return this.idPermTrabajoNull;
	}

	/**
	 Lee el valor del campo ID_RIESGO.
	 @return long.
	 */
	public long getIdRiesgo() {
		return idRiesgo;
	}

	/**
	 Escribe el valor del campo ID_RIESGO.
	 @param _idRiesgo Nuevo valor del campo.
	 */
	public void setIdRiesgo(long _idRiesgo) {
		idRiesgo = _idRiesgo;
		idRiesgoModified = true;
		idRiesgoNull = false;
	}

	/**
	 Pone el valor nulo en el campo ID_RIESGO.
	 */
	public void setNullIdRiesgo() {
		idRiesgo = 0;
		idRiesgoModified = true;
		idRiesgoNull = true;
	}

	/**
	 hace una suma de los valores del campo ID_RIESGO en función de un criterio.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio para filtrar los datos.
	 @return double.
	 @throws SQLException
	 */
	public static double sumIdRiesgo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ID_RIESGO");
	}

	/**
	 Comprueba si el valor del campo ID_RIESGO es nulo.
	 @return boolean.
	 */
	public boolean isNullIdRiesgo() {
		return this.idRiesgoNull;
	}

	/**
	 Lee el valor del campo COD_USUARIO_ACT.
	 Devuelve una cadena vacia si el valor es nulo o la cadena "null".
	 @return String.
	 */
	public String getCodUsuarioAct() {
		if(this.codUsuarioAct == null)
			return "";
		if(this.codUsuarioAct.equals("null"))
			return "";
		return codUsuarioAct;
	}

	/**
	 Escribe el valor del campo COD_USUARIO_ACT.
	 @param _codUsuarioAct Nuevo valor del campo.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct) {
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/**
	 Pone el valor nulo en el campo COD_USUARIO_ACT.
	 */
	public void setNullCodUsuarioAct() {
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/**
	 Comprueba si el valor del campo COD_USUARIO_ACT es nulo.
	 @return boolean.
	 */
	public boolean isNullCodUsuarioAct() {
		return this.codUsuarioActNull;
	}

	/**
	 Lee el valor del campo FEC_HOR_ACT.
	 @return Date.
	 */
	public Date getFecHorAct() {
		return fecHorAct;
	}

	/**
	 Escribe el valor del campo FEC_HOR_ACT.
	 Este metodo elimina la parte de tiempo de la fecha, asi que si quiere conservarla use el metodo setFecHorActExtended.
	 @param _fecHorAct Nuevo valor del campo.
	 @see #setFecHorActExtended(java.sql.Date)
	 */
	public void setFecHorAct(Date _fecHorAct) {
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 Escribe el valor del campo FEC_HOR_ACT.
	 Este metodo conserva la logitud del tipo de dato recibido como parametro.
	 @param _fecHorAct Nuevo valor del campo.
	 @see #setFecHorAct(java.sql.Date)
	 */
	public void setFecHorActExtended(Date _fecHorAct) {
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 Pone el valor nulo en el campo FEC_HOR_ACT.
	 */
	public void setNullFecHorAct() {
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/**
	 Comprueba si el valor del campo FEC_HOR_ACT es nulo.
	 @return boolean.
	 */
	public boolean isNullFecHorAct() {
		return this.fecHorActNull;
	}

	/**
	 Lee el valor del campo OPTIMIST_LOCK.
	 @return long.
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 Escribe el valor del campo OPTIMIST_LOCK.
	 @param _optimistLock Nuevo valor del campo.
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 Pone el valor nulo en el campo OPTIMIST_LOCK.
	 */
	public void setNullOptimistLock() {
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 hace una suma de los valores del campo OPTIMIST_LOCK en función de un criterio.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio para filtrar los datos.
	 @return double.
	 @throws SQLException
	 */
	public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 Comprueba si el valor del campo OPTIMIST_LOCK es nulo.
	 @return boolean.
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 Lee el valor del campo ESTADO_REL_RIESGO.
	 @return long.
	 */
	public long getEstadoRelRiesgo() {
		return estadoRelRiesgo;
	}

	/**
	 Escribe el valor del campo ESTADO_REL_RIESGO.
	 @param _estadoRelRiesgo Nuevo valor del campo.
	 */
	public void setEstadoRelRiesgo(long _estadoRelRiesgo) {
		estadoRelRiesgo = _estadoRelRiesgo;
		estadoRelRiesgoModified = true;
		estadoRelRiesgoNull = false;
	}

	/**
	 Pone el valor nulo en el campo ESTADO_REL_RIESGO.
	 */
	public void setNullEstadoRelRiesgo() {
		estadoRelRiesgo = 0;
		estadoRelRiesgoModified = true;
		estadoRelRiesgoNull = true;
	}

	/**
	 hace una suma de los valores del campo ESTADO_REL_RIESGO en función de un criterio.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio para filtrar los datos.
	 @return double.
	 @throws SQLException
	 */
	public static double sumEstadoRelRiesgo(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where, "ESTADO_REL_RIESGO");
	}

	/**
	 Comprueba si el valor del campo ESTADO_REL_RIESGO es nulo.
	 @return boolean.
	 */
	public boolean isNullEstadoRelRiesgo() {
		return this.estadoRelRiesgoNull;
	}

	/**
	 Crea un nuevo objeto de esta clase y copia en el los valores de este objeto.
	 @return CenopePtccRelRiesgos.
	 */
	public CenopePtccRelRiesgos copy() {
		CenopePtccRelRiesgos newObj = new CenopePtccRelRiesgos();
		if(relRiesgosNull)
			newObj.setNullRelRiesgos();
		else
			newObj.setRelRiesgos(this.getRelRiesgos());
		if(idPermTrabajoNull)
			newObj.setNullIdPermTrabajo();
		else
			newObj.setIdPermTrabajo(this.getIdPermTrabajo());
		if(idRiesgoNull)
			newObj.setNullIdRiesgo();
		else
			newObj.setIdRiesgo(this.getIdRiesgo());
		if(codUsuarioActNull)
			newObj.setNullCodUsuarioAct();
		else
			newObj.setCodUsuarioAct(this.getCodUsuarioAct());
		if(fecHorActNull)
			newObj.setNullFecHorAct();
		else
			newObj.setFecHorActExtended(this.getFecHorAct());
		if(optimistLockNull)
			newObj.setNullOptimistLock();
		else
			newObj.setOptimistLock(this.getOptimistLock());
		if(estadoRelRiesgoNull)
			newObj.setNullEstadoRelRiesgo();
		else
			newObj.setEstadoRelRiesgo(this.getEstadoRelRiesgo());
		return newObj;
	}

	/**
	 Este metodo pone todas las flags internas de modificacion a false.
	 */
	protected void resetModifiedFlags() {
		relRiesgosModified = false;
		idPermTrabajoModified = false;
		idRiesgoModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		estadoRelRiesgoModified = false;
	}

	/**
	 Este metodo pone todas las flags internas de modificacion a true.
	 */
	protected void setModifiedFlags() {
		relRiesgosModified = true;
		idPermTrabajoModified = true;
		idRiesgoModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		estadoRelRiesgoModified = true;
	}

	/**
	 Inserta un nuevo registro en la tabla correspondiente (CENOPE_PTCC_REL_RIESGOS) de esta misma clase.
	 Solo se incluyen en la insercion los campos modificados.
	 Si se produce algun error devuelve un SQLException, tambien se devuelve esta excepción cuando se intenta guardar un registro con alguna clave ya existente.
	 @param _connection Conexión a utilizar.
	 @return boolean.
	 @throws SQLException
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns = new StringBuffer(112);
		StringBuffer strValues = new StringBuffer(21);
		char cFirstTime = ' ';
		if(relRiesgosModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("REL_RIESGOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idPermTrabajoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PERM_TRABAJO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(idRiesgoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_RIESGO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(codUsuarioActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_USUARIO_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(fecHorActModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_HOR_ACT");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}
		if(estadoRelRiesgoModified) {
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ESTADO_REL_RIESGO");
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
		StringBuffer strSentence = new StringBuffer(47 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PTCC_REL_RIESGOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if(relRiesgosModified) {
				if(relRiesgosNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.relRiesgos);
				iIndex++;
			}
			if(idPermTrabajoModified) {
				if(idPermTrabajoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idPermTrabajo);
				iIndex++;
			}
			if(idRiesgoModified) {
				if(idRiesgoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.idRiesgo);
				iIndex++;
			}
			if(codUsuarioActModified) {
				if(codUsuarioActNull)
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else
					ps.setString(iIndex, this.codUsuarioAct);
				iIndex++;
			}
			if(fecHorActModified) {
				if(fecHorActNull)
					ps.setNull(iIndex, java.sql.Types.DATE);
				else
					ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
				iIndex++;
			}
			if(estadoRelRiesgoModified) {
				if(estadoRelRiesgoNull)
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else
					ps.setLong(iIndex, this.estadoRelRiesgo);
				iIndex++;
			}
			ps.setLong(iIndex, 1);//optimistLock
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if(ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 Inserta un nuevo registro en la tabla correspondiente (CENOPE_PTCC_REL_RIESGOS) de esta misma clase.
	 Este metodo incluye todos los campos, incluso los marcados a null.
	 <b>NO UTILICE ESTE METODO SI NO SABE LO QUE HACE</b>. Usar insert() es siempre mas recomendable.
	 Si se produce algun error devuelve un SQLException, tambien se devuelve esta excepción cuando se intenta guardar un registro con alguna clave ya existente.
	 @param _connection Conexión a utilizar.
	 @return boolean.
	 @throws SQLException
	 @see #insert(Connection)
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(relRiesgosNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.relRiesgos);
			iIndex++;
			if(idPermTrabajoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idPermTrabajo);
			iIndex++;
			if(idRiesgoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.idRiesgo);
			iIndex++;
			if(codUsuarioActNull)
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else
				ps.setString(iIndex, this.codUsuarioAct);
			iIndex++;
			if(fecHorActNull)
				ps.setNull(iIndex, java.sql.Types.DATE);
			else
				ps.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
			iIndex++;
			if(estadoRelRiesgoNull)
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else
				ps.setLong(iIndex, this.estadoRelRiesgo);
			iIndex++;

			ps.setLong(iIndex, 1);//optimistLock
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if(ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 Actualiza el registro correspondiente de la tabla CENOPE_PTCC_REL_RIESGOS, con los valores actuales de los campos de esta clase. Tenga especial cuidado con los campos cuyos valores estan en null e inicializelos si es necesario.
	 Solo se tendran en cuenta en la actualizacion los campos modificados, y se eliminara cualquier valor para todos los campos que se marcaron como nulos utilizando el metodo setNull().
	 Si se produce algun error devuelve un SQLException.
	 @param _connection Conexión a utilizar.
	 @return boolean.
	 @throws SQLException
	 @throws GcgcCorruptedRegisterException
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(126);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock=1;// Si al subir pasa de 99, lo pongo a 1

		//Construyo la sentencia query
		if(relRiesgosModified) {
			strSet.append(cFirstTime);
			strSet.append("REL_RIESGOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idPermTrabajoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_PERM_TRABAJO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(idRiesgoModified) {
			strSet.append(cFirstTime);
			strSet.append("ID_RIESGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(codUsuarioActModified) {
			strSet.append(cFirstTime);
			strSet.append("COD_USUARIO_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(fecHorActModified) {
			strSet.append(cFirstTime);
			strSet.append("FEC_HOR_ACT");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if(estadoRelRiesgoModified) {
			strSet.append(cFirstTime);
			strSet.append("ESTADO_REL_RIESGO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");
		if(hasColumnToUpdate) {
			//Construyo la sentencia completa
			StringBuffer strSentence = new StringBuffer(75 + strSet.length());
			strSentence.append("UPDATE CENOPE_PTCC_REL_RIESGOS SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE REL_RIESGOS=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			//Paso los datos, y preparo el la instrucción para ser ejecutada.
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(relRiesgosModified) {
					if(relRiesgosNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.relRiesgos);
					iIndex++;
				}
				if(idPermTrabajoModified) {
					if(idPermTrabajoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idPermTrabajo);
					iIndex++;
				}
				if(idRiesgoModified) {
					if(idRiesgoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.idRiesgo);
					iIndex++;
				}
				if(codUsuarioActModified) {
					if(codUsuarioActNull)
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else
						psUpdate.setString(iIndex, this.codUsuarioAct);
					iIndex++;
				}
				if(fecHorActModified) {
					if(fecHorActNull)
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					else
						psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(fecHorAct.getTime()));
					iIndex++;
				}
				if(estadoRelRiesgoModified) {
					if(estadoRelRiesgoNull)
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else
						psUpdate.setLong(iIndex, this.estadoRelRiesgo);
					iIndex++;
				}
				if(optimistLock < 99)
					lNextOptimistLock=optimistLock+1;
				else
					lNextOptimistLock=1;

				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;

				//Preparo la clave primaria
				psUpdate.setLong(iIndex, this.relRiesgos);
				iIndex++;

				//y el bloqueo optimista
				psUpdate.setLong(iIndex, this.optimistLock);
				if(psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_REL_RIESGOS");
				}
			} finally {
				if(psUpdate != null) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 Borra el registro correspondiente de la tabla CENOPE_PTCC_REL_RIESGOS, segun la clave primaria establecida.
	 Si se produce algun error devuelve un SQLException.
	 @param _connection Conexión a utilizar.
	 @return boolean.
	 @throws SQLException
	 @throws GcgcCorruptedRegisterException
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, this.relRiesgos);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PTCC_REL_RIESGOS");
			}
		} finally {
			if(ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();//Todos los campos pasan a contar como modificados.
		return true;
	}

	/**
	 Lee el registro correspondiente de la tabla CENOPE_PTCC_REL_RIESGOS, generando un objeto de esta misma clase con el resultado.
	 @param _connection Conexión a utilizar.
	 @param _relRiesgos long que sustituirá al comodin en la sentencia SQL.
	 @return CenopePtccRelRiesgos, o null si no existe el registro.
	 @throws SQLException
	 */
	public static CenopePtccRelRiesgos read(Connection _connection, long _relRiesgos) throws SQLException {
		CenopePtccRelRiesgos refCenopePtccRelRiesgos = new CenopePtccRelRiesgos();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _relRiesgos);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if(rs.next()) {
			refCenopePtccRelRiesgos.loadResultSet(rs);
		} else {
			refCenopePtccRelRiesgos = null;
		}
		ps.close();
		return refCenopePtccRelRiesgos;
	}

	/**
	 Carga los datos de la fila actual de un ResultSet en esta clase.
	 @param _rs ResultSet usado para inicializar la clase de datos.
	 @throws SQLException
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		this.relRiesgos                  = _rs.getLong("REL_RIESGOS");
		this.relRiesgosNull              = _rs.wasNull();
		this.idPermTrabajo               = _rs.getLong("ID_PERM_TRABAJO");
		this.idPermTrabajoNull           = _rs.wasNull();
		this.idRiesgo                    = _rs.getLong("ID_RIESGO");
		this.idRiesgoNull                = _rs.wasNull();
		this.codUsuarioAct               = _rs.getString("COD_USUARIO_ACT");
		this.codUsuarioActNull           = _rs.wasNull();
		if(_rs.getDate("FEC_HOR_ACT") != null) {
			this.fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			this.fecHorAct = null;
		}
		this.fecHorActNull               = _rs.wasNull();
		this.optimistLock                = _rs.getLong("OPTIMIST_LOCK");
		this.optimistLockNull            = _rs.wasNull();
		this.estadoRelRiesgo             = _rs.getLong("ESTADO_REL_RIESGO");
		this.estadoRelRiesgoNull         = _rs.wasNull();
		//Los valores recien leidos no cuentan como modificados.
		resetModifiedFlags();
	}

	/**
	 Devuelve un vector con los registros de la tabla CENOPE_PTCC_REL_RIESGOS que cumplen el criterio.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio de seleccion de registros.
	 @param _sort Criterio de ordenación.
	 @return Vector.
	 @throws SQLException
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_REL_RIESGOS ";
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePtccRelRiesgoses = new Vector();
		while(ls_rs.next()) {
			CenopePtccRelRiesgos myCenopePtccRelRiesgos = new CenopePtccRelRiesgos();
			myCenopePtccRelRiesgos.loadResultSet(ls_rs);
			myCenopePtccRelRiesgoses.addElement(myCenopePtccRelRiesgos);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePtccRelRiesgoses;
	}

	/**
	 Devuelve un iterador para una consulta de registros de esta tabla.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio de seleccion de registros.
	 @param _sort Criterio de ordenación.
	 @return ISQLIterator.
	 @throws SQLException
	 @see isf.persistence.ISQLIterator
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query = "SELECT * FROM CENOPE_PTCC_REL_RIESGOS ";
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePtccRelRiesgoses = new SQLIterator(ls_rs);
		return itCenopePtccRelRiesgoses;
	}

	/**
	 Devuelve un long con el recuento de los registros de la tabla CENOPE_PTCC_REL_RIESGOS.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio de seleccion de registros.
	 @return long.
	 @throws SQLException
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_REL_RIESGOS ";
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();//Sacamos el recuento de datos
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 Suma los valores el valor del campo en funcion del criterio establecido.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio de seleccion de registros.
	 @param _columnName Nombre de la columna que se va a sumar.
	 @return double.
	 @throws SQLException
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_REL_RIESGOS ";
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();//Sacamos la suma
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	/**
	 Funcion generica para emplear funciones de agrupacion de datos (min, max, etc.).
	 @param _connection Conexión a utilizar.
	 @param _where Criterio de seleccion de registros.
	 @param _columnName Nombre de la columna que se va a usar.
	 @param _function Nombre de la función a usar.
	 @return Object.
	 @throws SQLException
	 */
	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PTCC_REL_RIESGOS ";
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {//Sacamos el resultado de la funcion
			obj_result = ls_rs.getObject("CALCULATION");
			if(obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal)obj_result).doubleValue());
			} else if(obj_result instanceof Timestamp) {
				obj_result = new Date(((Timestamp)obj_result).getTime());
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	/**
	 Devuelve el valor más alto para el campo en funcion del criterio establecido.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio de seleccion de registros.
	 @param _columnName Nombre de la columna cuyo valor se necesita.
	 @return Object y sera necesario hacer un cast al tipo correspondiente.
	 @throws SQLException
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 Devuelve el valor más bajo del campo en funcion del criterio establecido.
	 @param _connection Conexión a utilizar.
	 @param _where Criterio de seleccion de registros.
	 @param _columnName Nombre de la columna cuyo valor se necesita.
	 @return Object y sera necesario hacer un cast al tipo correspondiente.
	 @throws SQLException
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 <CODE>newId</CODE> funcion para obtener un nuevo id. unico de la SEQUENCE.
	 @param _connection Conexión a utilizar.
	 @throws SQLException
	 @see isf.db.SequenceGeneratorManager
	 */
	public void newId(Connection _connection) throws SQLException {
		setRelRiesgos((SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PTCC_REL_RIESGOS", getClass().getName(), _connection)));
	}

	/**
	 Genera un ID en base a la secuencia configurada, usando una conexion del pool.
	 @throws SQLException
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if(conn != null)
				refPool.freeConnection(conn);
		}
	}

	/**
	 Esta clase es una reimplementacion de ISQLIterador.
	 @see isf.persistence.ISQLIterator
	 */
	protected static class SQLIterator implements ISQLIterator {

		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if(hasNext()) {
				CenopePtccRelRiesgos myCenopePtccRelRiesgos = new CenopePtccRelRiesgos();
				myCenopePtccRelRiesgos.loadResultSet(rs);
				ne = rs.next();
				return myCenopePtccRelRiesgos;
			}
			throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
