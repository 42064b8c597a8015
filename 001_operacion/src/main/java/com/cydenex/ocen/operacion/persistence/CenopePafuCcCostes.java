package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Description:
 * This class is used to manage the object that corresponds to the
 * CENOPE_PAFU_CC_COSTES table in the database .
 */
public class CenopePafuCcCostes
{

	private static final String SQL_INSERT_ALL	=
	 "INSERT INTO CENOPE_PAFU_CC_COSTES"
	 +"(ID_PAFU_CC_COSTES,COD_USUARIO_ACT,FEC_HOR_ACT,"
	 +"ID_PAFU_TIPOS_INFORME,COD_CENTRAL,COD_GRUPO,"
	 +"FEC_HOR_APLICACION_TS,FEC_EDICION,NUM_REVISION,"
	 +"COD_USU_RESPONSABLE,IND_DESACTUALIZADO,"
	 +"OBSERVACIONES,OPTIMIST_LOCK)"
	 +" VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

	private static final String SQL_DELETE		=
	 "DELETE FROM CENOPE_PAFU_CC_COSTES"
	 +" WHERE ID_PAFU_CC_COSTES=?"
	 +" AND OPTIMIST_LOCK=?";

	private static final String SQL_READ		=
	 "SELECT * FROM CENOPE_PAFU_CC_COSTES"
	 +" WHERE ID_PAFU_CC_COSTES=?";

	// Fields

	/** ID_PAFU_CC_COSTES */
	private long idPafuCcCostes;

	/** Flag that indicates whether the value idPafuCcCostes
	* is null or not
	*/
	private boolean idPafuCcCostesNull = true;

	/** Flag that indicates whether the field idPafuCcCostes
	* has been modified or not
	*/
	private boolean idPafuCcCostesModified = false;

	/** COD_USUARIO_ACT */
	private String codUsuarioAct;

	/** Flag that indicates whether the value codUsuarioAct
	* is null or not
	*/
	private boolean codUsuarioActNull = true;

	/** Flag that indicates whether the field codUsuarioAct
	* has been modified or not
	*/
	private boolean codUsuarioActModified = false;

	/** FEC_HOR_ACT */
	private Date fecHorAct;

	/** Flag that indicates whether the value fecHorAct
	* is null or not
	*/
	private boolean fecHorActNull = true;

	/** Flag that indicates whether the field fecHorAct
	* has been modified or not
	*/
	private boolean fecHorActModified = false;

	/** number that is incremented on each update, going back to 1 after 99 */
	private long optimistLock;

	/** Flag that indicates whether the value optimistLock
	* is null or not
	*/
	private boolean optimistLockNull = true;

	/** Flag that indicates whether the field optimistLock
	* has been modified or not
	*/
	private boolean optimistLockModified = false;

	/** ID_PAFU_TIPOS_INFORME */
	private long idPafuTiposInforme;

	/** Flag that indicates whether the value idPafuTiposInforme
	* is null or not
	*/
	private boolean idPafuTiposInformeNull = true;

	/** Flag that indicates whether the field idPafuTiposInforme
	* has been modified or not
	*/
	private boolean idPafuTiposInformeModified = false;

	/** COD_CENTRAL */
	private String codCentral;

	/** Flag that indicates whether the value codCentral
	* is null or not
	*/
	private boolean codCentralNull = true;

	/** Flag that indicates whether the field codCentral
	* has been modified or not
	*/
	private boolean codCentralModified = false;

	/** COD_GRUPO */
	private String codGrupo;

	/** Flag that indicates whether the value codGrupo
	* is null or not
	*/
	private boolean codGrupoNull = true;

	/** Flag that indicates whether the field codGrupo
	* has been modified or not
	*/
	private boolean codGrupoModified = false;

	/** FEC_HOR_APLICACION_TS */
	private Timestamp fecHorAplicacionTs;

	/** Flag that indicates whether the value fecHorAplicacionTs
	* is null or not
	*/
	private boolean fecHorAplicacionTsNull = true;

	/** Flag that indicates whether the field fecHorAplicacionTs
	* has been modified or not
	*/
	private boolean fecHorAplicacionTsModified = false;

	/** FEC_EDICION */
	private Date fecEdicion;

	/** Flag that indicates whether the value fecEdicion
	* is null or not
	*/
	private boolean fecEdicionNull = true;

	/** Flag that indicates whether the field fecEdicion
	* has been modified or not
	*/
	private boolean fecEdicionModified = false;

	/** NUM_REVISION */
	private long numRevision;

	/** Flag that indicates whether the value numRevision
	* is null or not
	*/
	private boolean numRevisionNull = true;

	/** Flag that indicates whether the field numRevision
	* has been modified or not
	*/
	private boolean numRevisionModified = false;

	/** COD_USU_RESPONSABLE */
	private String codUsuResponsable;

	/** Flag that indicates whether the value codUsuResponsable
	* is null or not
	*/
	private boolean codUsuResponsableNull = true;

	/** Flag that indicates whether the field codUsuResponsable
	* has been modified or not
	*/
	private boolean codUsuResponsableModified = false;

	/** IND_DESACTUALIZADO */
	private boolean indDesactualizado;

	/** Flag that indicates whether the value indDesactualizado
	* is null or not
	*/
	private boolean indDesactualizadoNull = true;

	/** Flag that indicates whether the field indDesactualizado
	* has been modified or not
	*/
	private boolean indDesactualizadoModified = false;

	/** OBSERVACIONES */
	private String observaciones;

	/** Flag that indicates whether the value observaciones
	* is null or not
	*/
	private boolean observacionesNull = true;

	/** Flag that indicates whether the field observaciones
	* has been modified or not
	*/
	private boolean observacionesModified = false;

	// Gets and Sets

	/**
	 * Get the value of idPafuCcCostes.
	 * @return the value of idPafuCcCostes.
	 */
	public long getIdPafuCcCostes()
	{
		return idPafuCcCostes;
	}

	/**
	 * Set the value of idPafuCcCostes.
	 * @param _idPafuCcCostes The new value of idPafuCcCostes.
	 */
	public void setIdPafuCcCostes(long _idPafuCcCostes)
	{
		idPafuCcCostes = _idPafuCcCostes;
		idPafuCcCostesModified = true;
		idPafuCcCostesNull = false;
	}

	/** Set the value of idPafuCcCostes to null.*/
	public void setNullIdPafuCcCostes()
	{
		idPafuCcCostes = 0;
		idPafuCcCostesModified = true;
		idPafuCcCostesNull = true;
	}

	/**
	 * Get the summatory of SQL column IdPafuCcCostes for all
	 * CenopePafuCcCostes-s that meet where.
	 * @param _connection The connection to the database
	 * @param _where String instruction where
	 * @return the summatory of the column IdPafuCcCostes
	 *  in all CenopePafuCcCostes-s that meet where..
	 */
	public static double sumIdPafuCcCostes(Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_CC_COSTES");
	}

	/** Check if the field idPafuCcCostes is null or not
	 * @return true if the field idPafuCcCostes is null, false if it is not */
	public boolean isNullIdPafuCcCostes()
	{
		return idPafuCcCostesNull;
	}

	/**
	 * Get the value of codUsuarioAct.
	 * @return the value of codUsuarioAct.
	 */
	public String getCodUsuarioAct()
	{
		if (codUsuarioAct == null) {
			return "";
		} else {
			if (codUsuarioAct.equals("null")) {
				return "";
			}
		}
		return codUsuarioAct;
	}

	/**
	 * Set the value of codUsuarioAct.
	 * @param _codUsuarioAct The new value of codUsuarioAct.
	 */
	public void setCodUsuarioAct(String _codUsuarioAct)
	{
		codUsuarioAct = _codUsuarioAct;
		codUsuarioActModified = true;
		codUsuarioActNull = (codUsuarioAct == null);
	}

	/** Set the value of codUsuarioAct to null.*/
	public void setNullCodUsuarioAct()
	{
		codUsuarioAct = null;
		codUsuarioActModified = true;
		codUsuarioActNull = true;
	}

	/** Check if the field codUsuarioAct is null or not
	 * @return true if the field codUsuarioAct is null, false if it is not */
	public boolean isNullCodUsuarioAct()
	{
		return codUsuarioActNull;
	}

	/**
	 * Get the value of fecHorAct.
	 * @return the value of fecHorAct.
	 */
	public Date getFecHorAct()
	{
		return fecHorAct;
	}

	/**
	 * Set the value of fecHorAct.
	 * The time information is lost.
	 * @param _fecHorAct The new value of fecHorAct.
	 */
	public void setFecHorAct(Date _fecHorAct)
	{
		fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/**
	 * Set the value of fecHorAct.
	 * The time information is NOT lost.
	 * @param _fecHorAct The new value of fecHorAct.
	 */
	public void setFecHorActExtended(Date _fecHorAct)
	{
		fecHorAct = _fecHorAct;
		fecHorActModified = true;
		fecHorActNull = (fecHorAct == null);
	}

	/** Set the value of fecHorAct to null.*/
	public void setNullFecHorAct()
	{
		fecHorAct = null;
		fecHorActModified = true;
		fecHorActNull = true;
	}

	/** Check if the field fecHorAct is null or not
	 * @return true if the field fecHorAct is null, false if it is not */
	public boolean isNullFecHorAct()
	{
		return fecHorActNull;
	}

	/**
	 * Get the value of optimistLock.
	 * @return the value of optimistLock.
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Set the value of optimistLock.
	 * @param _optimistLock The new value of optimistLock.
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/** Set the value of optimistLock to null.*/
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Get the summatory of SQL column OptimistLock for all
	 * CenopePafuCcCostes-s that meet where.
	 * @param _connection The connection to the database
	 * @param _where String instruction where
	 * @return the summatory of the column OptimistLock
	 *  in all CenopePafuCcCostes-s that meet where..
	 */
	public static double sumOptimistLock(Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/** Check if the field optimistLock is null or not
	 * @return true if the field optimistLock is null, false if it is not */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Get the value of idPafuTiposInforme.
	 * @return the value of idPafuTiposInforme.
	 */
	public long getIdPafuTiposInforme()
	{
		return idPafuTiposInforme;
	}

	/**
	 * Set the value of idPafuTiposInforme.
	 * @param _idPafuTiposInforme The new value of idPafuTiposInforme.
	 */
	public void setIdPafuTiposInforme(long _idPafuTiposInforme)
	{
		idPafuTiposInforme = _idPafuTiposInforme;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = false;
	}

	/** Set the value of idPafuTiposInforme to null.*/
	public void setNullIdPafuTiposInforme()
	{
		idPafuTiposInforme = 0;
		idPafuTiposInformeModified = true;
		idPafuTiposInformeNull = true;
	}

	/**
	 * Get the summatory of SQL column IdPafuTiposInforme for all
	 * CenopePafuCcCostes-s that meet where.
	 * @param _connection The connection to the database
	 * @param _where String instruction where
	 * @return the summatory of the column IdPafuTiposInforme
	 *  in all CenopePafuCcCostes-s that meet where..
	 */
	public static double sumIdPafuTiposInforme(Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PAFU_TIPOS_INFORME");
	}

	/** Check if the field idPafuTiposInforme is null or not
	 * @return true if the field idPafuTiposInforme is null, false if it is not */
	public boolean isNullIdPafuTiposInforme()
	{
		return idPafuTiposInformeNull;
	}

	/**
	 * Get the value of codCentral.
	 * @return the value of codCentral.
	 */
	public String getCodCentral()
	{
		if (codCentral == null) {
			return "";
		} else {
			if (codCentral.equals("null")) {
				return "";
			}
		}
		return codCentral;
	}

	/**
	 * Set the value of codCentral.
	 * @param _codCentral The new value of codCentral.
	 */
	public void setCodCentral(String _codCentral)
	{
		codCentral = _codCentral;
		codCentralModified = true;
		codCentralNull = (codCentral == null);
	}

	/** Set the value of codCentral to null.*/
	public void setNullCodCentral()
	{
		codCentral = null;
		codCentralModified = true;
		codCentralNull = true;
	}

	/** Check if the field codCentral is null or not
	 * @return true if the field codCentral is null, false if it is not */
	public boolean isNullCodCentral()
	{
		return codCentralNull;
	}

	/**
	 * Get the value of codGrupo.
	 * @return the value of codGrupo.
	 */
	public String getCodGrupo()
	{
		if (codGrupo == null) {
			return "";
		} else {
			if (codGrupo.equals("null")) {
				return "";
			}
		}
		return codGrupo;
	}

	/**
	 * Set the value of codGrupo.
	 * @param _codGrupo The new value of codGrupo.
	 */
	public void setCodGrupo(String _codGrupo)
	{
		codGrupo = _codGrupo;
		codGrupoModified = true;
		codGrupoNull = (codGrupo == null);
	}

	/** Set the value of codGrupo to null.*/
	public void setNullCodGrupo()
	{
		codGrupo = null;
		codGrupoModified = true;
		codGrupoNull = true;
	}

	/** Check if the field codGrupo is null or not
	 * @return true if the field codGrupo is null, false if it is not */
	public boolean isNullCodGrupo()
	{
		return codGrupoNull;
	}

	/**
	 * Get the value of fecHorAplicacionTs.
	 * @return the value of fecHorAplicacionTs.
	 */
	public Timestamp getFecHorAplicacionTs()
	{
		return fecHorAplicacionTs;
	}

	/**
	 * Set the value of fecHorAplicacionTs.
	 * The time information is NOT lost.
	 * @param _fecHorAplicacionTs The new value of fecHorAplicacionTs.
	 */
	public void setFecHorAplicacionTs(java.sql.Timestamp _fecHorAplicacionTs)
	{
		fecHorAplicacionTs = _fecHorAplicacionTs;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = (fecHorAplicacionTs == null);
	}

	/** Set the value of fecHorAplicacionTs to null.*/
	public void setNullFecHorAplicacionTs()
	{
		fecHorAplicacionTs = null;
		fecHorAplicacionTsModified = true;
		fecHorAplicacionTsNull = true;
	}

	/** Check if the field fecHorAplicacionTs is null or not
	 * @return true if the field fecHorAplicacionTs is null, false if it is not */
	public boolean isNullFecHorAplicacionTs()
	{
		return fecHorAplicacionTsNull;
	}

	/**
	 * Get the value of fecEdicion.
	 * @return the value of fecEdicion.
	 */
	public Date getFecEdicion()
	{
		return fecEdicion;
	}

	/**
	 * Set the value of fecEdicion.
	 * The time information is lost.
	 * @param _fecEdicion The new value of fecEdicion.
	 */
	public void setFecEdicion(Date _fecEdicion)
	{
		fecEdicion = SQLLanguageHelper.simpleDateWithoutTime(_fecEdicion);
		fecEdicionModified = true;
		fecEdicionNull = (fecEdicion == null);
	}

	/**
	 * Set the value of fecEdicion.
	 * The time information is NOT lost.
	 * @param _fecEdicion The new value of fecEdicion.
	 */
	public void setFecEdicionExtended(Date _fecEdicion)
	{
		fecEdicion = _fecEdicion;
		fecEdicionModified = true;
		fecEdicionNull = (fecEdicion == null);
	}

	/** Set the value of fecEdicion to null.*/
	public void setNullFecEdicion()
	{
		fecEdicion = null;
		fecEdicionModified = true;
		fecEdicionNull = true;
	}

	/** Check if the field fecEdicion is null or not
	 * @return true if the field fecEdicion is null, false if it is not */
	public boolean isNullFecEdicion()
	{
		return fecEdicionNull;
	}

	/**
	 * Get the value of numRevision.
	 * @return the value of numRevision.
	 */
	public long getNumRevision()
	{
		return numRevision;
	}

	/**
	 * Set the value of numRevision.
	 * @param _numRevision The new value of numRevision.
	 */
	public void setNumRevision(long _numRevision)
	{
		numRevision = _numRevision;
		numRevisionModified = true;
		numRevisionNull = false;
	}

	/** Set the value of numRevision to null.*/
	public void setNullNumRevision()
	{
		numRevision = 0;
		numRevisionModified = true;
		numRevisionNull = true;
	}

	/**
	 * Get the summatory of SQL column NumRevision for all
	 * CenopePafuCcCostes-s that meet where.
	 * @param _connection The connection to the database
	 * @param _where String instruction where
	 * @return the summatory of the column NumRevision
	 *  in all CenopePafuCcCostes-s that meet where..
	 */
	public static double sumNumRevision(Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "NUM_REVISION");
	}

	/** Check if the field numRevision is null or not
	 * @return true if the field numRevision is null, false if it is not */
	public boolean isNullNumRevision()
	{
		return numRevisionNull;
	}

	/**
	 * Get the value of codUsuResponsable.
	 * @return the value of codUsuResponsable.
	 */
	public String getCodUsuResponsable()
	{
		if (codUsuResponsable == null) {
			return "";
		} else {
			if (codUsuResponsable.equals("null")) {
				return "";
			}
		}
		return codUsuResponsable;
	}

	/**
	 * Set the value of codUsuResponsable.
	 * @param _codUsuResponsable The new value of codUsuResponsable.
	 */
	public void setCodUsuResponsable(String _codUsuResponsable)
	{
		codUsuResponsable = _codUsuResponsable;
		codUsuResponsableModified = true;
		codUsuResponsableNull = (codUsuResponsable == null);
	}

	/** Set the value of codUsuResponsable to null.*/
	public void setNullCodUsuResponsable()
	{
		codUsuResponsable = null;
		codUsuResponsableModified = true;
		codUsuResponsableNull = true;
	}

	/** Check if the field codUsuResponsable is null or not
	 * @return true if the field codUsuResponsable is null, false if it is not */
	public boolean isNullCodUsuResponsable()
	{
		return codUsuResponsableNull;
	}

	/**
	 * Get the value of indDesactualizado.
	 * @return the value of indDesactualizado.
	 */
	public boolean getIndDesactualizado()
	{
		return indDesactualizado;
	}

	/**
	 * Set the value of indDesactualizado.
	 * @param _indDesactualizado The new value of indDesactualizado.
	 */
	public void setIndDesactualizado(boolean _indDesactualizado)
	{
		indDesactualizado = _indDesactualizado;
		indDesactualizadoModified = true;
		indDesactualizadoNull = false;
	}

	/** Set the value of indDesactualizado to null.*/
	public void setNullIndDesactualizado()
	{
		indDesactualizado = false;
		indDesactualizadoModified = true;
		indDesactualizadoNull = true;
	}

	/**
	 * Get the summatory of SQL column IndDesactualizado for all
	 * CenopePafuCcCostes-s that meet where.
	 * @param _connection The connection to the database
	 * @param _where String instruction where
	 * @return the summatory of the column IndDesactualizado
	 *  in all CenopePafuCcCostes-s that meet where..
	 */
	public static double sumIndDesactualizado(Connection _connection,
		String _where) throws SQLException
	{
		return sumByCriteria(_connection, _where, "IND_DESACTUALIZADO");
	}

	/** Check if the field indDesactualizado is null or not
	 * @return true if the field indDesactualizado is null, false if it is not */
	public boolean isNullIndDesactualizado()
	{
		return indDesactualizadoNull;
	}

	/**
	 * Get the value of observaciones.
	 * @return the value of observaciones.
	 */
	public String getObservaciones()
	{
		if (observaciones == null) {
			return "";
		} else {
			if (observaciones.equals("null")) {
				return "";
			}
		}
		return observaciones;
	}

	/**
	 * Set the value of observaciones.
	 * @param _observaciones The new value of observaciones.
	 */
	public void setObservaciones(String _observaciones)
	{
		observaciones = _observaciones;
		observacionesModified = true;
		observacionesNull = (observaciones == null);
	}

	/** Set the value of observaciones to null.*/
	public void setNullObservaciones()
	{
		observaciones = null;
		observacionesModified = true;
		observacionesNull = true;
	}

	/** Check if the field observaciones is null or not
	 * @return true if the field observaciones is null, false if it is not */
	public boolean isNullObservaciones()
	{
		return observacionesNull;
	}

	/**
	 * Deep copy of the object.
	 * @return New CenopePafuCcCostes object
	 */
	public CenopePafuCcCostes copy()
	{
		CenopePafuCcCostes newObj = new CenopePafuCcCostes();
		if (idPafuCcCostesNull) {
			newObj.setNullIdPafuCcCostes();
		} else {
			newObj.setIdPafuCcCostes(getIdPafuCcCostes());
		}
		if (codUsuarioActNull) {
			newObj.setNullCodUsuarioAct();
		} else {
			newObj.setCodUsuarioAct(getCodUsuarioAct());
		}
		if (fecHorActNull) {
			newObj.setNullFecHorAct();
		} else {
			newObj.setFecHorActExtended(getFecHorAct());
		}
		if (optimistLockNull) {
			newObj.setNullOptimistLock();
		} else {
			newObj.setOptimistLock(getOptimistLock());
		}
		if (idPafuTiposInformeNull) {
			newObj.setNullIdPafuTiposInforme();
		} else {
			newObj.setIdPafuTiposInforme(getIdPafuTiposInforme());
		}
		if (codCentralNull) {
			newObj.setNullCodCentral();
		} else {
			newObj.setCodCentral(getCodCentral());
		}
		if (codGrupoNull) {
			newObj.setNullCodGrupo();
		} else {
			newObj.setCodGrupo(getCodGrupo());
		}
		if (fecHorAplicacionTsNull) {
			newObj.setNullFecHorAplicacionTs();
		} else {
			newObj.setFecHorAplicacionTs(getFecHorAplicacionTs());
		}
		if (fecEdicionNull) {
			newObj.setNullFecEdicion();
		} else {
			newObj.setFecEdicionExtended(getFecEdicion());
		}
		if (numRevisionNull) {
			newObj.setNullNumRevision();
		} else {
			newObj.setNumRevision(getNumRevision());
		}
		if (codUsuResponsableNull) {
			newObj.setNullCodUsuResponsable();
		} else {
			newObj.setCodUsuResponsable(getCodUsuResponsable());
		}
		if (indDesactualizadoNull) {
			newObj.setNullIndDesactualizado();
		} else {
			newObj.setIndDesactualizado(getIndDesactualizado());
		}
		if (observacionesNull) {
			newObj.setNullObservaciones();
		} else {
			newObj.setObservaciones(getObservaciones());
		}
		return newObj;
	}

	/**
	 * Set all modified flags to "no-modified".
	 */
	protected void resetModifiedFlags()
	{
		idPafuCcCostesModified = false;
		codUsuarioActModified = false;
		fecHorActModified = false;
		optimistLockModified = false;
		idPafuTiposInformeModified = false;
		codCentralModified = false;
		codGrupoModified = false;
		fecHorAplicacionTsModified = false;
		fecEdicionModified = false;
		numRevisionModified = false;
		codUsuResponsableModified = false;
		indDesactualizadoModified = false;
		observacionesModified = false;
	}

	/**
	 * Set all modified flags to "modified".
	 */
	protected void setModifiedFlags()
	{
		idPafuCcCostesModified = true;
		codUsuarioActModified = true;
		fecHorActModified = true;
		optimistLockModified = true;
		idPafuTiposInformeModified = true;
		codCentralModified = true;
		codGrupoModified = true;
		fecHorAplicacionTsModified = true;
		fecEdicionModified = true;
		numRevisionModified = true;
		codUsuResponsableModified = true;
		indDesactualizadoModified = true;
		observacionesModified = true;
	}

	/**
	 * Make a insert into the table with the modified fields of this class.
	 * @param _connection The connection to the database
	 * @return true if the operation has been successfull.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(230);
		StringBuffer strValues = new StringBuffer(39);
		char cFirstTime = ' ';
		int iIndex = 1;

		if (idPafuCcCostesModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("ID_PAFU_CC_COSTES").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuarioActModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("COD_USUARIO_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorActModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("FEC_HOR_ACT").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (idPafuTiposInformeModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("ID_PAFU_TIPOS_INFORME").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codCentralModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("COD_CENTRAL").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codGrupoModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("COD_GRUPO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecHorAplicacionTsModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("FEC_HOR_APLICACION_TS").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (fecEdicionModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("FEC_EDICION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (numRevisionModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("NUM_REVISION").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (codUsuResponsableModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("COD_USU_RESPONSABLE").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (indDesactualizadoModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("IND_DESACTUALIZADO").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		if (observacionesModified) {
			strColumns.append(cFirstTime).append('\"')
				.append("OBSERVACIONES").append('\"');
			strValues.append(cFirstTime).append('?');
			cFirstTime = ',';
		}
		strColumns.append(cFirstTime).append('\"')
			.append("OPTIMIST_LOCK").append('\"');
		strValues.append(cFirstTime).append('?');
		cFirstTime = ',';
		StringBuffer strSentence = new StringBuffer(45 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PAFU_CC_COSTES(")
			.append(strColumns)
			.append(") VALUES (")
			.append(strValues)
			.append(")");
		PreparedStatement ps = null;
		try {

			ps = _connection.prepareStatement(strSentence.toString());

			if (idPafuCcCostesModified) {
				if (idPafuCcCostesNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuCcCostes);
				}
				iIndex++;
			}
			if (codUsuarioActModified) {
				if (codUsuarioActNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuarioAct);
				}
				iIndex++;
			}
			if (fecHorActModified) {
				if (fecHorActNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
				}
				iIndex++;
			}
			if (idPafuTiposInformeModified) {
				if (idPafuTiposInformeNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, idPafuTiposInforme);
				}
				iIndex++;
			}
			if (codCentralModified) {
				if (codCentralNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codCentral);
				}
				iIndex++;
			}
			if (codGrupoModified) {
				if (codGrupoNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codGrupo);
				}
				iIndex++;
			}
			if (fecHorAplicacionTsModified) {
				if (fecHorAplicacionTsNull) {
					ps.setNull(iIndex, Types.TIMESTAMP);
				} else {
					ps.setTimestamp(iIndex, fecHorAplicacionTs);
				}
				iIndex++;
			}
			if (fecEdicionModified) {
				if (fecEdicionNull) {
					ps.setNull(iIndex, Types.DATE);
				} else {
					ps.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
				}
				iIndex++;
			}
			if (numRevisionModified) {
				if (numRevisionNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					ps.setLong(iIndex, numRevision);
				}
				iIndex++;
			}
			if (codUsuResponsableModified) {
				if (codUsuResponsableNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, codUsuResponsable);
				}
				iIndex++;
			}
			if (indDesactualizadoModified) {
				if (indDesactualizadoNull) {
					ps.setNull(iIndex, Types.NUMERIC);
				} else {
					if (indDesactualizado) {
						ps.setInt(iIndex, 1);
					} else {
						ps.setInt(iIndex, 0);
					}
				}
				iIndex++;
			}
			if (observacionesModified) {
				if (observacionesNull) {
					ps.setNull(iIndex, Types.VARCHAR);
				} else {
					ps.setString(iIndex, observaciones);
				}
				iIndex++;
			}
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Make a insert into the table with all fields of this class.
	 * @param _connection The connection to the database
	 * @return true if the operation has been successfull.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{

		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idPafuCcCostesNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuCcCostes);
			}
			iIndex++;
			if (codUsuarioActNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuarioAct);
			}
			iIndex++;
			if (fecHorActNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
			}
			iIndex++;
			if (idPafuTiposInformeNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, idPafuTiposInforme);
			}
			iIndex++;
			if (codCentralNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codCentral);
			}
			iIndex++;
			if (codGrupoNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codGrupo);
			}
			iIndex++;
			if (fecHorAplicacionTsNull) {
				ps.setNull(iIndex, Types.TIMESTAMP);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecHorAplicacionTs.getTime()));
			}
			iIndex++;
			if (fecEdicionNull) {
				ps.setNull(iIndex, Types.DATE);
			} else {
				ps.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
			}
			iIndex++;
			if (numRevisionNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setLong(iIndex, numRevision);
			}
			iIndex++;
			if (codUsuResponsableNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, codUsuResponsable);
			}
			iIndex++;
			if (indDesactualizadoNull) {
				ps.setNull(iIndex, Types.NUMERIC);
			} else {
				ps.setInt(iIndex, indDesactualizado ? 1:0);
			}
			iIndex++;
			if (observacionesNull) {
				ps.setNull(iIndex, Types.VARCHAR);
			} else {
				ps.setString(iIndex, observaciones);
			}
			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);
			ps.executeUpdate();
		} finally {
			if (ps != null) {
				ps.close();
			}
		}
		resetModifiedFlags();
		return true;
	}

	/**
	 * Updates data in database only for fields modified
	 * @param _connection The connection to the database
	 * @return true
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(256);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;
		if (idPafuCcCostesModified) {
			strSet.append(cFirstTime)
				.append("ID_PAFU_CC_COSTES")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuarioActModified) {
			strSet.append(cFirstTime)
				.append("COD_USUARIO_ACT")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorActModified) {
			strSet.append(cFirstTime)
				.append("FEC_HOR_ACT")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (idPafuTiposInformeModified) {
			strSet.append(cFirstTime)
				.append("ID_PAFU_TIPOS_INFORME")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codCentralModified) {
			strSet.append(cFirstTime)
				.append("COD_CENTRAL")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codGrupoModified) {
			strSet.append(cFirstTime)
				.append("COD_GRUPO")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecHorAplicacionTsModified) {
			strSet.append(cFirstTime)
				.append("FEC_HOR_APLICACION_TS")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (fecEdicionModified) {
			strSet.append(cFirstTime)
				.append("FEC_EDICION")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (numRevisionModified) {
			strSet.append(cFirstTime)
				.append("NUM_REVISION")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (codUsuResponsableModified) {
			strSet.append(cFirstTime)
				.append("COD_USU_RESPONSABLE")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (indDesactualizadoModified) {
			strSet.append(cFirstTime)
				.append("IND_DESACTUALIZADO")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		if (observacionesModified) {
			strSet.append(cFirstTime)
				.append("OBSERVACIONES")
				.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}
		strSet.append(cFirstTime)
			.append("OPTIMIST_LOCK")
			.append("=?");
		if (hasColumnToUpdate) {
			StringBuffer strSentence = new StringBuffer(79 + strSet.length());
			strSentence.append("UPDATE CENOPE_PAFU_CC_COSTES SET ")
				.append(strSet)
				.append(" WHERE ID_PAFU_CC_COSTES=? AND OPTIMIST_LOCK=?");
			PreparedStatement psUpdate = null;
			int iIndex = 1;
			try {
				psUpdate = _connection.prepareStatement(strSentence.toString());
				if (idPafuCcCostesModified) {
					if (idPafuCcCostesNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuCcCostes);
					}
					iIndex++;
				}
				if (codUsuarioActModified) {
					if (codUsuarioActNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuarioAct);
					}
					iIndex++;
				}
				if (fecHorActModified) {
					if (fecHorActNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
					}
					iIndex++;
				}
				if (idPafuTiposInformeModified) {
					if (idPafuTiposInformeNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, idPafuTiposInforme);
					}
					iIndex++;
				}
				if (codCentralModified) {
					if (codCentralNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codCentral);
					}
					iIndex++;
				}
				if (codGrupoModified) {
					if (codGrupoNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codGrupo);
					}
					iIndex++;
				}
				if (fecHorAplicacionTsModified) {
					if (fecHorAplicacionTsNull) {
						psUpdate.setNull(iIndex, Types.TIMESTAMP);
					} else {
						psUpdate.setTimestamp(iIndex, fecHorAplicacionTs);
					}
					iIndex++;
				}
				if (fecEdicionModified) {
					if (fecEdicionNull) {
						psUpdate.setNull(iIndex, Types.DATE);
					} else {
						psUpdate.setTimestamp(iIndex, new Timestamp(fecEdicion.getTime()));
					}
					iIndex++;
				}
				if (numRevisionModified) {
					if (numRevisionNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						psUpdate.setLong(iIndex, numRevision);
					}
					iIndex++;
				}
				if (codUsuResponsableModified) {
					if (codUsuResponsableNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, codUsuResponsable);
					}
					iIndex++;
				}
				if (indDesactualizadoModified) {
					if (indDesactualizadoNull) {
						psUpdate.setNull(iIndex, Types.NUMERIC);
					} else {
						if (indDesactualizado) {
							psUpdate.setInt(iIndex, 1);
						} else {
							psUpdate.setInt(iIndex, 0);
						}
					}
					iIndex++;
				}
				if (observacionesModified) {
					if (observacionesNull) {
						psUpdate.setNull(iIndex, Types.VARCHAR);
					} else {
						psUpdate.setString(iIndex, observaciones);
					}
					iIndex++;
				}
				if (optimistLock < 99) {
					lNextOptimistLock = optimistLock + 1;
				} else {
					lNextOptimistLock = 1;
				}
				psUpdate.setLong(iIndex, lNextOptimistLock);
				iIndex++;
				psUpdate.setLong(iIndex, idPafuCcCostes);
				iIndex++;
				psUpdate.setLong(iIndex, optimistLock);
				if (psUpdate.executeUpdate() == 0) {
					throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENOPE_PAFU_CC_COSTES");
				}
			}
			finally {
				if (psUpdate != null) {
					psUpdate.close();
				}
			}
			setOptimistLock(lNextOptimistLock);
			resetModifiedFlags();
		}
		return true;
	}

	/**
	 * Deletes data from database and marks all fields as modified,
	 * so that a later insert or update of this object uses
	 * the object fields.
	 * @param _connection The connection to the database
	 * @return true
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;
		try {
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idPafuCcCostes);
			iIndex++;
			ps.setLong(iIndex, optimistLock);
			if (ps.executeUpdate() == 0) {
				throw new GcgcCorruptedRegisterException(
					"No rows updated in table CENOPE_PAFU_CC_COSTES");
			}
		}
		finally {
			if (ps != null) {
				ps.close();
			}
		}
		setModifiedFlags();
		return true;
	}

	/**
	 * Reads data from database.
	 * @param _connection The connection to the database
	 * @param _idPafuCcCostes ID_PAFU_CC_COSTES of CenopePafuCcCostes
	 * @return a new instance of CenopePafuCcCostes class, null if not found
	 */
	public static CenopePafuCcCostes read(Connection _connection,
		long _idPafuCcCostes)
		throws SQLException
	{
		CenopePafuCcCostes refCenopePafuCcCostes = new CenopePafuCcCostes();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idPafuCcCostes);
		iIndex++;
		ResultSet rs = ps.executeQuery();
		if (rs.next()) {
			refCenopePafuCcCostes.loadResultSet(rs);
		} else {
			refCenopePafuCcCostes = null;
		}
		ps.close();
		return refCenopePafuCcCostes;
	}

	/**
	 * Load the object with the current row of a ResultSet
	 * @param _rs ResultSet to be used as data to load
	 */
	public void loadResultSet(ResultSet _rs) throws SQLException
	{
		idPafuCcCostes = _rs.getLong("ID_PAFU_CC_COSTES");
		idPafuCcCostesNull = _rs.wasNull();
		codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
		codUsuarioActNull = _rs.wasNull();
		if (_rs.getDate("FEC_HOR_ACT") != null) {
			fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
		} else {
			fecHorAct = null;
		}
		fecHorActNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();
		idPafuTiposInforme = _rs.getLong("ID_PAFU_TIPOS_INFORME");
		idPafuTiposInformeNull = _rs.wasNull();
		codCentral = _rs.getString("COD_CENTRAL");
		codCentralNull = _rs.wasNull();
		codGrupo = _rs.getString("COD_GRUPO");
		codGrupoNull = _rs.wasNull();
		if (_rs.getTimestamp("FEC_HOR_APLICACION_TS") != null) {
			fecHorAplicacionTs = _rs.getTimestamp("FEC_HOR_APLICACION_TS");
		} else {
			fecHorAplicacionTs = null;
		}
		fecHorAplicacionTsNull = _rs.wasNull();
		if (_rs.getDate("FEC_EDICION") != null) {
			fecEdicion = new Date(_rs.getDate("FEC_EDICION").getTime());
		} else {
			fecEdicion = null;
		}
		fecEdicionNull = _rs.wasNull();
		numRevision = _rs.getLong("NUM_REVISION");
		numRevisionNull = _rs.wasNull();
		codUsuResponsable = _rs.getString("COD_USU_RESPONSABLE");
		codUsuResponsableNull = _rs.wasNull();
		indDesactualizado = _rs.getBoolean("IND_DESACTUALIZADO");
		indDesactualizadoNull = _rs.wasNull();
		observaciones = _rs.getString("OBSERVACIONES");
		observacionesNull = _rs.wasNull();
		resetModifiedFlags();
	}

	/**
	 * Search all CenopePafuCcCostes-s that meet certain criteria and orders
	 * the records
	 * @param _connection The connection to the database
	 * @param _where String instruction where
	 * @param _sort String instruction order by
	 * @return Vector of CenopePafuCcCostes objects matching the criteria,
	 *         empty if none match
	 */
	public static java.util.Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_CC_COSTES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Vector myCenopePafuCcCosteses = new java.util.Vector();
		while (ls_rs.next()) {
			CenopePafuCcCostes myCenopePafuCcCostes = new CenopePafuCcCostes();
			myCenopePafuCcCostes.loadResultSet(ls_rs);
			myCenopePafuCcCosteses.addElement(myCenopePafuCcCostes);
		}
		ls_rs.close();
		myStatement.close();
		return myCenopePafuCcCosteses;
	}

	/**
	 * Search all CenopePafuCcCostes-s that meet certain criteria and orders
	 * the records. Search is done via iterator.
	 * @param _connection The connection to the database
	 * @param _where String instruction where
	 * @param _sort String instruction order by
	 * @return Iterator of CenopePafuCcCostes objects matching the criteria
	 */
	public static isf.persistence.ISQLIterator searchIterator(Connection _connection,
		String _where, String _sort) throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PAFU_CC_COSTES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		if ((_sort != null) && (_sort.trim().length() > 0)) {
			query += " ORDER BY " + _sort + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ISQLIterator itCenopePafuCcCosteses = new SQLIterator(ls_rs);
		return itCenopePafuCcCosteses;
	}

	public static long countByCriteria(Connection _connection,
		String _where) throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CC_COSTES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
		ls_rs.close();
		myStatement.close();
		return ll_recordCount;
	}

	private static double sumByCriteria(Connection _connection,
		String _where, String _columnName) throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ")" + " AS SUMATORY FROM CENOPE_PAFU_CC_COSTES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		ls_rs.next();
		double ld_sumatory = ls_rs.getDouble("SUMATORY");
		ls_rs.close();
		myStatement.close();
		return ld_sumatory;
	}

	private static Object functionByCriteria(Connection _connection,
		String _where, String _columnName, String _function) throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ")" + " AS CALCULATION FROM CENOPE_PAFU_CC_COSTES ";
		if ((_where != null) && (_where.trim().length() > 0)) {
			query += "WHERE " + _where + " ";
		}
		Statement myStatement = _connection.createStatement();
		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;
		if (ls_rs.next()) {
			obj_result = ls_rs.getObject("CALCULATION");
			if (obj_result instanceof BigDecimal) {
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} else {
				if (obj_result instanceof Timestamp) {
					obj_result = new Date(((Timestamp) obj_result).getTime());
				}
			}
		}
		ls_rs.close();
		myStatement.close();
		return obj_result;
	}

	public static Object maxByCriteria(Connection _connection,
		String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	public static Object minByCriteria(Connection _connection,
		String _where, String _columnName) throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	public void newId(Connection _connection) throws SQLException
	{
		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;
		try {
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT "
			 + "CENOPE_SEQ_PAFU_CC_COSTES.NEXTVAL FROM DUAL");
			if (rs.next()) {
				setIdPafuCcCostes(rs.getLong(1));
			}
			rs.close();
		} finally {
			if (st != null) {
				st.close();
			}
		}
	}

	public void newId() throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;
		try {
			conn = refPool.getConnection();
			newId(conn);
		} finally {
			if (conn != null) {
				refPool.freeConnection(conn);
			}
		}
	}

	protected static class SQLIterator implements isf.persistence.ISQLIterator
	{

		ResultSet rs;
		// next record exists
		boolean ne;

		public SQLIterator(ResultSet _rs) throws SQLException
		{
			rs = _rs;
			ne = rs.next();
		}

		public boolean hasNext() throws SQLException
		{
			return ne;
		}

		public Object next() throws SQLException
		{
			if (hasNext()) {
				CenopePafuCcCostes myCenopePafuCcCostes = new CenopePafuCcCostes();
				myCenopePafuCcCostes.loadResultSet(rs);
				ne = rs.next();
				return myCenopePafuCcCostes;
			} else {
				throw new NoSuchElementException();
			}
		}

		public void close() throws SQLException
		{
			Statement st = rs.getStatement();
			rs.close();
			st.close();
		}
	}
}
