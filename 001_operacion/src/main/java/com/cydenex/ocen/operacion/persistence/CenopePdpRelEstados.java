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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Objeto persistible <code>CenopePdpRelEstados</code> de la tabla CENOPE_PDP_REL_ESTADOS
 *
 */
public class CenopePdpRelEstados {
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_REL_ESTADOS(ID_PDP_REL_ESTADOS,UPDATE_PROGRAM,UPDATE_USER,UPDATE_DATE_TS,CREATE_DATE_TS,ID_PDP_ESTADO_INICIAL,ID_PDP_ESTADO_FINAL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)"; //$NON-NLS-1$
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_REL_ESTADOS WHERE ID_PDP_REL_ESTADOS=? AND OPTIMIST_LOCK=?"; //$NON-NLS-1$
	private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_REL_ESTADOS WHERE ID_PDP_REL_ESTADOS=?"; //$NON-NLS-1$


	/**
	 *  Clase interna para implementar el iterador en el resultado de las querys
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
			if (this.hasNext()) {
				CenopePdpRelEstados myCenopePdpRelEstados;

				myCenopePdpRelEstados = new CenopePdpRelEstados();
				myCenopePdpRelEstados.loadResultSet(rs);
				ne = rs.next();
				return myCenopePdpRelEstados;
			}
			throw new NoSuchElementException();
		}

		public void close() throws SQLException {
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}


	private long idPdpRelEstados;
	private boolean idPdpRelEstadosNull = true;
	private boolean idPdpRelEstadosModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	private Timestamp updateDateTs;
	private boolean updateDateTsNull = true;
	private boolean updateDateTsModified = false;

	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private long idPdpEstadoInicial;
	private boolean idPdpEstadoInicialNull = true;
	private boolean idPdpEstadoInicialModified = false;

	private long idPdpEstadoFinal;
	private boolean idPdpEstadoFinalNull = true;
	private boolean idPdpEstadoFinalModified = false;


	/**
	 * Retorna <code>Long</code> con el idPdpRelEstados
	 *
	 * @return  Long idPdpRelEstados
	 */
	public long getIdPdpRelEstados() {
		return idPdpRelEstados;
	}

	/**
	 * Actualiza <code>Long</code> con el idPdpRelEstados
	 *
	 * @param _idPdpRelEstados  Long idPdpRelEstados
	 */
	public void setIdPdpRelEstados(long _idPdpRelEstados) {
		this.idPdpRelEstados = _idPdpRelEstados;
		this.idPdpRelEstadosModified = true;
		this.idPdpRelEstadosNull = false;
	}

	/**
	 * Actualiza el campo idPdpRelEstados a NULL
	 */
	public void setNullIdPdpRelEstados() {
		this.idPdpRelEstados = 0;
		this.idPdpRelEstadosModified = true;
		this.idPdpRelEstadosNull = true;
	}

    /**
     * Calcula la suma del campo idPdpRelEstados de la tabla CENOPE_PDP_REL_ESTADOS para el conjunto de registros que cumplen lo establecido en la cl&aacute;usula where
     *
     * @param _connection Conexi&oacute;n a Base de Datos
     * @param _where Clausula que ser&aacute; utilizada en la sentencia SQL
     *
     * @return  suma del campo idPdpRelEstados
     */
    public static double sumIdPdpRelEstados(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where,"ID_PDP_REL_ESTADOS"); //$NON-NLS-1$
	}

	/**
	 * Verifica si el campo idPdpRelEstados es nulo
	 */
	public boolean isNullIdPdpRelEstados() {
		return this.idPdpRelEstadosNull;
	}

	/**
	 * Retorna <code>String</code> con el updateProgram
	 *
	 * @return  String updateProgram
	 */
	public String getUpdateProgram() {
		if(updateProgram == null) return ""; //$NON-NLS-1$
		if(updateProgram.equals("null")) return ""; //$NON-NLS-1$
		return updateProgram;
	}

	/**
	 * Actualiza <code>String</code> con el updateProgram
	 *
	 * @param _updateProgram  String updateProgram
	 */
	public void setUpdateProgram(String _updateProgram) {
		this.updateProgram = _updateProgram;
		this.updateProgramModified = true;
		this.updateProgramNull = (this.updateProgram==null?true:false);
	}

	/**
	 * Actualiza el campo updateProgram a NULL
	 */
	public void setNullUpdateProgram() {
		this.updateProgram = null;
		this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	/**
	 * Verifica si el campo updateProgram es nulo
	 */
	public boolean isNullUpdateProgram() {
		return this.updateProgramNull;
	}

	/**
	 * Retorna <code>String</code> con el updateUser
	 *
	 * @return  String updateUser
	 */
	public String getUpdateUser() {
		if(updateUser == null) return ""; //$NON-NLS-1$
		if(updateUser.equals("null")) return ""; //$NON-NLS-1$
		return updateUser;
	}

	/**
	 * Actualiza <code>String</code> con el updateUser
	 *
	 * @param _updateUser  String updateUser
	 */
	public void setUpdateUser(String _updateUser) {
		this.updateUser = _updateUser;
		this.updateUserModified = true;
		this.updateUserNull = (this.updateUser==null?true:false);
	}

	/**
	 * Actualiza el campo updateUser a NULL
	 */
	public void setNullUpdateUser() {
		this.updateUser = null;
		this.updateUserModified = true;
		this.updateUserNull = true;
	}

	/**
	 * Verifica si el campo updateUser es nulo
	 */
	public boolean isNullUpdateUser() {
		return this.updateUserNull;
	}

	/**
	 * Retorna <code>Timestamp</code> con el updateDateTs
	 *
	 * @return  Timestamp updateDateTs
	 */
	public Timestamp getUpdateDateTs() {
		return updateDateTs;
	}

	/**
	 * Actualiza <code>Timestamp</code> con el updateDateTs
	 *
	 * @param _updateDateTs  Timestamp updateDateTs
	 */
	public void setUpdateDateTs(Timestamp _updateDateTs) {
		this.updateDateTs = _updateDateTs;
		this.updateDateTsModified = true;
		this.updateDateTsNull = (this.updateDateTs==null?true:false);
	}

	/**
	 * Actualiza el campo updateDateTs a NULL
	 */
	public void setNullUpdateDateTs() {
		this.updateDateTs = null;
		this.updateDateTsModified = true;
		this.updateDateTsNull = true;
	}

	/**
	 * Verifica si el campo updateDateTs es nulo
	 */
	public boolean isNullUpdateDateTs() {
		return this.updateDateTsNull;
	}

	/**
	 * Retorna <code>Timestamp</code> con el createDateTs
	 *
	 * @return  Timestamp createDateTs
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	/**
	 * Actualiza <code>Timestamp</code> con el createDateTs
	 *
	 * @param _createDateTs  Timestamp createDateTs
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		this.createDateTs = _createDateTs;
		this.createDateTsModified = true;
		this.createDateTsNull = (this.createDateTs==null?true:false);
	}

	/**
	 * Actualiza el campo createDateTs a NULL
	 */
	public void setNullCreateDateTs() {
		this.createDateTs = null;
		this.createDateTsModified = true;
		this.createDateTsNull = true;
	}

	/**
	 * Verifica si el campo createDateTs es nulo
	 */
	public boolean isNullCreateDateTs() {
		return this.createDateTsNull;
	}

	/**
	 * Retorna <code>Long</code> con el optimistLock
	 *
	 * @return  Long optimistLock
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Actualiza <code>Long</code> con el optimistLock
	 *
	 * @param _optimistLock  Long optimistLock
	 */
	public void setOptimistLock(long _optimistLock) {
		this.optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Actualiza el campo optimistLock a NULL
	 */
	public void setNullOptimistLock() {
		this.optimistLock = 0;
		this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

    /**
     * Calcula la suma del campo optimistLock de la tabla CENOPE_PDP_REL_ESTADOS para el conjunto de registros que cumplen lo establecido en la cl&aacute;usula where
     *
     * @param _connection Conexi&oacute;n a Base de Datos
     * @param _where Clausula que ser&aacute; utilizada en la sentencia SQL
     *
     * @return  suma del campo optimistLock
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where,"OPTIMIST_LOCK"); //$NON-NLS-1$
	}

	/**
	 * Verifica si el campo optimistLock es nulo
	 */
	public boolean isNullOptimistLock() {
		return this.optimistLockNull;
	}

	/**
	 * Retorna <code>Long</code> con el idPdpEstadoInicial
	 *
	 * @return  Long idPdpEstadoInicial
	 */
	public long getIdPdpEstadoInicial() {
		return idPdpEstadoInicial;
	}

	/**
	 * Actualiza <code>Long</code> con el idPdpEstadoInicial
	 *
	 * @param _idPdpEstadoInicial  Long idPdpEstadoInicial
	 */
	public void setIdPdpEstadoInicial(long _idPdpEstadoInicial) {
		this.idPdpEstadoInicial = _idPdpEstadoInicial;
		this.idPdpEstadoInicialModified = true;
		this.idPdpEstadoInicialNull = false;
	}

	/**
	 * Actualiza el campo idPdpEstadoInicial a NULL
	 */
	public void setNullIdPdpEstadoInicial() {
		this.idPdpEstadoInicial = 0;
		this.idPdpEstadoInicialModified = true;
		this.idPdpEstadoInicialNull = true;
	}

    /**
     * Calcula la suma del campo idPdpEstadoInicial de la tabla CENOPE_PDP_REL_ESTADOS para el conjunto de registros que cumplen lo establecido en la cl&aacute;usula where
     *
     * @param _connection Conexi&oacute;n a Base de Datos
     * @param _where Clausula que ser&aacute; utilizada en la sentencia SQL
     *
     * @return  suma del campo idPdpEstadoInicial
     */
    public static double sumIdPdpEstadoInicial(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where,"ID_PDP_ESTADO_INICIAL"); //$NON-NLS-1$
	}

	/**
	 * Verifica si el campo idPdpEstadoInicial es nulo
	 */
	public boolean isNullIdPdpEstadoInicial() {
		return this.idPdpEstadoInicialNull;
	}

	/**
	 * Retorna <code>Long</code> con el idPdpEstadoFinal
	 *
	 * @return  Long idPdpEstadoFinal
	 */
	public long getIdPdpEstadoFinal() {
		return idPdpEstadoFinal;
	}

	/**
	 * Actualiza <code>Long</code> con el idPdpEstadoFinal
	 *
	 * @param _idPdpEstadoFinal  Long idPdpEstadoFinal
	 */
	public void setIdPdpEstadoFinal(long _idPdpEstadoFinal) {
		this.idPdpEstadoFinal = _idPdpEstadoFinal;
		this.idPdpEstadoFinalModified = true;
		this.idPdpEstadoFinalNull = false;
	}

	/**
	 * Actualiza el campo idPdpEstadoFinal a NULL
	 */
	public void setNullIdPdpEstadoFinal() {
		this.idPdpEstadoFinal = 0;
		this.idPdpEstadoFinalModified = true;
		this.idPdpEstadoFinalNull = true;
	}

    /**
     * Calcula la suma del campo idPdpEstadoFinal de la tabla CENOPE_PDP_REL_ESTADOS para el conjunto de registros que cumplen lo establecido en la cl&aacute;usula where
     *
     * @param _connection Conexi&oacute;n a Base de Datos
     * @param _where Clausula que ser&aacute; utilizada en la sentencia SQL
     *
     * @return  suma del campo idPdpEstadoFinal
     */
    public static double sumIdPdpEstadoFinal(Connection _connection, String _where) throws SQLException {
		return sumByCriteria(_connection, _where,"ID_PDP_ESTADO_FINAL"); //$NON-NLS-1$
	}

	/**
	 * Verifica si el campo idPdpEstadoFinal es nulo
	 */
	public boolean isNullIdPdpEstadoFinal() {
		return this.idPdpEstadoFinalNull;
	}



	/**
	 * Crea un nuevo objeto con los valores de este objeto
	 *
	 * @return  Objeto copia
	 */
	public CenopePdpRelEstados copy() {
		CenopePdpRelEstados newObj = new CenopePdpRelEstados();

		if(this.idPdpRelEstadosNull) newObj.setNullIdPdpRelEstados();
		else newObj.setIdPdpRelEstados(getIdPdpRelEstados());
		if(this.updateProgramNull) newObj.setNullUpdateProgram();
		else newObj.setUpdateProgram(getUpdateProgram());
		if(this.updateUserNull) newObj.setNullUpdateUser();
		else newObj.setUpdateUser(getUpdateUser());
		if(this.updateDateTsNull) newObj.setNullUpdateDateTs();
		else newObj.setUpdateDateTs(getUpdateDateTs());
		if(this.createDateTsNull) newObj.setNullCreateDateTs();
		else newObj.setCreateDateTs(getCreateDateTs());
		if(this.optimistLockNull) newObj.setNullOptimistLock();
		else newObj.setOptimistLock(getOptimistLock());
		if(this.idPdpEstadoInicialNull) newObj.setNullIdPdpEstadoInicial();
		else newObj.setIdPdpEstadoInicial(getIdPdpEstadoInicial());
		if(this.idPdpEstadoFinalNull) newObj.setNullIdPdpEstadoFinal();
		else newObj.setIdPdpEstadoFinal(getIdPdpEstadoFinal());
		return newObj;
	}

	/**
	 * Resetea los flags de campos modificados en el objeto o en una transacci&oacute;n
	 */
	protected void resetModifiedFlags() {
		this.idPdpRelEstadosModified = false;
		this.updateProgramModified = false;
		this.updateUserModified = false;
		this.updateDateTsModified = false;
		this.createDateTsModified = false;
		this.optimistLockModified = false;
		this.idPdpEstadoInicialModified = false;
		this.idPdpEstadoFinalModified = false;
	}


	/**
	 * Setea los flags de campos modificados en el objeto o en una transacci&oacute;n
	 */
	protected void setModifiedFlags() {
		this.idPdpRelEstadosModified = true;
		this.updateProgramModified = true;
		this.updateUserModified = true;
		this.updateDateTsModified = true;
		this.createDateTsModified = true;
		this.optimistLockModified = true;
		this.idPdpEstadoInicialModified = true;
		this.idPdpEstadoFinalModified = true;
	}


	/**
	 * Inserta el objeto en la base de datos considerando solo los campos modificados
	 *
	 * @exception SQLException en caso de error
	 */
	public boolean insert(Connection _connection) throws SQLException {
		StringBuffer strColumns;
		StringBuffer strValues;
		StringBuffer strSentence;
		char cFirstTime = ' ';

		strColumns = new StringBuffer(143 + 5);
		strValues = new StringBuffer(19 + 5);
		if(this.idPdpRelEstadosModified) {
			strColumns.append(cFirstTime); strColumns.append('"').append("ID_PDP_REL_ESTADOS").append('"');
			strValues.append(cFirstTime); strValues.append('?');cFirstTime=',';
		}
		if(this.updateProgramModified) {
			strColumns.append(cFirstTime); strColumns.append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime); strValues.append('?');cFirstTime=',';
		}
		if(this.updateUserModified) {
			strColumns.append(cFirstTime); strColumns.append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime); strValues.append('?');cFirstTime=',';
		}
		if(this.updateDateTsModified) {
			strColumns.append(cFirstTime); strColumns.append('"').append("UPDATE_DATE_TS").append('"');
			strValues.append(cFirstTime); strValues.append('?');cFirstTime=',';
		}
		if(this.createDateTsModified) {
			strColumns.append(cFirstTime); strColumns.append('"').append("CREATE_DATE_TS").append('"');
			strValues.append(cFirstTime); strValues.append('?');cFirstTime=',';
		}
		if(this.idPdpEstadoInicialModified) {
			strColumns.append(cFirstTime); strColumns.append('"').append("ID_PDP_ESTADO_INICIAL").append('"');
			strValues.append(cFirstTime); strValues.append('?');cFirstTime=',';
		}
		if(this.idPdpEstadoFinalModified) {
			strColumns.append(cFirstTime); strColumns.append('"').append("ID_PDP_ESTADO_FINAL").append('"');
			strValues.append(cFirstTime); strValues.append('?');cFirstTime=',';
		}
		strColumns.append(cFirstTime); strColumns.append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime); strValues.append('?');cFirstTime=',';

		strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PDP_REL_ESTADOS("); //$NON-NLS-1$
		strSentence.append(strColumns);
		strSentence.append(") VALUES ("); //$NON-NLS-1$
		strSentence.append(strValues);
		strSentence.append(")"); //$NON-NLS-1$
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if(this.idPdpRelEstadosModified) {
				if(this.idPdpRelEstadosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idPdpRelEstados);
				iIndex++;
			}
			if(this.updateProgramModified) {
				if(this.updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, updateProgram);
				iIndex++;
			}
			if(this.updateUserModified) {
				if(this.updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
				else ps.setString(iIndex, updateUser);
				iIndex++;
			}
			if(this.updateDateTsModified) {
				if(this.updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else ps.setTimestamp(iIndex, updateDateTs);
				iIndex++;
			}
			if(this.createDateTsModified) {
				if(this.createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				else ps.setTimestamp(iIndex, createDateTs);
				iIndex++;
			}
			if(this.idPdpEstadoInicialModified) {
				if(this.idPdpEstadoInicialNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idPdpEstadoInicial);
				iIndex++;
			}
			if(this.idPdpEstadoFinalModified) {
				if(this.idPdpEstadoFinalNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
				else ps.setLong(iIndex, idPdpEstadoFinal);
				iIndex++;
			}
			ps.setLong(iIndex, 1);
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
	 * Inserta el objeto en la base de datos considerando todos los campos
	 *
	 * @exception SQLException en caso de error
	 */
	public boolean insertAll(Connection _connection) throws SQLException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if(this.idPdpRelEstadosNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idPdpRelEstados);
			iIndex++;
			if(this.updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, updateProgram);
			iIndex++;
			if(this.updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR);
			else ps.setString(iIndex, updateUser);
			iIndex++;
			if(this.updateDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
			iIndex++;
			if(this.createDateTsNull) ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			else ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
			iIndex++;
			if(this.idPdpEstadoInicialNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idPdpEstadoInicial);
			iIndex++;
			if(this.idPdpEstadoFinalNull) ps.setNull(iIndex, java.sql.Types.NUMERIC);
			else ps.setLong(iIndex, idPdpEstadoFinal);
			iIndex++;
			ps.setLong(iIndex, 1);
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
	 * Actualiza el objeto en la base de datos
	 *
	 * @exception SQLException en caso de error
	 * @exception GcgcCorruptedRegisterException en error Optimist_lock
	 */
	public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		StringBuffer strSet = new StringBuffer(159 + 5);
		StringBuffer strSentence;
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if(this.idPdpRelEstadosModified) {
			strSet.append(cFirstTime); strSet.append("ID_PDP_REL_ESTADOS").append("=?");cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(this.updateProgramModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_PROGRAM").append("=?");cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(this.updateUserModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_USER").append("=?");cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(this.updateDateTsModified) {
			strSet.append(cFirstTime); strSet.append("UPDATE_DATE_TS").append("=?");cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(this.createDateTsModified) {
			strSet.append(cFirstTime); strSet.append("CREATE_DATE_TS").append("=?");cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(this.idPdpEstadoInicialModified) {
			strSet.append(cFirstTime); strSet.append("ID_PDP_ESTADO_INICIAL").append("=?");cFirstTime=',';
			hasColumnToUpdate = true;
		}
		if(this.idPdpEstadoFinalModified) {
			strSet.append(cFirstTime); strSet.append("ID_PDP_ESTADO_FINAL").append("=?");cFirstTime=',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime); strSet.append("OPTIMIST_LOCK").append("=?");

		if(hasColumnToUpdate) {
			strSentence = new StringBuffer(81 + strSet.length());
			strSentence.append("UPDATE CENOPE_PDP_REL_ESTADOS SET "); //$NON-NLS-1$
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_PDP_REL_ESTADOS=? AND OPTIMIST_LOCK=?"); //$NON-NLS-1$
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if(this.idPdpRelEstadosModified) {
					if(this.idPdpRelEstadosNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idPdpRelEstados);
					iIndex++;
				}
				if(this.updateProgramModified) {
					if(this.updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, updateProgram);
					iIndex++;
				}
				if(this.updateUserModified) {
					if(this.updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					else psUpdate.setString(iIndex, updateUser);
					iIndex++;
				}
				if(this.updateDateTsModified) {
					if(this.updateDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else psUpdate.setTimestamp(iIndex, updateDateTs);
					iIndex++;
				}
				if(this.createDateTsModified) {
					if(this.createDateTsNull) psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					else psUpdate.setTimestamp(iIndex, createDateTs);
					iIndex++;
				}
				if(this.idPdpEstadoInicialModified) {
					if(this.idPdpEstadoInicialNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idPdpEstadoInicial);
					iIndex++;
				}
				if(this.idPdpEstadoFinalModified) {
					if(this.idPdpEstadoFinalNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					else psUpdate.setLong(iIndex, idPdpEstadoFinal);
					iIndex++;
				}
				if(optimistLock < 99) lNextOptimistLock = optimistLock+1;
				else lNextOptimistLock = 1;
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idPdpRelEstados);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if(psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_REL_ESTADOS"); //$NON-NLS-1$
				}
			} finally {
				if(psUpdate != null) psUpdate.close();
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Borra el objeto en la base de datos
	 *
	 * @exception SQLException en caso de error
	 * @exception GcgcCorruptedRegisterException en error Optimist_lock
	 */
	public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPdpRelEstados);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if(ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_REL_ESTADOS"); //$NON-NLS-1$
			}
		} finally {
			if(ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

 	/**
 	 * Carga el registro con un idPdpRelEstados en el objeto
 	 *
	 * @exception SQLException  en caso de error
	 *
 	 * @return  El objeto cargado
	 */
	public static CenopePdpRelEstados read(Connection _connection, long _idPdpRelEstados) throws SQLException {
		CenopePdpRelEstados refCenopePdpRelEstados = new CenopePdpRelEstados();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPdpRelEstados);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if ( rs.next() ) refCenopePdpRelEstados.loadResultSet(rs);
		else refCenopePdpRelEstados = null;
		ps.close();
		return refCenopePdpRelEstados;
	}

	/**
	 * Carga en el objeto los valores del resultSet
	 *
	 * @exception SQLException en caso de error
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException {
		idPdpRelEstados = _rs.getLong("ID_PDP_REL_ESTADOS"); //$NON-NLS-1$
		idPdpRelEstadosNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM"); //$NON-NLS-1$
		updateProgramNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER"); //$NON-NLS-1$
		updateUserNull = _rs.wasNull();
		if(_rs.getTimestamp("UPDATE_DATE_TS") != null) updateDateTs =  _rs.getTimestamp("UPDATE_DATE_TS"); //$NON-NLS-1$
		else updateDateTs = null;
		updateDateTsNull = _rs.wasNull();
		if(_rs.getTimestamp("CREATE_DATE_TS") != null) createDateTs =  _rs.getTimestamp("CREATE_DATE_TS"); //$NON-NLS-1$
		else createDateTs = null;
		createDateTsNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK"); //$NON-NLS-1$
		optimistLockNull = _rs.wasNull();
		idPdpEstadoInicial = _rs.getLong("ID_PDP_ESTADO_INICIAL"); //$NON-NLS-1$
		idPdpEstadoInicialNull = _rs.wasNull();
		idPdpEstadoFinal = _rs.getLong("ID_PDP_ESTADO_FINAL"); //$NON-NLS-1$
		idPdpEstadoFinalNull = _rs.wasNull();
		resetModifiedFlags();
		return;
	}

	/**
	 * Genera un <code>Vector</code> de objetos que cumplan con la cl&aacute;usula where dada
	 *
	 * @param _where clausula en el SQL
	 * @param _sort Orden en el SQL
	 *
	 * @exception SQLException en caso de error
	 *
	 * @return  Vector con los objetos requeridos
	 */
	public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
		String query;

		query = "SELECT * FROM CENOPE_PDP_REL_ESTADOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";//$NON-NLS-1$ //$NON-NLS-2$
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";//$NON-NLS-1$ //$NON-NLS-2$
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePdpRelEstadoses = new Vector();
		CenopePdpRelEstados myCenopePdpRelEstados;
		while ( ls_rs.next() ) {
			myCenopePdpRelEstados = new CenopePdpRelEstados();
			myCenopePdpRelEstados.loadResultSet(ls_rs);
			myCenopePdpRelEstadoses.addElement(myCenopePdpRelEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePdpRelEstadoses;
	}

	/**
	 * Genera un objeto <code>Iterator</code> de objetos que cumplan con la cl&aacute;usula where dada
	 *
	 * @param _where 		cl&aacute;usula en el SQL
	 * @param _sort 		Orden en el SQL
	 *
	 * @exception SQLException en caso de error
	 *
	 * @return  Iterator de objetos del tipo <code>CenopePdpRelEstados</code>
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
		String query;

		query = "SELECT * FROM CENOPE_PDP_REL_ESTADOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";//$NON-NLS-1$ //$NON-NLS-2$
		}
		if(_sort != null && _sort.trim().length() > 0) {
			query = query + " ORDER BY " + _sort + " ";//$NON-NLS-1$ //$NON-NLS-2$
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePdpRelEstadoses = new SQLIterator(ls_rs);
		return itCenopePdpRelEstadoses;
	}

	/**
	 * Calcula el numero de registros que cumplen con la cl&aacute;usula where
	 *
	 * @param _where clausula en el SQL
	 *
	 * @exception SQLException en caso de error
	 *
	 * @return  numero de registros
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		String query;

		query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_REL_ESTADOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";//$NON-NLS-1$ //$NON-NLS-2$
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT"); //$NON-NLS-1$
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	/**
	 * Calcula el sumatorio de la columna para todos los registros que cumplen la cl&aacute;usula.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		String query;

		query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_REL_ESTADOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";//$NON-NLS-1$ //$NON-NLS-2$
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY"); //$NON-NLS-1$
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query;

		query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_REL_ESTADOS "; //$NON-NLS-1$
		if(_where != null && _where.trim().length() > 0) {
			query = query + "WHERE " + _where + " ";//$NON-NLS-1$ //$NON-NLS-2$
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if(ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION"); //$NON-NLS-1$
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

	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX"); //$NON-NLS-1$
	}

	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN"); //$NON-NLS-1$
	}

        /**
	 * Asocia una nueva clave prim&aacute;ria desde la secuencia de id's
	 *
	 * @exception SQLException en caso de error 
	 */
	public void newId(Connection _connection) throws SQLException {
		setIdPdpRelEstados(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence(
				"CENOPE_SEQ_PDP_REL_ESTADOS", //$NON-NLS-1$
				getClass().getName(), _connection));
    }	

        /**
	 * Asocia una nueva clave prim&aacute;ria desde la secuencia de id's obteniendo una conexi&oacute;n desde un pool
	 *
	 * @exception SQLException en caso de error 
	 */
	public void newId() throws SQLException {
		Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
        	conn = refPool.getConnection();
        	newId(conn);
        } finally {
        	if(conn != null) refPool.freeConnection(conn);
        }		
    }
}
