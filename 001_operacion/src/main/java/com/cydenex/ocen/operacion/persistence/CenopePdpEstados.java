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
 * El Objeto <strong>CenopePdpEstados</strong> modela la tabla <code>CENOPE_PDP_ESTADOS</code>
 * de la base de datos.
 */
public class CenopePdpEstados {

	// Implementation constants
	/**
	 * Sentencia SQL para inserción de registros (todas las columnas)
	 */
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDP_ESTADOS(ID_PDP_ESTADO,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,DES_ESTADO,IND_MODIF,SHOW_INDISP,DELETE_INDISP,DELETE_VERTI,MOD_PREV_RECALC,FACTOR_STRETCH,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?)";

	/**
	 * Sentencia SQL para borrar un registro de CENOPE_PDP_ESTADOS.
	 */
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PDP_ESTADOS WHERE ID_PDP_ESTADO=? AND OPTIMIST_LOCK=?";

	/**
	 * Sentencia SQL para seleccionar un registro de CENOPE_PDP_ESTADOS.
	 */
	private static final String SQL_READ = "SELECT * FROM CENOPE_PDP_ESTADOS WHERE ID_PDP_ESTADO=?";

	/**
	 * <code>idPdpEstado</code>: <strong>Clave</strong>
	 */
	private long idPdpEstado;
	private boolean idPdpEstadoNull = true;
	private boolean idPdpEstadoModified = false;

	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;

	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;

	/**
	 * <code>createDateTs</code>: Timestamp
	 */
	private Timestamp createDateTs;
	private boolean createDateTsNull = true;
	private boolean createDateTsModified = false;

	/**
	 * <code>optimistLock</code>: Optimist lock information
	 */
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	private String desEstado;
	private boolean desEstadoNull = true;
	private boolean desEstadoModified = false;

	private boolean indModif;
	private boolean indModifNull = true;
	private boolean indModifModified = false;

	private boolean showIndisp;
	private boolean showIndispNull = true;
	private boolean showIndispModified = false;

	private boolean deleteIndisp;
	private boolean deleteIndispNull = true;
	private boolean deleteIndispModified = false;

	private boolean deleteVerti;
	private boolean deleteVertiNull = true;
	private boolean deleteVertiModified = false;

	private boolean modPrevRecalc;
	private boolean modPrevRecalcNull = true;
	private boolean modPrevRecalcModified = false;

	private boolean factorStretch;
	private boolean factorStretchNull = true;
	private boolean factorStretchModified = false;

  /**
   * Constructor por defecto
   */
	public CenopePdpEstados() {
	}


	/**
	 * Obtiene el valor de <code>idPdpEstado</code>
	 *
	 * @return valor de <code>idPdpEstado</code>
	 */
	public long getIdPdpEstado() {
		return idPdpEstado;
	}

	/**
	 * Establece el valor de <code>idPdpEstado</code>
	 *
	 * @param _idPdpEstado nuevo valor de <code>idPdpEstado</code>
	 */
	public void setIdPdpEstado(long _idPdpEstado) {
		idPdpEstado = _idPdpEstado;
		this.idPdpEstadoModified = true;
		this.idPdpEstadoNull = false;
	}

	/**
	 * Establece el valor nulo en <code>idPdpEstado</code>
	 */
	public void setNullIdPdpEstado() {
	 	idPdpEstado = (long) 0;
	 	this.idPdpEstadoModified = true;
		this.idPdpEstadoNull = true;
	}

  /**
   * Suma el valor <code>idPdpEstado</code> para todos los registros de la tabla que cumpla el criterio de búsqueda
	 *
	 * @param _connection conexión a la base de datos
   * @param _where criterio de búsqueda
   * @return suma de todos los valor <code>idPdpEstado</code>
   */
  public static double sumIdPdpEstado(Connection _connection, String _where) throws SQLException {
  	return sumByCriteria(_connection, _where, "ID_PDP_ESTADO");
  }

	/**
	 * Comprueba si <code>idPdpEstado</code> es nulo
	 *
	 * @return valor booleano que indica si <code>idPdpEstado</code> es nulo
	 */
	public boolean isNullIdPdpEstado() {
		return idPdpEstadoNull;
	}

	   
	/**
	 * Obtiene el valor de <code>updateProgram</code>
	 *
	 * @return valor de <code>updateProgram</code>
	 */
	public String getUpdateProgram() {
		if (updateProgram == null) {
			return "";
		} else if (updateProgram.equals("null")) {
			return "";
		} else {
			return updateProgram;
		}
	}

	/**
	 * Establece el valor de <code>updateProgram</code>
	 *
	 * @param _updateProgram nuevo valor de <code>updateProgram</code>
	 */
	public void setUpdateProgram(String _updateProgram) {
		updateProgram = _updateProgram;
		this.updateProgramModified = true;
		if (updateProgram != null) {
			this.updateProgramNull = false;
		} else {
			this.updateProgramNull = true;
		}
	}

	/**
	 * Establece el valor nulo en <code>updateProgram</code>
	 */
	public void setNullUpdateProgram() {
	 	updateProgram = null;
	 	this.updateProgramModified = true;
		this.updateProgramNull = true;
	}

	/**
	 * Comprueba si <code>updateProgram</code> es nulo
	 *
	 * @return valor booleano que indica si <code>updateProgram</code> es nulo
	 */
	public boolean isNullUpdateProgram() {
		return updateProgramNull;
	}

	   
	/**
	 * Obtiene el valor de <code>updateUser</code>
	 *
	 * @return valor de <code>updateUser</code>
	 */
	public String getUpdateUser() {
		if (updateUser == null) {
			return "";
		} else if (updateUser.equals("null")) {
			return "";
		} else {
			return updateUser;
		}
	}

	/**
	 * Establece el valor de <code>updateUser</code>
	 *
	 * @param _updateUser nuevo valor de <code>updateUser</code>
	 */
	public void setUpdateUser(String _updateUser) {
		updateUser = _updateUser;
		this.updateUserModified = true;
		if (updateUser != null) {
			this.updateUserNull = false;
		} else {
			this.updateUserNull = true;
		}
	}

	/**
	 * Establece el valor nulo en <code>updateUser</code>
	 */
	public void setNullUpdateUser() {
	 	updateUser = null;
	 	this.updateUserModified = true;
		this.updateUserNull = true;
	}

	/**
	 * Comprueba si <code>updateUser</code> es nulo
	 *
	 * @return valor booleano que indica si <code>updateUser</code> es nulo
	 */
	public boolean isNullUpdateUser() {
		return updateUserNull;
	}

	   
	/**
	 * Obtiene el valor de <code>createDateTs</code>
	 *
	 * @return valor de <code>createDateTs</code>
	 */
	public Timestamp getCreateDateTs() {
		return createDateTs;
	}

	/**
	 * Establece el valor de <code>createDateTs</code>
	 *
	 * @param _createDateTs nuevo valor de <code>createDateTs</code>
	 */
	public void setCreateDateTs(Timestamp _createDateTs) {
		createDateTs = _createDateTs;
		this.createDateTsModified = true;
		if (createDateTs != null) {
			this.createDateTsNull = false;
		} else {
			this.createDateTsNull = true;
		}
	}

	/**
	 * Establece el valor nulo en <code>createDateTs</code>
	 */
	public void setNullCreateDateTs() {
	 	createDateTs = null;
	 	this.createDateTsModified = true;
		this.createDateTsNull = true;
	}

	/**
	 * Comprueba si <code>createDateTs</code> es nulo
	 *
	 * @return valor booleano que indica si <code>createDateTs</code> es nulo
	 */
	public boolean isNullCreateDateTs() {
		return createDateTsNull;
	}

	   
	/**
	 * Obtiene el valor de <code>optimistLock</code>
	 *
	 * @return valor de <code>optimistLock</code>
	 */
	public long getOptimistLock() {
		return optimistLock;
	}

	/**
	 * Establece el valor de <code>optimistLock</code>
	 *
	 * @param _optimistLock nuevo valor de <code>optimistLock</code>
	 */
	public void setOptimistLock(long _optimistLock) {
		optimistLock = _optimistLock;
		this.optimistLockModified = true;
		this.optimistLockNull = false;
	}

	/**
	 * Establece el valor nulo en <code>optimistLock</code>
	 */
	public void setNullOptimistLock() {
	 	optimistLock = (long) 0;
	 	this.optimistLockModified = true;
		this.optimistLockNull = true;
	}

  /**
   * Suma el valor <code>optimistLock</code> para todos los registros de la tabla que cumpla el criterio de búsqueda
	 *
	 * @param _connection conexión a la base de datos
   * @param _where criterio de búsqueda
   * @return suma de todos los valor <code>optimistLock</code>
   */
  public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
  	return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

	/**
	 * Comprueba si <code>optimistLock</code> es nulo
	 *
	 * @return valor booleano que indica si <code>optimistLock</code> es nulo
	 */
	public boolean isNullOptimistLock() {
		return optimistLockNull;
	}

	   
	/**
	 * Obtiene el valor de <code>desEstado</code>
	 *
	 * @return valor de <code>desEstado</code>
	 */
	public String getDesEstado() {
		if (desEstado == null) {
			return "";
		} else if (desEstado.equals("null")) {
			return "";
		} else {
			return desEstado;
		}
	}

	/**
	 * Establece el valor de <code>desEstado</code>
	 *
	 * @param _desEstado nuevo valor de <code>desEstado</code>
	 */
	public void setDesEstado(String _desEstado) {
		desEstado = _desEstado;
		this.desEstadoModified = true;
		if (desEstado != null) {
			this.desEstadoNull = false;
		} else {
			this.desEstadoNull = true;
		}
	}

	/**
	 * Establece el valor nulo en <code>desEstado</code>
	 */
	public void setNullDesEstado() {
	 	desEstado = null;
	 	this.desEstadoModified = true;
		this.desEstadoNull = true;
	}

	/**
	 * Comprueba si <code>desEstado</code> es nulo
	 *
	 * @return valor booleano que indica si <code>desEstado</code> es nulo
	 */
	public boolean isNullDesEstado() {
		return desEstadoNull;
	}

	   
	/**
	 * Obtiene el valor de <code>indModif</code>
	 *
	 * @return valor de <code>indModif</code>
	 */
	public boolean getIndModif() {
		return indModif;
	}

	/**
	 * Establece el valor de <code>indModif</code>
	 *
	 * @param _indModif nuevo valor de <code>indModif</code>
	 */
	public void setIndModif(boolean _indModif) {
		indModif = _indModif;
		this.indModifModified = true;
		this.indModifNull = false;
	}

	/**
	 * Establece el valor nulo en <code>indModif</code>
	 */
	public void setNullIndModif() {
	 	indModif = false;
	 	this.indModifModified = true;
		this.indModifNull = true;
	}

  /**
   * Suma el valor <code>indModif</code> para todos los registros de la tabla que cumpla el criterio de búsqueda
	 *
	 * @param _connection conexión a la base de datos
   * @param _where criterio de búsqueda
   * @return suma de todos los valor <code>indModif</code>
   */
  public static double sumIndModif(Connection _connection, String _where) throws SQLException {
  	return sumByCriteria(_connection, _where, "IND_MODIF");
  }

	/**
	 * Comprueba si <code>indModif</code> es nulo
	 *
	 * @return valor booleano que indica si <code>indModif</code> es nulo
	 */
	public boolean isNullIndModif() {
		return indModifNull;
	}

	   
	/**
	 * Obtiene el valor de <code>showIndisp</code>
	 *
	 * @return valor de <code>showIndisp</code>
	 */
	public boolean getShowIndisp() {
		return showIndisp;
	}

	/**
	 * Establece el valor de <code>showIndisp</code>
	 *
	 * @param _showIndisp nuevo valor de <code>showIndisp</code>
	 */
	public void setShowIndisp(boolean _showIndisp) {
		showIndisp = _showIndisp;
		this.showIndispModified = true;
		this.showIndispNull = false;
	}

	/**
	 * Establece el valor nulo en <code>showIndisp</code>
	 */
	public void setNullShowIndisp() {
	 	showIndisp = false;
	 	this.showIndispModified = true;
		this.showIndispNull = true;
	}

  /**
   * Suma el valor <code>showIndisp</code> para todos los registros de la tabla que cumpla el criterio de búsqueda
	 *
	 * @param _connection conexión a la base de datos
   * @param _where criterio de búsqueda
   * @return suma de todos los valor <code>showIndisp</code>
   */
  public static double sumShowIndisp(Connection _connection, String _where) throws SQLException {
  	return sumByCriteria(_connection, _where, "SHOW_INDISP");
  }

	/**
	 * Comprueba si <code>showIndisp</code> es nulo
	 *
	 * @return valor booleano que indica si <code>showIndisp</code> es nulo
	 */
	public boolean isNullShowIndisp() {
		return showIndispNull;
	}

	   
	/**
	 * Obtiene el valor de <code>deleteIndisp</code>
	 *
	 * @return valor de <code>deleteIndisp</code>
	 */
	public boolean getDeleteIndisp() {
		return deleteIndisp;
	}

	/**
	 * Establece el valor de <code>deleteIndisp</code>
	 *
	 * @param _deleteIndisp nuevo valor de <code>deleteIndisp</code>
	 */
	public void setDeleteIndisp(boolean _deleteIndisp) {
		deleteIndisp = _deleteIndisp;
		this.deleteIndispModified = true;
		this.deleteIndispNull = false;
	}

	/**
	 * Establece el valor nulo en <code>deleteIndisp</code>
	 */
	public void setNullDeleteIndisp() {
	 	deleteIndisp = false;
	 	this.deleteIndispModified = true;
		this.deleteIndispNull = true;
	}

  /**
   * Suma el valor <code>deleteIndisp</code> para todos los registros de la tabla que cumpla el criterio de búsqueda
	 *
	 * @param _connection conexión a la base de datos
   * @param _where criterio de búsqueda
   * @return suma de todos los valor <code>deleteIndisp</code>
   */
  public static double sumDeleteIndisp(Connection _connection, String _where) throws SQLException {
  	return sumByCriteria(_connection, _where, "DELETE_INDISP");
  }

	/**
	 * Comprueba si <code>deleteIndisp</code> es nulo
	 *
	 * @return valor booleano que indica si <code>deleteIndisp</code> es nulo
	 */
	public boolean isNullDeleteIndisp() {
		return deleteIndispNull;
	}

	   
	/**
	 * Obtiene el valor de <code>deleteVerti</code>
	 *
	 * @return valor de <code>deleteVerti</code>
	 */
	public boolean getDeleteVerti() {
		return deleteVerti;
	}

	/**
	 * Establece el valor de <code>deleteVerti</code>
	 *
	 * @param _deleteVerti nuevo valor de <code>deleteVerti</code>
	 */
	public void setDeleteVerti(boolean _deleteVerti) {
		deleteVerti = _deleteVerti;
		this.deleteVertiModified = true;
		this.deleteVertiNull = false;
	}

	/**
	 * Establece el valor nulo en <code>deleteVerti</code>
	 */
	public void setNullDeleteVerti() {
	 	deleteVerti = false;
	 	this.deleteVertiModified = true;
		this.deleteVertiNull = true;
	}

  /**
   * Suma el valor <code>deleteVerti</code> para todos los registros de la tabla que cumpla el criterio de búsqueda
	 *
	 * @param _connection conexión a la base de datos
   * @param _where criterio de búsqueda
   * @return suma de todos los valor <code>deleteVerti</code>
   */
  public static double sumDeleteVerti(Connection _connection, String _where) throws SQLException {
  	return sumByCriteria(_connection, _where, "DELETE_VERTI");
  }

	/**
	 * Comprueba si <code>deleteVerti</code> es nulo
	 *
	 * @return valor booleano que indica si <code>deleteVerti</code> es nulo
	 */
	public boolean isNullDeleteVerti() {
		return deleteVertiNull;
	}

	   
	/**
	 * Obtiene el valor de <code>modPrevRecalc</code>
	 *
	 * @return valor de <code>modPrevRecalc</code>
	 */
	public boolean getModPrevRecalc() {
		return modPrevRecalc;
	}

	/**
	 * Establece el valor de <code>modPrevRecalc</code>
	 *
	 * @param _modPrevRecalc nuevo valor de <code>modPrevRecalc</code>
	 */
	public void setModPrevRecalc(boolean _modPrevRecalc) {
		modPrevRecalc = _modPrevRecalc;
		this.modPrevRecalcModified = true;
		this.modPrevRecalcNull = false;
	}

	/**
	 * Establece el valor nulo en <code>modPrevRecalc</code>
	 */
	public void setNullModPrevRecalc() {
	 	modPrevRecalc = false;
	 	this.modPrevRecalcModified = true;
		this.modPrevRecalcNull = true;
	}

  /**
   * Suma el valor <code>modPrevRecalc</code> para todos los registros de la tabla que cumpla el criterio de búsqueda
	 *
	 * @param _connection conexión a la base de datos
   * @param _where criterio de búsqueda
   * @return suma de todos los valor <code>modPrevRecalc</code>
   */
  public static double sumModPrevRecalc(Connection _connection, String _where) throws SQLException {
  	return sumByCriteria(_connection, _where, "MOD_PREV_RECALC");
  }

	/**
	 * Comprueba si <code>modPrevRecalc</code> es nulo
	 *
	 * @return valor booleano que indica si <code>modPrevRecalc</code> es nulo
	 */
	public boolean isNullModPrevRecalc() {
		return modPrevRecalcNull;
	}

	   
	/**
	 * Obtiene el valor de <code>factorStretch</code>
	 *
	 * @return valor de <code>factorStretch</code>
	 */
	public boolean getFactorStretch() {
		return factorStretch;
	}

	/**
	 * Establece el valor de <code>factorStretch</code>
	 *
	 * @param _factorStretch nuevo valor de <code>factorStretch</code>
	 */
	public void setFactorStretch(boolean _factorStretch) {
		factorStretch = _factorStretch;
		this.factorStretchModified = true;
		this.factorStretchNull = false;
	}

	/**
	 * Establece el valor nulo en <code>factorStretch</code>
	 */
	public void setNullFactorStretch() {
	 	factorStretch = false;
	 	this.factorStretchModified = true;
		this.factorStretchNull = true;
	}

  /**
   * Suma el valor <code>factorStretch</code> para todos los registros de la tabla que cumpla el criterio de búsqueda
	 *
	 * @param _connection conexión a la base de datos
   * @param _where criterio de búsqueda
   * @return suma de todos los valor <code>factorStretch</code>
   */
  public static double sumFactorStretch(Connection _connection, String _where) throws SQLException {
  	return sumByCriteria(_connection, _where, "FACTOR_STRETCH");
  }

	/**
	 * Comprueba si <code>factorStretch</code> es nulo
	 *
	 * @return valor booleano que indica si <code>factorStretch</code> es nulo
	 */
	public boolean isNullFactorStretch() {
		return factorStretchNull;
	}

	/**
	 * Copia el objeto actual a otro nuevo (no inserta en base de datos)
	 *
	 * @return nuevo objeto
	 */
	 
	public CenopePdpEstados copy() {
		CenopePdpEstados newObj = new CenopePdpEstados();
		if (idPdpEstadoNull) {
			newObj.setNullIdPdpEstado();
		} else {
			newObj.setIdPdpEstado(getIdPdpEstado());
		}
		if (updateProgramNull) {
			newObj.setNullUpdateProgram();
		} else {
			newObj.setUpdateProgram(getUpdateProgram());
		}
		if (updateUserNull) {
			newObj.setNullUpdateUser();
		} else {
			newObj.setUpdateUser(getUpdateUser());
		}
		if (createDateTsNull) {
			newObj.setNullCreateDateTs();
		} else {
			newObj.setCreateDateTs(getCreateDateTs());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (desEstadoNull) {
			newObj.setNullDesEstado();
		} else {
			newObj.setDesEstado(getDesEstado());
		}
		if (indModifNull) {
			newObj.setNullIndModif();
		} else {
			newObj.setIndModif(getIndModif());
		}
		if (showIndispNull) {
			newObj.setNullShowIndisp();
		} else {
			newObj.setShowIndisp(getShowIndisp());
		}
		if (deleteIndispNull) {
			newObj.setNullDeleteIndisp();
		} else {
			newObj.setDeleteIndisp(getDeleteIndisp());
		}
		if (deleteVertiNull) {
			newObj.setNullDeleteVerti();
		} else {
			newObj.setDeleteVerti(getDeleteVerti());
		}
		if (modPrevRecalcNull) {
			newObj.setNullModPrevRecalc();
		} else {
			newObj.setModPrevRecalc(getModPrevRecalc());
		}
		if (factorStretchNull) {
			newObj.setNullFactorStretch();
		} else {
			newObj.setFactorStretch(getFactorStretch());
		}
		return newObj;
	}
	
	/** 
	 * Reset modified flags
	 */
	protected void resetModifiedFlags() {
		idPdpEstadoModified = false;
		updateProgramModified = false;
		updateUserModified = false;
		createDateTsModified = false;
		optimistLockModified = false;
		desEstadoModified = false;
		indModifModified = false;
		showIndispModified = false;
		deleteIndispModified = false;
		deleteVertiModified = false;
		modPrevRecalcModified = false;
		factorStretchModified = false;
	}
	
	/** 
	 * Initialize modified flags
	 */
	protected void setModifiedFlags() {
		idPdpEstadoModified = true;
		updateProgramModified = true;
		updateUserModified = true;
		createDateTsModified = true;
		optimistLockModified = true;
		desEstadoModified = true;
		indModifModified = true;
		showIndispModified = true;
		deleteIndispModified = true;
		deleteVertiModified = true;
		modPrevRecalcModified = true;
		factorStretchModified = true;
	}
	
  /**
   * Inserta un nuevo registro en la tabla con los datos de este objeto
	 *
	 * @param _connection conexión con la base de datos
   * @return <code>true</code> si la inserción ha sido correcta
   */
   public boolean insert(Connection _connection) throws SQLException {

		StringBuffer strColumns = new StringBuffer(185);
		StringBuffer strValues  = new StringBuffer(36);
		char cFirstTime = ' '; 

		if (idPdpEstadoModified) {
			strColumns.append(cFirstTime).append('"').append("ID_PDP_ESTADO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateProgramModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_PROGRAM").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (updateUserModified) {
			strColumns.append(cFirstTime).append('"').append("UPDATE_USER").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (createDateTsModified) {
			strColumns.append(cFirstTime).append('"').append("CREATE_DATE_TS").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (desEstadoModified) {
			strColumns.append(cFirstTime).append('"').append("DES_ESTADO").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (indModifModified) {
			strColumns.append(cFirstTime).append('"').append("IND_MODIF").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (showIndispModified) {
			strColumns.append(cFirstTime).append('"').append("SHOW_INDISP").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (deleteIndispModified) {
			strColumns.append(cFirstTime).append('"').append("DELETE_INDISP").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (deleteVertiModified) {
			strColumns.append(cFirstTime).append('"').append("DELETE_VERTI").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (modPrevRecalcModified) {
			strColumns.append(cFirstTime).append('"').append("MOD_PREV_RECALC").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (factorStretchModified) {
			strColumns.append(cFirstTime).append('"').append("FACTOR_STRETCH").append('"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';

		StringBuffer strSentence = new StringBuffer(42 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PDP_ESTADOS(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		// Prepara la lista de variables para la insercion
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(strSentence.toString());
			if (idPdpEstadoModified) {
				if (idPdpEstadoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPdpEstado);
				}      
				iIndex++;
			}
			if (updateProgramModified) {
				if (updateProgramNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateProgram);
				}      
				iIndex++;
			}
			if (updateUserModified) {
				if (updateUserNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, updateUser);
				}      
				iIndex++;
			}
			if (createDateTsModified) {
				if (createDateTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, createDateTs);
				}      
				iIndex++;
			}
			if (desEstadoModified) {
				if (desEstadoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, desEstado);
				}      
				iIndex++;
			}
			if (indModifModified) {
				if (indModifNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
				if (indModif) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}
			if (showIndispModified) {
				if (showIndispNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
				if (showIndisp) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}
			if (deleteIndispModified) {
				if (deleteIndispNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
				if (deleteIndisp) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}
			if (deleteVertiModified) {
				if (deleteVertiNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
				if (deleteVerti) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}
			if (modPrevRecalcModified) {
				if (modPrevRecalcNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
				if (modPrevRecalc) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}
			if (factorStretchModified) {
				if (factorStretchNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
				if (factorStretch) {
					ps.setInt(iIndex, 1);
				} else {
					ps.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) { ps.close(); }
		}
		resetModifiedFlags();
		return true;
	} 

  /**
   * Inserta un nuevo registro en la tabla con todos los datos de este objeto,
	 * incluso los no inicializados
	 *
	 * @param _connection conexión con la base de datos
   * @return <code>true</code> si la inserción ha sido correcta
   */
   public boolean insertAll(Connection _connection) throws SQLException {
	// Prepara la lista de variables para la insercion
	PreparedStatement ps = null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(SQL_INSERT_ALL);
		if (idPdpEstadoNull) {
			ps.setNull(iIndex, Types.NUMERIC);
		} else {
			ps.setLong(iIndex, idPdpEstado);
		}      
		iIndex++;      
		if (updateProgramNull) {
			ps.setNull(iIndex, Types.VARCHAR);
		} else {
			ps.setString(iIndex, updateProgram);
		}      
		iIndex++;      
		if (updateUserNull) {
			ps.setNull(iIndex, Types.VARCHAR);
		} else {
			ps.setString(iIndex, updateUser);
		}      
		iIndex++;      
		if (createDateTsNull) {
			ps.setNull(iIndex, Types.TIMESTAMP);
		} else {
			ps.setTimestamp(iIndex, new Timestamp(createDateTs.getTime()));
		}      
		iIndex++;      
		if (desEstadoNull) {
			ps.setNull(iIndex, Types.VARCHAR);
		} else {
			ps.setString(iIndex, desEstado);
		}      
		iIndex++;      
		if (indModifNull) {
			ps.setNull(iIndex, Types.NUMERIC);
		} else {
			ps.setInt(iIndex, indModif ? 1 : 0);
		}      
		iIndex++;      
		if (showIndispNull) {
			ps.setNull(iIndex, Types.NUMERIC);
		} else {
			ps.setInt(iIndex, showIndisp ? 1 : 0);
		}      
		iIndex++;      
		if (deleteIndispNull) {
			ps.setNull(iIndex, Types.NUMERIC);
		} else {
			ps.setInt(iIndex, deleteIndisp ? 1 : 0);
		}      
		iIndex++;      
		if (deleteVertiNull) {
			ps.setNull(iIndex, Types.NUMERIC);
		} else {
			ps.setInt(iIndex, deleteVerti ? 1 : 0);
		}      
		iIndex++;      
		if (modPrevRecalcNull) {
			ps.setNull(iIndex, Types.NUMERIC);
		} else {
			ps.setInt(iIndex, modPrevRecalc ? 1 : 0);
		}      
		iIndex++;      
		if (factorStretchNull) {
			ps.setNull(iIndex, Types.NUMERIC);
		} else {
			ps.setInt(iIndex, factorStretch ? 1 : 0);
		}      
		iIndex++;      
		ps.setLong(iIndex, 1);
		setOptimistLock(1);
		ps.executeUpdate();
	} finally {
		if (ps != null) { ps.close(); }
	}
	resetModifiedFlags();
	return true;
	  } 

  /**
   * Actualiza en base de datos los datos del objeto
	 *
	 * @param _connection conexión con la base de datos
   * @return <code>true</code> si la actualización ha sido correcta
   * @exception SQLException Excepción lanzada por errores de acceso a datos (ver mensaje de error)
   * @exception GcgcCorruptedRegisterException Excepción lanzada porque el registro ha sido modificado
	 *            con posterioridad a su lectura
   */
   public boolean update(Connection _connection)  throws SQLException, GcgcCorruptedRegisterException {

		// Prepare statement
		StringBuffer strSet = new StringBuffer(209);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false; 
		long lNextOptimistLock = 1;
		if (idPdpEstadoModified) {
			strSet.append(cFirstTime).append("ID_PDP_ESTADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateProgramModified) {
			strSet.append(cFirstTime).append("UPDATE_PROGRAM").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateUserModified) {
			strSet.append(cFirstTime).append("UPDATE_USER").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (createDateTsModified) {
			strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (desEstadoModified) {
			strSet.append(cFirstTime).append("DES_ESTADO").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (indModifModified) {
			strSet.append(cFirstTime).append("IND_MODIF").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (showIndispModified) {
			strSet.append(cFirstTime).append("SHOW_INDISP").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (deleteIndispModified) {
			strSet.append(cFirstTime).append("DELETE_INDISP").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (deleteVertiModified) {
			strSet.append(cFirstTime).append("DELETE_VERTI").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (modPrevRecalcModified) {
			strSet.append(cFirstTime).append("MOD_PREV_RECALC").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (factorStretchModified) {
			strSet.append(cFirstTime).append("FACTOR_STRETCH").append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
		if (hasColumnToUpdate) { 
		
				StringBuffer strSentence = new StringBuffer(72 + strSet.length());
				strSentence.append("UPDATE CENOPE_PDP_ESTADOS SET ");
				strSentence.append(strSet);
				strSentence.append(" WHERE ID_PDP_ESTADO=? AND OPTIMIST_LOCK=?");

			
				PreparedStatement psUpdate = null;
				int iIndex = 1;
				try {
			psUpdate = _connection.prepareStatement(strSentence.toString());
			if (idPdpEstadoModified) {
				if (idPdpEstadoNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
					psUpdate.setLong(iIndex, idPdpEstado);
				}      
				iIndex++;
			}      
			if (updateProgramModified) {
				if (updateProgramNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, updateProgram);
				}      
				iIndex++;
			}      
			if (updateUserModified) {
				if (updateUserNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, updateUser);
				}      
				iIndex++;
			}      
			if (createDateTsModified) {
				if (createDateTsNull) {
					psUpdate.setNull(iIndex, Types.TIMESTAMP);
				} else {
					psUpdate.setTimestamp(iIndex, createDateTs);
				}      
				iIndex++;
			}      
			if (desEstadoModified) {
				if (desEstadoNull) {
					psUpdate.setNull(iIndex, Types.VARCHAR);
				} else {
					psUpdate.setString(iIndex, desEstado);
				}      
				iIndex++;
			}      
			if (indModifModified) {
				if (indModifNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
				if (indModif) {
					psUpdate.setInt(iIndex, 1);
				} else {
					psUpdate.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}      
			if (showIndispModified) {
				if (showIndispNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
				if (showIndisp) {
					psUpdate.setInt(iIndex, 1);
				} else {
					psUpdate.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}      
			if (deleteIndispModified) {
				if (deleteIndispNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
				if (deleteIndisp) {
					psUpdate.setInt(iIndex, 1);
				} else {
					psUpdate.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}      
			if (deleteVertiModified) {
				if (deleteVertiNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
				if (deleteVerti) {
					psUpdate.setInt(iIndex, 1);
				} else {
					psUpdate.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}      
			if (modPrevRecalcModified) {
				if (modPrevRecalcNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
				if (modPrevRecalc) {
					psUpdate.setInt(iIndex, 1);
				} else {
					psUpdate.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}      
			if (factorStretchModified) {
				if (factorStretchNull) {
					psUpdate.setNull(iIndex, Types.NUMERIC);
				} else {
				if (factorStretch) {
					psUpdate.setInt(iIndex, 1);
				} else {
					psUpdate.setInt(iIndex, 0);
				}
				}      
				iIndex++;
			}      
			// El bloqueo optimista vuelve a 1 tras llegar a 99
			if (optimistLock < 99) {
				lNextOptimistLock = optimistLock + 1;
			} else {
				lNextOptimistLock = 1;
			}
			psUpdate.setLong(iIndex, lNextOptimistLock);
			iIndex++;
			
			psUpdate.setLong(iIndex, idPdpEstado);
			iIndex++;
			psUpdate.setLong(iIndex, optimistLock);
			if (psUpdate.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_ESTADOS");
			}
				} finally {
					if (psUpdate != null){ psUpdate.close(); }
				}
				setOptimistLock(lNextOptimistLock);
				resetModifiedFlags();
		}

		return true;
	}

    /**
     * Borra en base de datos el objeto
	 *
	 * @param _connection conexión con la base de datos
     * @return <code>true</code> si la eliminación ha finalizado correctamente
     * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
     * @exception GcgcCorruptedRegisterException Excepción lanzada porque el registro ha sido modificado
	 *            con posterioridad a su lectura
     */
     public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
	// Prepara la lista de variables para el borrado
	PreparedStatement ps = null;
	int iIndex = 1;
	try {
		ps = _connection.prepareStatement(SQL_DELETE);
		ps.setLong(iIndex, idPdpEstado);
		iIndex++;
		ps.setLong(iIndex, optimistLock);
		if (ps.executeUpdate() == 0) {
			throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDP_ESTADOS");
		}
	} finally {
		if (ps != null) { ps.close(); }
	}
	setModifiedFlags();
	return true;
	} 

    /**
     * Lee de la base de datos el objeto con la clave especificada
	 *
	 * @param _connection conexión con la base de datos
     * @param _idPdpEstado clave del registro que deseamos leer
     * @return objeto para la clave indicada o <code>null</code> si no existe
     * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
     */
     public static CenopePdpEstados read(Connection _connection, long _idPdpEstado) throws SQLException {
	CenopePdpEstados refCenopePdpEstados = new CenopePdpEstados();
	PreparedStatement ps = null;
	int iIndex = 1;

	ps = _connection.prepareStatement(SQL_READ);
	ps.setLong(iIndex, _idPdpEstado);
	iIndex++;
	ResultSet rs = ps.executeQuery();

	if (rs.next()) {
		refCenopePdpEstados.loadResultSet(rs);
	} else {
		refCenopePdpEstados = null;
	}
	ps.close();
	return refCenopePdpEstados;
	} 

    /**
     * Carga los datos del resultset en el objeto
	 *
     * @param _rs resultset de donde se extraen los datos
     * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
     */
     public void loadResultSet(ResultSet _rs) throws SQLException {
	idPdpEstado = _rs.getLong("ID_PDP_ESTADO");
	idPdpEstadoNull = _rs.wasNull();

	updateProgram = _rs.getString("UPDATE_PROGRAM");
	updateProgramNull = _rs.wasNull();

	updateUser = _rs.getString("UPDATE_USER");
	updateUserNull = _rs.wasNull();

	if(_rs.getTimestamp("CREATE_DATE_TS") != null) createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
	else createDateTs = null;
	createDateTsNull = _rs.wasNull();

	optimistLock = _rs.getLong("OPTIMIST_LOCK");
	optimistLockNull = _rs.wasNull();

	desEstado = _rs.getString("DES_ESTADO");
	desEstadoNull = _rs.wasNull();

	indModif = _rs.getBoolean("IND_MODIF");
	indModifNull = _rs.wasNull();

	showIndisp = _rs.getBoolean("SHOW_INDISP");
	showIndispNull = _rs.wasNull();

	deleteIndisp = _rs.getBoolean("DELETE_INDISP");
	deleteIndispNull = _rs.wasNull();

	deleteVerti = _rs.getBoolean("DELETE_VERTI");
	deleteVertiNull = _rs.wasNull();

	modPrevRecalc = _rs.getBoolean("MOD_PREV_RECALC");
	modPrevRecalcNull = _rs.wasNull();

	factorStretch = _rs.getBoolean("FACTOR_STRETCH");
	factorStretchNull = _rs.wasNull();

	resetModifiedFlags();
	} 
 
    /**
     * Cargar todos los datos en una colección de objetos
	 *
	 * @param _connection conexión con la base de datos
     * @param _where cláusula <code>where</code> para la consulta SQL
     * @param _sort cláusula de ordenación para la consulta SQL
     * @return colección con datos
     * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
     */
	 public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
	 String query = "SELECT * FROM CENOPE_PDP_ESTADOS ";
         
         // Chequea la cláusula where 
         if (_where != null && _where.trim().length() > 0) {
             query += "WHERE " + _where + " ";
        }

        // Chequea la cláusula order
        if (_sort != null && _sort.trim().length() > 0){
             query += " ORDER BY " + _sort + " ";
         }

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePdpEstadoses = new Vector();

		while (ls_rs.next()) {
			CenopePdpEstados myCenopePdpEstados = new CenopePdpEstados();
			myCenopePdpEstados.loadResultSet(ls_rs);
			myCenopePdpEstadoses.addElement(myCenopePdpEstados);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePdpEstadoses;
	} 

    /**
     * Cargar todos los datos en un iterador
	 *
	 * @param _connection conexión con la base de datos
     * @param _where cláusula <code>where</code> para la consulta SQL
     * @param _sort cláusula de ordenación para la consulta SQL
     * @return iterador con los datos
     * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
     */
	 public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException{ 
	 String query = "SELECT * FROM CENOPE_PDP_ESTADOS ";
         
         // Chequea la cláusula where 
         if (_where != null && _where.trim().length() > 0) {
             query += "WHERE " + _where + " ";
         }

        // Chequea la cláusula order
        if (_sort != null && _sort.trim().length() > 0){
             query += " ORDER BY " + _sort + " ";
         }

		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePdpEstadoses = new SQLIterator(ls_rs);

		return itCenopePdpEstadoses;
	} 

	/**
	 * Obtener el número de registros de la tabla para un criterio de búsqueda.
	 *
	 * @param _connection conexión con la base de datos
	 * @param _where cláusula <code>where</code> para la consulta SQL
	 * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
	 */
	public static long countByCriteria(Connection _connection, String _where) throws SQLException {
		long ll_recordCount;
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDP_ESTADOS ";
		 if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		 }
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

  /**
   * Calcular la suma de una columna.
	 *
	 * @param _connection conexión con la base de datos
   * @param _where cláusula <code>where</code> para la consulta SQL
   * @param _columnName nombre de la columna del atributo
   * @return suma de los valores de una columna.
	 * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException{
		double ld_sumatory;
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDP_ESTADOS ";
		 if (_where != null && _where.trim().length() > 0) {
			query += "WHERE " + _where + " ";
		 }
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
   	return ld_sumatory;
  	}

	private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDP_ESTADOS ";
		if (_where != null && _where.trim().length() > 0) {
				query += "WHERE " + _where + " ";
		}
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
   * Obtener el máximo valor de una columna.
	 *
	 * @param _connection conexión con la base de datos
   * @param _where cláusula <code>where</code> para la consulta SQL
   * @param _columnName nombre de la columna del atributo
   * @return máximo valor de una columna.
	 * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
   */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

  /**
   * Obtener el mínimo valor de una columna.
	 *
	 * @param _connection conexión con la base de datos
   * @param _where cláusula <code>where</code> para la consulta SQL
   * @param _columnName nombre de la columna del atributo
   * @return mínimo valor de una columna.
 	 * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
   */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

    /**
     * Obtiene el siguiente valor de la secuencia para el identificador
	 *
	 * @param _connection conexión con la base de datos
     * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
     */
     public void newId(Connection _connection) throws SQLException {
		setIdPdpEstado (SequenceGeneratorManager.getInstance().
						getDefaultGenerator().
						getSequence("CENOPE_SEQ_PDP_ESTADOS", getClass().getName(), _connection));
	} 

     /**
      * Obtiene el siguiente valor de la secuencia para el identificador
      *
 	  * @exception SQLException Excpeción lanzada por errores de acceso a datos (ver mensaje de error)
      */
      public void newId() throws SQLException {
    	 Pool refPool = Pool.getInstance();
         Connection conn = null;
         try {
             conn = refPool.getConnection();
             newId(conn);
         } finally {
             if (conn != null) { refPool.freeConnection(conn); }
         }
 	} 

  /**
   * Clase interna que implementa un iterador para los objetos recuperados en la operacion <code>searchIterator</code>. 
   */
	protected static class SQLIterator implements ISQLIterator {
		ResultSet rs;
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException {
			this.rs = _rs;
			ne = rs.next();
		}  

		public boolean hasNext() throws SQLException {
			return ne;
		}

		public Object next() throws SQLException {
			if (hasNext()) {
				CenopePdpEstados myCenopePdpEstados = new CenopePdpEstados();
				myCenopePdpEstados.loadResultSet(rs);
				ne = rs.next();
				return myCenopePdpEstados;
			} else {
				throw new NoSuchElementException();
			}
		}
                
		public void close() throws SQLException{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		} 
	
	}
}
