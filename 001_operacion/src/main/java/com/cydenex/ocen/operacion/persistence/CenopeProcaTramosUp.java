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
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class to handle persistence to table CENOPE_PROCA_TRAMOS_UP.
 */

public class CenopeProcaTramosUp
{
	private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PROCA_TRAMOS_UP(ID_TRAMOS_UP,ID_PROCA_CJTO_GRUPOS,FEC_INI_TRAMO_TS,FEC_FIN_TRAMO_TS,NOM_ASETO,DISPONIBILIDAD,POT_MAX,POT_MIN,POT_IMP,SEMIBANDA,GRAD_SAL,GRAD_DIS,TIEMPO_AVV,TIEMPO_ARR,TIEMPO_AV_UP,TIEMPO_AV_DW,COD_MOTIVACION,CREATE_DATE,UPDATE_DATE,UPDATE_USER,UPDATE_PROGRAM,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
	private static final String SQL_DELETE = "DELETE FROM CENOPE_PROCA_TRAMOS_UP WHERE ID_TRAMOS_UP=? AND OPTIMIST_LOCK=?";
	private static final String SQL_READ = "SELECT * FROM CENOPE_PROCA_TRAMOS_UP WHERE ID_TRAMOS_UP=?";
	private long idTramosUp;
	private boolean idTramosUpNull = true;
	private boolean idTramosUpModified = false;
	private long idProcaCjtoGrupos;
	private boolean idProcaCjtoGruposNull = true;
	private boolean idProcaCjtoGruposModified = false;
	private Timestamp fecIniTramoTs;
	private boolean fecIniTramoTsNull = true;
	private boolean fecIniTramoTsModified = false;
	private Timestamp fecFinTramoTs;
	private boolean fecFinTramoTsNull = true;
	private boolean fecFinTramoTsModified = false;
	private String nomAseto;
	private boolean nomAsetoNull = true;
	private boolean nomAsetoModified = false;
	private boolean disponibilidad;
	private boolean disponibilidadNull = true;
	private boolean disponibilidadModified = false;
	private double potMax;
	private boolean potMaxNull = true;
	private boolean potMaxModified = false;
	private double potMin;
	private boolean potMinNull = true;
	private boolean potMinModified = false;
	private double potImp;
	private boolean potImpNull = true;
	private boolean potImpModified = false;
	private double semibanda;
	private boolean semibandaNull = true;
	private boolean semibandaModified = false;
	private double gradSal;
	private boolean gradSalNull = true;
	private boolean gradSalModified = false;
	private double gradDis;
	private boolean gradDisNull = true;
	private boolean gradDisModified = false;
	private long tiempoAvv;
	private boolean tiempoAvvNull = true;
	private boolean tiempoAvvModified = false;
	private long tiempoArr;
	private boolean tiempoArrNull = true;
	private boolean tiempoArrModified = false;
	private long tiempoAvUp;
	private boolean tiempoAvUpNull = true;
	private boolean tiempoAvUpModified = false;
	private long tiempoAvDw;
	private boolean tiempoAvDwNull = true;
	private boolean tiempoAvDwModified = false;
	private String codMotivacion;
	private boolean codMotivacionNull = true;
	private boolean codMotivacionModified = false;
	private Date createDate;
	private boolean createDateNull = true;
	private boolean createDateModified = false;
	private Date updateDate;
	private boolean updateDateNull = true;
	private boolean updateDateModified = false;
	private String updateUser;
	private boolean updateUserNull = true;
	private boolean updateUserModified = false;
	private String updateProgram;
	private boolean updateProgramNull = true;
	private boolean updateProgramModified = false;
	private long optimistLock;
	private boolean optimistLockNull = true;
	private boolean optimistLockModified = false;

	/**
	 * Gets the idTramosUp value.
	 * @return idTramosUp value
	 */
	public long getIdTramosUp()
	{
		return idTramosUp;
	}

	/**
	 * Sets the idTramosUp value.
	 * @param _idTramosUp new idTramosUp value
	 */
	public void setIdTramosUp(long _idTramosUp)
	{
		idTramosUp = _idTramosUp;
		idTramosUpModified = true;
		idTramosUpNull = false;
	}

	/**
	 * Sets the idTramosUp value to null.
	 */
	public void setNullIdTramosUp()
	{
		idTramosUp = 0;
		idTramosUpModified = true;
		idTramosUpNull = true;
	}

	/**
	 * Gets the sum of all idTramosUp values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all idTramosUp values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumIdTramosUp(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_TRAMOS_UP");
	}

	/**
	 * Checks if idTramosUp is null or not.
	 * @return TRUE if idTramosUp is null; otherwise FALSE.
	 */
	public boolean isNullIdTramosUp()
	{
		return idTramosUpNull;
	}

	/**
	 * Gets the idProcaCjtoGrupos value.
	 * @return idProcaCjtoGrupos value
	 */
	public long getIdProcaCjtoGrupos()
	{
		return idProcaCjtoGrupos;
	}

	/**
	 * Sets the idProcaCjtoGrupos value.
	 * @param _idProcaCjtoGrupos new idProcaCjtoGrupos value
	 */
	public void setIdProcaCjtoGrupos(long _idProcaCjtoGrupos)
	{
		idProcaCjtoGrupos = _idProcaCjtoGrupos;
		idProcaCjtoGruposModified = true;
		idProcaCjtoGruposNull = false;
	}

	/**
	 * Sets the idProcaCjtoGrupos value to null.
	 */
	public void setNullIdProcaCjtoGrupos()
	{
		idProcaCjtoGrupos = 0;
		idProcaCjtoGruposModified = true;
		idProcaCjtoGruposNull = true;
	}

	/**
	 * Gets the sum of all idProcaCjtoGrupos values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all idProcaCjtoGrupos values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumIdProcaCjtoGrupos(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "ID_PROCA_CJTO_GRUPOS");
	}

	/**
	 * Checks if idProcaCjtoGrupos is null or not.
	 * @return TRUE if idProcaCjtoGrupos is null; otherwise FALSE.
	 */
	public boolean isNullIdProcaCjtoGrupos()
	{
		return idProcaCjtoGruposNull;
	}

	/**
	 * Gets the fecIniTramoTs value.
	 * @return fecIniTramoTs value
	 */
	public Timestamp getFecIniTramoTs()
	{
		return fecIniTramoTs;
	}

	/**
	 * Sets the fecIniTramoTs value.
	 * @param _fecIniTramoTs new fecIniTramoTs value
	 */
	public void setFecIniTramoTs(Timestamp _fecIniTramoTs)
	{
		fecIniTramoTs = _fecIniTramoTs;
		fecIniTramoTsModified = true;
		fecIniTramoTsNull = (fecIniTramoTs == null);
	}

	/**
	 * Sets the fecIniTramoTs value to null.
	 */
	public void setNullFecIniTramoTs()
	{
		fecIniTramoTs = null;
		fecIniTramoTsModified = true;
		fecIniTramoTsNull = true;
	}

	/**
	 * Checks if fecIniTramoTs is null or not.
	 * @return TRUE if fecIniTramoTs is null; otherwise FALSE.
	 */
	public boolean isNullFecIniTramoTs()
	{
		return fecIniTramoTsNull;
	}

	/**
	 * Gets the fecFinTramoTs value.
	 * @return fecFinTramoTs value
	 */
	public Timestamp getFecFinTramoTs()
	{
		return fecFinTramoTs;
	}

	/**
	 * Sets the fecFinTramoTs value.
	 * @param _fecFinTramoTs new fecFinTramoTs value
	 */
	public void setFecFinTramoTs(Timestamp _fecFinTramoTs)
	{
		fecFinTramoTs = _fecFinTramoTs;
		fecFinTramoTsModified = true;
		fecFinTramoTsNull = (fecFinTramoTs == null);
	}

	/**
	 * Sets the fecFinTramoTs value to null.
	 */
	public void setNullFecFinTramoTs()
	{
		fecFinTramoTs = null;
		fecFinTramoTsModified = true;
		fecFinTramoTsNull = true;
	}

	/**
	 * Checks if fecFinTramoTs is null or not.
	 * @return TRUE if fecFinTramoTs is null; otherwise FALSE.
	 */
	public boolean isNullFecFinTramoTs()
	{
		return fecFinTramoTsNull;
	}

	/**
	 * Gets the nomAseto value.
	 * @return nomAseto value
	 */
	public String getNomAseto()
	{
		if (nomAseto == null )
		{
		  return "";
		}
		else
		if (nomAseto.equals("null"))
		{
		  return "";
		}
		else
		{
		  return nomAseto;
		}
	}

	/**
	 * Sets the nomAseto value.
	 * @param _nomAseto new nomAseto value
	 */
	public void setNomAseto(String _nomAseto)
	{
		nomAseto = _nomAseto;
		nomAsetoModified = true;
		nomAsetoNull = (nomAseto == null);
	}

	/**
	 * Sets the nomAseto value to null.
	 */
	public void setNullNomAseto()
	{
		nomAseto = null;
		nomAsetoModified = true;
		nomAsetoNull = true;
	}

	/**
	 * Checks if nomAseto is null or not.
	 * @return TRUE if nomAseto is null; otherwise FALSE.
	 */
	public boolean isNullNomAseto()
	{
		return nomAsetoNull;
	}

	/**
	 * Gets the disponibilidad value.
	 * @return disponibilidad value
	 */
	public boolean getDisponibilidad()
	{
		return disponibilidad;
	}

	/**
	 * Sets the disponibilidad value.
	 * @param _disponibilidad new disponibilidad value
	 */
	public void setDisponibilidad(boolean _disponibilidad)
	{
		disponibilidad = _disponibilidad;
		disponibilidadModified = true;
		disponibilidadNull = false;
	}

	/**
	 * Sets the disponibilidad value to null.
	 */
	public void setNullDisponibilidad()
	{
		disponibilidad = false;
		disponibilidadModified = true;
		disponibilidadNull = true;
	}

	/**
	 * Gets the sum of all disponibilidad values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all disponibilidad values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumDisponibilidad(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "DISPONIBILIDAD");
	}

	/**
	 * Checks if disponibilidad is null or not.
	 * @return TRUE if disponibilidad is null; otherwise FALSE.
	 */
	public boolean isNullDisponibilidad()
	{
		return disponibilidadNull;
	}

	/**
	 * Gets the potMax value.
	 * @return potMax value
	 */
	public double getPotMax()
	{
		return potMax;
	}

	/**
	 * Sets the potMax value.
	 * @param _potMax new potMax value
	 */
	public void setPotMax(double _potMax)
	{
		potMax = _potMax;
		potMaxModified = true;
		potMaxNull = false;
	}

	/**
	 * Sets the potMax value to null.
	 */
	public void setNullPotMax()
	{
		potMax = 0;
		potMaxModified = true;
		potMaxNull = true;
	}

	/**
	 * Gets the sum of all potMax values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all potMax values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumPotMax(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_MAX");
	}

	/**
	 * Checks if potMax is null or not.
	 * @return TRUE if potMax is null; otherwise FALSE.
	 */
	public boolean isNullPotMax()
	{
		return potMaxNull;
	}

	/**
	 * Gets the potMin value.
	 * @return potMin value
	 */
	public double getPotMin()
	{
		return potMin;
	}

	/**
	 * Sets the potMin value.
	 * @param _potMin new potMin value
	 */
	public void setPotMin(double _potMin)
	{
		potMin = _potMin;
		potMinModified = true;
		potMinNull = false;
	}

	/**
	 * Sets the potMin value to null.
	 */
	public void setNullPotMin()
	{
		potMin = 0;
		potMinModified = true;
		potMinNull = true;
	}

	/**
	 * Gets the sum of all potMin values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all potMin values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumPotMin(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_MIN");
	}

	/**
	 * Checks if potMin is null or not.
	 * @return TRUE if potMin is null; otherwise FALSE.
	 */
	public boolean isNullPotMin()
	{
		return potMinNull;
	}

	/**
	 * Gets the potImp value.
	 * @return potImp value
	 */
	public double getPotImp()
	{
		return potImp;
	}

	/**
	 * Sets the potImp value.
	 * @param _potImp new potImp value
	 */
	public void setPotImp(double _potImp)
	{
		potImp = _potImp;
		potImpModified = true;
		potImpNull = false;
	}

	/**
	 * Sets the potImp value to null.
	 */
	public void setNullPotImp()
	{
		potImp = 0;
		potImpModified = true;
		potImpNull = true;
	}

	/**
	 * Gets the sum of all potImp values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all potImp values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumPotImp(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "POT_IMP");
	}

	/**
	 * Checks if potImp is null or not.
	 * @return TRUE if potImp is null; otherwise FALSE.
	 */
	public boolean isNullPotImp()
	{
		return potImpNull;
	}

	/**
	 * Gets the semibanda value.
	 * @return semibanda value
	 */
	public double getSemibanda()
	{
		return semibanda;
	}

	/**
	 * Sets the semibanda value.
	 * @param _semibanda new semibanda value
	 */
	public void setSemibanda(double _semibanda)
	{
		semibanda = _semibanda;
		semibandaModified = true;
		semibandaNull = false;
	}

	/**
	 * Sets the semibanda value to null.
	 */
	public void setNullSemibanda()
	{
		semibanda = 0;
		semibandaModified = true;
		semibandaNull = true;
	}

	/**
	 * Gets the sum of all semibanda values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all semibanda values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumSemibanda(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "SEMIBANDA");
	}

	/**
	 * Checks if semibanda is null or not.
	 * @return TRUE if semibanda is null; otherwise FALSE.
	 */
	public boolean isNullSemibanda()
	{
		return semibandaNull;
	}

	/**
	 * Gets the gradSal value.
	 * @return gradSal value
	 */
	public double getGradSal()
	{
		return gradSal;
	}

	/**
	 * Sets the gradSal value.
	 * @param _gradSal new gradSal value
	 */
	public void setGradSal(double _gradSal)
	{
		gradSal = _gradSal;
		gradSalModified = true;
		gradSalNull = false;
	}

	/**
	 * Sets the gradSal value to null.
	 */
	public void setNullGradSal()
	{
		gradSal = 0;
		gradSalModified = true;
		gradSalNull = true;
	}

	/**
	 * Gets the sum of all gradSal values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all gradSal values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumGradSal(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "GRAD_SAL");
	}

	/**
	 * Checks if gradSal is null or not.
	 * @return TRUE if gradSal is null; otherwise FALSE.
	 */
	public boolean isNullGradSal()
	{
		return gradSalNull;
	}

	/**
	 * Gets the gradDis value.
	 * @return gradDis value
	 */
	public double getGradDis()
	{
		return gradDis;
	}

	/**
	 * Sets the gradDis value.
	 * @param _gradDis new gradDis value
	 */
	public void setGradDis(double _gradDis)
	{
		gradDis = _gradDis;
		gradDisModified = true;
		gradDisNull = false;
	}

	/**
	 * Sets the gradDis value to null.
	 */
	public void setNullGradDis()
	{
		gradDis = 0;
		gradDisModified = true;
		gradDisNull = true;
	}

	/**
	 * Gets the sum of all gradDis values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all gradDis values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumGradDis(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "GRAD_DIS");
	}

	/**
	 * Checks if gradDis is null or not.
	 * @return TRUE if gradDis is null; otherwise FALSE.
	 */
	public boolean isNullGradDis()
	{
		return gradDisNull;
	}

	/**
	 * Gets the tiempoAvv value.
	 * @return tiempoAvv value
	 */
	public long getTiempoAvv()
	{
		return tiempoAvv;
	}

	/**
	 * Sets the tiempoAvv value.
	 * @param _tiempoAvv new tiempoAvv value
	 */
	public void setTiempoAvv(long _tiempoAvv)
	{
		tiempoAvv = _tiempoAvv;
		tiempoAvvModified = true;
		tiempoAvvNull = false;
	}

	/**
	 * Sets the tiempoAvv value to null.
	 */
	public void setNullTiempoAvv()
	{
		tiempoAvv = 0;
		tiempoAvvModified = true;
		tiempoAvvNull = true;
	}

	/**
	 * Gets the sum of all tiempoAvv values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all tiempoAvv values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumTiempoAvv(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "TIEMPO_AVV");
	}

	/**
	 * Checks if tiempoAvv is null or not.
	 * @return TRUE if tiempoAvv is null; otherwise FALSE.
	 */
	public boolean isNullTiempoAvv()
	{
		return tiempoAvvNull;
	}

	/**
	 * Gets the tiempoArr value.
	 * @return tiempoArr value
	 */
	public long getTiempoArr()
	{
		return tiempoArr;
	}

	/**
	 * Sets the tiempoArr value.
	 * @param _tiempoArr new tiempoArr value
	 */
	public void setTiempoArr(long _tiempoArr)
	{
		tiempoArr = _tiempoArr;
		tiempoArrModified = true;
		tiempoArrNull = false;
	}

	/**
	 * Sets the tiempoArr value to null.
	 */
	public void setNullTiempoArr()
	{
		tiempoArr = 0;
		tiempoArrModified = true;
		tiempoArrNull = true;
	}

	/**
	 * Gets the sum of all tiempoArr values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all tiempoArr values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumTiempoArr(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "TIEMPO_ARR");
	}

	/**
	 * Checks if tiempoArr is null or not.
	 * @return TRUE if tiempoArr is null; otherwise FALSE.
	 */
	public boolean isNullTiempoArr()
	{
		return tiempoArrNull;
	}

	/**
	 * Gets the tiempoAvUp value.
	 * @return tiempoAvUp value
	 */
	public long getTiempoAvUp()
	{
		return tiempoAvUp;
	}

	/**
	 * Sets the tiempoAvUp value.
	 * @param _tiempoAvUp new tiempoAvUp value
	 */
	public void setTiempoAvUp(long _tiempoAvUp)
	{
		tiempoAvUp = _tiempoAvUp;
		tiempoAvUpModified = true;
		tiempoAvUpNull = false;
	}

	/**
	 * Sets the tiempoAvUp value to null.
	 */
	public void setNullTiempoAvUp()
	{
		tiempoAvUp = 0;
		tiempoAvUpModified = true;
		tiempoAvUpNull = true;
	}

	/**
	 * Gets the sum of all tiempoAvUp values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all tiempoAvUp values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumTiempoAvUp(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "TIEMPO_AV_UP");
	}

	/**
	 * Checks if tiempoAvUp is null or not.
	 * @return TRUE if tiempoAvUp is null; otherwise FALSE.
	 */
	public boolean isNullTiempoAvUp()
	{
		return tiempoAvUpNull;
	}

	/**
	 * Gets the tiempoAvDw value.
	 * @return tiempoAvDw value
	 */
	public long getTiempoAvDw()
	{
		return tiempoAvDw;
	}

	/**
	 * Sets the tiempoAvDw value.
	 * @param _tiempoAvDw new tiempoAvDw value
	 */
	public void setTiempoAvDw(long _tiempoAvDw)
	{
		tiempoAvDw = _tiempoAvDw;
		tiempoAvDwModified = true;
		tiempoAvDwNull = false;
	}

	/**
	 * Sets the tiempoAvDw value to null.
	 */
	public void setNullTiempoAvDw()
	{
		tiempoAvDw = 0;
		tiempoAvDwModified = true;
		tiempoAvDwNull = true;
	}

	/**
	 * Gets the sum of all tiempoAvDw values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all tiempoAvDw values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumTiempoAvDw(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "TIEMPO_AV_DW");
	}

	/**
	 * Checks if tiempoAvDw is null or not.
	 * @return TRUE if tiempoAvDw is null; otherwise FALSE.
	 */
	public boolean isNullTiempoAvDw()
	{
		return tiempoAvDwNull;
	}

	/**
	 * Gets the codMotivacion value.
	 * @return codMotivacion value
	 */
	public String getCodMotivacion()
	{
		if (codMotivacion == null )
		{
		  return "";
		}
		else
		if (codMotivacion.equals("null"))
		{
		  return "";
		}
		else
		{
		  return codMotivacion;
		}
	}

	/**
	 * Sets the codMotivacion value.
	 * @param _codMotivacion new codMotivacion value
	 */
	public void setCodMotivacion(String _codMotivacion)
	{
		codMotivacion = _codMotivacion;
		codMotivacionModified = true;
		codMotivacionNull = (codMotivacion == null);
	}

	/**
	 * Sets the codMotivacion value to null.
	 */
	public void setNullCodMotivacion()
	{
		codMotivacion = null;
		codMotivacionModified = true;
		codMotivacionNull = true;
	}

	/**
	 * Checks if codMotivacion is null or not.
	 * @return TRUE if codMotivacion is null; otherwise FALSE.
	 */
	public boolean isNullCodMotivacion()
	{
		return codMotivacionNull;
	}

	/**
	 * Gets the createDate value.
	 * @return createDate value
	 */
	public Date getCreateDate()
	{
		return createDate;
	}

	/**
	 * Sets the createDate value.
	 * @param _createDate new createDate value
	 */
	public void setCreateDate(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Sets the createDate value.
	 * @param _createDate new createDate value
	 */
	public void setCreateDateExtended(Date _createDate)
	{
		createDate = _createDate;
		createDateModified = true;
		createDateNull = (createDate == null);
	}

	/**
	 * Sets the createDate value to null.
	 */
	public void setNullCreateDate()
	{
		createDate = null;
		createDateModified = true;
		createDateNull = true;
	}

	/**
	 * Checks if createDate is null or not.
	 * @return TRUE if createDate is null; otherwise FALSE.
	 */
	public boolean isNullCreateDate()
	{
		return createDateNull;
	}

	/**
	 * Gets the updateDate value.
	 * @return updateDate value
	 */
	public Date getUpdateDate()
	{
		return updateDate;
	}

	/**
	 * Sets the updateDate value with no time.
	 * @param _updateDate new updateDate value
	 */
	public void setUpdateDate(Date _updateDate)
	{
		updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/**
	 * Sets the updateDate value.
	 * @param _updateDate new updateDate value
	 */
	public void setUpdateDateExtended(Date _updateDate)
	{
		updateDate = _updateDate;
		updateDateModified = true;
		updateDateNull = (updateDate == null);
	}

	/**
	 * Sets the updateDate value to null.
	 */
	public void setNullUpdateDate()
	{
		updateDate = null;
		updateDateModified = true;
		updateDateNull = true;
	}

	/**
	 * Checks if updateDate is null or not.
	 * @return TRUE if updateDate is null; otherwise FALSE.
	 */
	public boolean isNullUpdateDate()
	{
		return updateDateNull;
	}

	/**
	 * Gets the updateUser value.
	 * @return updateUser value
	 */
	public String getUpdateUser()
	{
		if (updateUser == null )
		{
		  return "";
		}
		else
		if (updateUser.equals("null"))
		{
		  return "";
		}
		else
		{
		  return updateUser;
		}
	}

	/**
	 * Sets the updateUser value.
	 * @param _updateUser new updateUser value
	 */
	public void setUpdateUser(String _updateUser)
	{
		updateUser = _updateUser;
		updateUserModified = true;
		updateUserNull = (updateUser == null);
	}

	/**
	 * Sets the updateUser value to null.
	 */
	public void setNullUpdateUser()
	{
		updateUser = null;
		updateUserModified = true;
		updateUserNull = true;
	}

	/**
	 * Checks if updateUser is null or not.
	 * @return TRUE if updateUser is null; otherwise FALSE.
	 */
	public boolean isNullUpdateUser()
	{
		return updateUserNull;
	}

	/**
	 * Gets the updateProgram value.
	 * @return updateProgram value
	 */
	public String getUpdateProgram()
	{
		if (updateProgram == null )
		{
		  return "";
		}
		else
		if (updateProgram.equals("null"))
		{
		  return "";
		}
		else
		{
		  return updateProgram;
		}
	}

	/**
	 * Sets the updateProgram value.
	 * @param _updateProgram new updateProgram value
	 */
	public void setUpdateProgram(String _updateProgram)
	{
		updateProgram = _updateProgram;
		updateProgramModified = true;
		updateProgramNull = (updateProgram == null);
	}

	/**
	 * Sets the updateProgram value to null.
	 */
	public void setNullUpdateProgram()
	{
		updateProgram = null;
		updateProgramModified = true;
		updateProgramNull = true;
	}

	/**
	 * Checks if updateProgram is null or not.
	 * @return TRUE if updateProgram is null; otherwise FALSE.
	 */
	public boolean isNullUpdateProgram()
	{
		return updateProgramNull;
	}

	/**
	 * Gets the optimistLock value.
	 * @return optimistLock value
	 */
	public long getOptimistLock()
	{
		return optimistLock;
	}

	/**
	 * Sets the optimistLock value.
	 * @param _optimistLock new optimistLock value
	 */
	public void setOptimistLock(long _optimistLock)
	{
		optimistLock = _optimistLock;
		optimistLockModified = true;
		optimistLockNull = false;
	}

	/**
	 * Sets the optimistLock value to null.
	 */
	public void setNullOptimistLock()
	{
		optimistLock = 0;
		optimistLockModified = true;
		optimistLockNull = true;
	}

	/**
	 * Gets the sum of all optimistLock values.
	 * @param _connection Database connection.
	 * @param _where Where clause value.
	 * @return Sum of all optimistLock values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static double sumOptimistLock(Connection _connection, String _where)
		throws SQLException
	{
		return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
	}

	/**
	 * Checks if optimistLock is null or not.
	 * @return TRUE if optimistLock is null; otherwise FALSE.
	 */
	public boolean isNullOptimistLock()
	{
		return optimistLockNull;
	}

	/**
	 * Default constructor.
	 */
	public CenopeProcaTramosUp()
	{
	}

	/**
	 * Copies content to the received object.
	 * @return A brand new object with the values for all the fields.
	 */
	public CenopeProcaTramosUp copy()
	{
		CenopeProcaTramosUp newObj = new CenopeProcaTramosUp();

		if (idTramosUpNull)
		{
			newObj.setNullIdTramosUp();    // idTramosUp
		}
		else
		{
			newObj.setIdTramosUp(this.getIdTramosUp());    // idTramosUp
		}

		if (idProcaCjtoGruposNull)
		{
			newObj.setNullIdProcaCjtoGrupos();    // idProcaCjtoGrupos
		}
		else
		{
			newObj.setIdProcaCjtoGrupos(this.getIdProcaCjtoGrupos());    // idProcaCjtoGrupos
		}

		if (fecIniTramoTsNull)
		{
			newObj.setNullFecIniTramoTs();    // fecIniTramoTs
		}
		else
		{
			newObj.setFecIniTramoTs(this.getFecIniTramoTs());    // fecIniTramoTs
		}

		if (fecFinTramoTsNull)
		{
			newObj.setNullFecFinTramoTs();    // fecFinTramoTs
		}
		else
		{
			newObj.setFecFinTramoTs(this.getFecFinTramoTs());    // fecFinTramoTs
		}

		if (nomAsetoNull)
		{
			newObj.setNullNomAseto();    // nomAseto
		}
		else
		{
			newObj.setNomAseto(this.getNomAseto());    // nomAseto
		}

		if (disponibilidadNull)
		{
			newObj.setNullDisponibilidad();    // disponibilidad
		}
		else
		{
			newObj.setDisponibilidad(this.getDisponibilidad());    // disponibilidad
		}

		if (potMaxNull)
		{
			newObj.setNullPotMax();    // potMax
		}
		else
		{
			newObj.setPotMax(this.getPotMax());    // potMax
		}

		if (potMinNull)
		{
			newObj.setNullPotMin();    // potMin
		}
		else
		{
			newObj.setPotMin(this.getPotMin());    // potMin
		}

		if (potImpNull)
		{
			newObj.setNullPotImp();    // potImp
		}
		else
		{
			newObj.setPotImp(this.getPotImp());    // potImp
		}

		if (semibandaNull)
		{
			newObj.setNullSemibanda();    // semibanda
		}
		else
		{
			newObj.setSemibanda(this.getSemibanda());    // semibanda
		}

		if (gradSalNull)
		{
			newObj.setNullGradSal();    // gradSal
		}
		else
		{
			newObj.setGradSal(this.getGradSal());    // gradSal
		}

		if (gradDisNull)
		{
			newObj.setNullGradDis();    // gradDis
		}
		else
		{
			newObj.setGradDis(this.getGradDis());    // gradDis
		}

		if (tiempoAvvNull)
		{
			newObj.setNullTiempoAvv();    // tiempoAvv
		}
		else
		{
			newObj.setTiempoAvv(this.getTiempoAvv());    // tiempoAvv
		}

		if (tiempoArrNull)
		{
			newObj.setNullTiempoArr();    // tiempoArr
		}
		else
		{
			newObj.setTiempoArr(this.getTiempoArr());    // tiempoArr
		}

		if (tiempoAvUpNull)
		{
			newObj.setNullTiempoAvUp();    // tiempoAvUp
		}
		else
		{
			newObj.setTiempoAvUp(this.getTiempoAvUp());    // tiempoAvUp
		}

		if (tiempoAvDwNull)
		{
			newObj.setNullTiempoAvDw();    // tiempoAvDw
		}
		else
		{
			newObj.setTiempoAvDw(this.getTiempoAvDw());    // tiempoAvDw
		}

		if (codMotivacionNull)
		{
			newObj.setNullCodMotivacion();    // codMotivacion
		}
		else
		{
			newObj.setCodMotivacion(this.getCodMotivacion());    // codMotivacion
		}

		if (createDateNull)
		{
			newObj.setNullCreateDate();    // createDate
		}
		else
		{
			newObj.setCreateDate(this.getCreateDate());    // createDate
		}

		if (updateDateNull)
		{
			newObj.setNullUpdateDate();    // updateDate
		}
		else
		{
			newObj.setUpdateDateExtended(this.getUpdateDate());    // updateDate
		}

		if (updateUserNull)
		{
			newObj.setNullUpdateUser();    // updateUser
		}
		else
		{
			newObj.setUpdateUser(this.getUpdateUser());    // updateUser
		}

		if (updateProgramNull)
		{
			newObj.setNullUpdateProgram();    // updateProgram
		}
		else
		{
			newObj.setUpdateProgram(this.getUpdateProgram());    // updateProgram
		}

		if (optimistLockNull)
		{
			newObj.setNullOptimistLock();    // optimistLock
		}
		else
		{
			newObj.setOptimistLock(this.getOptimistLock());    // optimistLock
		}

		return newObj;
	}

	/**
	 * Reset the modification flags for all fields.
	 */
	protected void resetModifiedFlags()
	{
		idTramosUpModified = false;
		idProcaCjtoGruposModified = false;
		fecIniTramoTsModified = false;
		fecFinTramoTsModified = false;
		nomAsetoModified = false;
		disponibilidadModified = false;
		potMaxModified = false;
		potMinModified = false;
		potImpModified = false;
		semibandaModified = false;
		gradSalModified = false;
		gradDisModified = false;
		tiempoAvvModified = false;
		tiempoArrModified = false;
		tiempoAvUpModified = false;
		tiempoAvDwModified = false;
		codMotivacionModified = false;
		createDateModified = false;
		updateDateModified = false;
		updateUserModified = false;
		updateProgramModified = false;
		optimistLockModified = false;
	}

	/**
	 * Set all modification flags for all fields as modified.
	 */
	protected void setModifiedFlags()
	{
		idTramosUpModified = true;
		idProcaCjtoGruposModified = true;
		fecIniTramoTsModified = true;
		fecFinTramoTsModified = true;
		nomAsetoModified = true;
		disponibilidadModified = true;
		potMaxModified = true;
		potMinModified = true;
		potImpModified = true;
		semibandaModified = true;
		gradSalModified = true;
		gradDisModified = true;
		tiempoAvvModified = true;
		tiempoArrModified = true;
		tiempoAvUpModified = true;
		tiempoAvDwModified = true;
		codMotivacionModified = true;
		createDateModified = true;
		updateDateModified = true;
		updateUserModified = true;
		updateProgramModified = true;
		optimistLockModified = true;
	}

	/**
	 * Insert the current values
	 * @param _connection Database connection
	 * @return TRUE if was inserted; otherwise FALSE.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public boolean insert(Connection _connection)
		throws SQLException
	{
		StringBuffer strColumns = new StringBuffer(317);
		StringBuffer strValues = new StringBuffer(66);

		char cFirstTime = ' ';

		if ( !createDateModified  )
		{
		  // Set automatic column to current.
		  this.setCreateDate(new Date(System.currentTimeMillis()));
		}

		if (idTramosUpModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_TRAMOS_UP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (idProcaCjtoGruposModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("ID_PROCA_CJTO_GRUPOS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecIniTramoTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_INI_TRAMO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (fecFinTramoTsModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("FEC_FIN_TRAMO_TS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (nomAsetoModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("NOM_ASETO");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (disponibilidadModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("DISPONIBILIDAD");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (potMaxModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_MAX");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (potMinModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_MIN");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (potImpModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("POT_IMP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (semibandaModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("SEMIBANDA");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (gradSalModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GRAD_SAL");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (gradDisModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("GRAD_DIS");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tiempoAvvModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_AVV");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tiempoArrModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_ARR");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tiempoAvUpModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_AV_UP");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (tiempoAvDwModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("TIEMPO_AV_DW");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (codMotivacionModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("COD_MOTIVACION");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (createDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("CREATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateDateModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_DATE");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateUserModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_USER");
			strColumns.append('"');
			strValues.append(cFirstTime);
			strValues.append('?');
			cFirstTime = ',';
		}

		if (updateProgramModified)
		{
			strColumns.append(cFirstTime);
			strColumns.append('"');
			strColumns.append("UPDATE_PROGRAM");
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
		StringBuffer strSentence = new StringBuffer(46 + strColumns.length() + strValues.length());
		strSentence.append("INSERT INTO CENOPE_PROCA_TRAMOS_UP(");
		strSentence.append(strColumns);
		strSentence.append(") VALUES (");
		strSentence.append(strValues);
		strSentence.append(")");

		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(strSentence.toString());

			if (idTramosUpModified)
			{
				if (idTramosUpNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idTramosUp);
				}

				iIndex++;
			}

			if (idProcaCjtoGruposModified)
			{
				if (idProcaCjtoGruposNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, idProcaCjtoGrupos);
				}

				iIndex++;
			}

			if (fecIniTramoTsModified)
			{
				if (fecIniTramoTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, fecIniTramoTs);
				}

				iIndex++;
			}

			if (fecFinTramoTsModified)
			{
				if (fecFinTramoTsNull)
				{
					ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
				}
				else
				{
					ps.setTimestamp(iIndex, fecFinTramoTs);
				}

				iIndex++;
			}

			if (nomAsetoModified)
			{
				if (nomAsetoNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, nomAseto);
				}

				iIndex++;
			}

			if (disponibilidadModified)
			{
				if (disponibilidadNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					// The boolean is stored as 1 or 0.
					if (disponibilidad)
					{
						ps.setInt(iIndex, 1);
					}
					else
					{
						ps.setInt(iIndex, 0);
					}
				}

				iIndex++;
			}

			if (potMaxModified)
			{
				if (potMaxNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, potMax);
				}

				iIndex++;
			}

			if (potMinModified)
			{
				if (potMinNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, potMin);
				}

				iIndex++;
			}

			if (potImpModified)
			{
				if (potImpNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, potImp);
				}

				iIndex++;
			}

			if (semibandaModified)
			{
				if (semibandaNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, semibanda);
				}

				iIndex++;
			}

			if (gradSalModified)
			{
				if (gradSalNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, gradSal);
				}

				iIndex++;
			}

			if (gradDisModified)
			{
				if (gradDisNull)
				{
					ps.setNull(iIndex, java.sql.Types.DOUBLE);
				}
				else
				{
					ps.setDouble(iIndex, gradDis);
				}

				iIndex++;
			}

			if (tiempoAvvModified)
			{
				if (tiempoAvvNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, tiempoAvv);
				}

				iIndex++;
			}

			if (tiempoArrModified)
			{
				if (tiempoArrNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, tiempoArr);
				}

				iIndex++;
			}

			if (tiempoAvUpModified)
			{
				if (tiempoAvUpNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, tiempoAvUp);
				}

				iIndex++;
			}

			if (tiempoAvDwModified)
			{
				if (tiempoAvDwNull)
				{
					ps.setNull(iIndex, java.sql.Types.NUMERIC);
				}
				else
				{
					ps.setLong(iIndex, tiempoAvDw);
				}

				iIndex++;
			}

			if (codMotivacionModified)
			{
				if (codMotivacionNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, codMotivacion);
				}

				iIndex++;
			}

			if (createDateModified)
			{
				if (createDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
				}

				iIndex++;
			}

			if (updateDateModified)
			{
				if (updateDateNull)
				{
					ps.setNull(iIndex, java.sql.Types.DATE);
				}
				else
				{
					ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
				}

				iIndex++;
			}

			if (updateUserModified)
			{
				if (updateUserNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateUser);
				}

				iIndex++;
			}

			if (updateProgramModified)
			{
				if (updateProgramNull)
				{
					ps.setNull(iIndex, java.sql.Types.VARCHAR);
				}
				else
				{
					ps.setString(iIndex, updateProgram);
				}

				iIndex++;
			}

			ps.setLong(iIndex, 1);
			setOptimistLock(1);    // Set the value locally

			ps.executeUpdate();

		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		// Set the status of each field as not modified.
		resetModifiedFlags();

		return true;
	}

	/**
	 * Insert all fields values (ignoring modification flags)
	 * @param _connection Database connection
	 * @return TRUE if was inserted; otherwise FALSE.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public boolean insertAll(Connection _connection)
		throws SQLException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_INSERT_ALL);
			if (idTramosUpNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idTramosUp);
			}

			iIndex++;

			if (idProcaCjtoGruposNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, idProcaCjtoGrupos);
			}

			iIndex++;

			if (fecIniTramoTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecIniTramoTs.getTime()));
			}

			iIndex++;

			if (fecFinTramoTsNull)
			{
				ps.setNull(iIndex, java.sql.Types.TIMESTAMP);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(fecFinTramoTs.getTime()));
			}

			iIndex++;

			if (nomAsetoNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, nomAseto);
			}

			iIndex++;

			if (disponibilidadNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setInt(iIndex, (disponibilidad ? 1 : 0));
			}

			iIndex++;

			if (potMaxNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, potMax);
			}

			iIndex++;

			if (potMinNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, potMin);
			}

			iIndex++;

			if (potImpNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, potImp);
			}

			iIndex++;

			if (semibandaNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, semibanda);
			}

			iIndex++;

			if (gradSalNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, gradSal);
			}

			iIndex++;

			if (gradDisNull)
			{
				ps.setNull(iIndex, java.sql.Types.DOUBLE);
			}
			else
			{
				ps.setDouble(iIndex, gradDis);
			}

			iIndex++;

			if (tiempoAvvNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, tiempoAvv);
			}

			iIndex++;

			if (tiempoArrNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, tiempoArr);
			}

			iIndex++;

			if (tiempoAvUpNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, tiempoAvUp);
			}

			iIndex++;

			if (tiempoAvDwNull)
			{
				ps.setNull(iIndex, java.sql.Types.NUMERIC);
			}
			else
			{
				ps.setLong(iIndex, tiempoAvDw);
			}

			iIndex++;

			if (codMotivacionNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, codMotivacion);
			}

			iIndex++;

			if (createDateNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
			}

			iIndex++;

			if (updateDateNull)
			{
				ps.setNull(iIndex, java.sql.Types.DATE);
			}
			else
			{
				ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
			}

			iIndex++;

			if (updateUserNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateUser);
			}

			iIndex++;

			if (updateProgramNull)
			{
				ps.setNull(iIndex, java.sql.Types.VARCHAR);
			}
			else
			{
				ps.setString(iIndex, updateProgram);
			}

			iIndex++;
			ps.setLong(iIndex, 1);
			setOptimistLock(1);    // Set the value locally

			ps.executeUpdate();

		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		// Set the status of each field as not modified.
		resetModifiedFlags();

		return true;
	}

	/**
	 * Update the current values.
	 * @param _connection Database connection.
	 * @return TRUE if was updated; otherwise FALSE.
	 * @throws SQLException If there is a problem during the data access.
	 * @throws GcgcCorruptedRegisterException If there is a Optimistic Lock problem.
	 */
	public boolean update(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		StringBuffer strSet = new StringBuffer(361);
		char cFirstTime = ' ';
		boolean hasColumnToUpdate = false;
		long lNextOptimistLock = 1;

		if (idTramosUpModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_TRAMOS_UP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (idProcaCjtoGruposModified)
		{
			strSet.append(cFirstTime);
			strSet.append("ID_PROCA_CJTO_GRUPOS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecIniTramoTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_INI_TRAMO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (fecFinTramoTsModified)
		{
			strSet.append(cFirstTime);
			strSet.append("FEC_FIN_TRAMO_TS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (nomAsetoModified)
		{
			strSet.append(cFirstTime);
			strSet.append("NOM_ASETO");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (disponibilidadModified)
		{
			strSet.append(cFirstTime);
			strSet.append("DISPONIBILIDAD");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (potMaxModified)
		{
			strSet.append(cFirstTime);
			strSet.append("POT_MAX");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (potMinModified)
		{
			strSet.append(cFirstTime);
			strSet.append("POT_MIN");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (potImpModified)
		{
			strSet.append(cFirstTime);
			strSet.append("POT_IMP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (semibandaModified)
		{
			strSet.append(cFirstTime);
			strSet.append("SEMIBANDA");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (gradSalModified)
		{
			strSet.append(cFirstTime);
			strSet.append("GRAD_SAL");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (gradDisModified)
		{
			strSet.append(cFirstTime);
			strSet.append("GRAD_DIS");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tiempoAvvModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_AVV");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tiempoArrModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_ARR");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tiempoAvUpModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_AV_UP");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (tiempoAvDwModified)
		{
			strSet.append(cFirstTime);
			strSet.append("TIEMPO_AV_DW");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (codMotivacionModified)
		{
			strSet.append(cFirstTime);
			strSet.append("COD_MOTIVACION");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (createDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("CREATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateDateModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_DATE");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateUserModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_USER");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		if (updateProgramModified)
		{
			strSet.append(cFirstTime);
			strSet.append("UPDATE_PROGRAM");
			strSet.append("=?");
			cFirstTime = ',';
			hasColumnToUpdate = true;
		}

		strSet.append(cFirstTime);
		strSet.append("OPTIMIST_LOCK");
		strSet.append("=?");

		if (hasColumnToUpdate)
		{
			StringBuffer strSentence = new StringBuffer(75 + strSet.length());
			strSentence.append("UPDATE CENOPE_PROCA_TRAMOS_UP SET ");
			strSentence.append(strSet);
			strSentence.append(" WHERE ID_TRAMOS_UP=? AND OPTIMIST_LOCK=?");

			PreparedStatement psUpdate = null;
			int iIndex = 1;

			try
			{

				psUpdate = _connection.prepareStatement(strSentence.toString());

				if (idTramosUpModified)
				{
					if (idTramosUpNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idTramosUp);
					}

					iIndex++;
				}

				if (idProcaCjtoGruposModified)
				{
					if (idProcaCjtoGruposNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, idProcaCjtoGrupos);
					}

					iIndex++;
				}

				if (fecIniTramoTsModified)
				{
					if (fecIniTramoTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecIniTramoTs);
					}

					iIndex++;
				}

				if (fecFinTramoTsModified)
				{
					if (fecFinTramoTsNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.TIMESTAMP);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, fecFinTramoTs);
					}

					iIndex++;
				}

				if (nomAsetoModified)
				{
					if (nomAsetoNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, nomAseto);
					}

					iIndex++;
				}

				if (disponibilidadModified)
				{
					if (disponibilidadNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						// The boolean is stored as 1 or 0.
						if (disponibilidad)
						{
							psUpdate.setInt(iIndex, 1);
						}
						else
						{
							psUpdate.setInt(iIndex, 0);
						}
					}

					iIndex++;
				}

				if (potMaxModified)
				{
					if (potMaxNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, potMax);
					}

					iIndex++;
				}

				if (potMinModified)
				{
					if (potMinNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, potMin);
					}

					iIndex++;
				}

				if (potImpModified)
				{
					if (potImpNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, potImp);
					}

					iIndex++;
				}

				if (semibandaModified)
				{
					if (semibandaNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, semibanda);
					}

					iIndex++;
				}

				if (gradSalModified)
				{
					if (gradSalNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, gradSal);
					}

					iIndex++;
				}

				if (gradDisModified)
				{
					if (gradDisNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
					}
					else
					{
						psUpdate.setDouble(iIndex, gradDis);
					}

					iIndex++;
				}

				if (tiempoAvvModified)
				{
					if (tiempoAvvNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, tiempoAvv);
					}

					iIndex++;
				}

				if (tiempoArrModified)
				{
					if (tiempoArrNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, tiempoArr);
					}

					iIndex++;
				}

				if (tiempoAvUpModified)
				{
					if (tiempoAvUpNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, tiempoAvUp);
					}

					iIndex++;
				}

				if (tiempoAvDwModified)
				{
					if (tiempoAvDwNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
					}
					else
					{
						psUpdate.setLong(iIndex, tiempoAvDw);
					}

					iIndex++;
				}

				if (codMotivacionModified)
				{
					if (codMotivacionNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, codMotivacion);
					}

					iIndex++;
				}

				if (createDateModified)
				{
					if (createDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
					}

					iIndex++;
				}

				if (updateDateModified)
				{
					if (updateDateNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.DATE);
					}
					else
					{
						psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
					}

					iIndex++;
				}

				if (updateUserModified)
				{
					if (updateUserNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateUser);
					}

					iIndex++;
				}

				if (updateProgramModified)
				{
					if (updateProgramNull)
					{
						psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
					}
					else
					{
						psUpdate.setString(iIndex, updateProgram);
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
				psUpdate.setLong(iIndex, idTramosUp);
				iIndex++;
				psUpdate.setLong(iIndex, this.optimistLock);

				if (psUpdate.executeUpdate() == 0)
				{
					throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_TRAMOS_UP");
				}

			}
			finally
			{
				if (psUpdate != null)
				{
					psUpdate.close();
				}
			}

			setOptimistLock(lNextOptimistLock);

			// Set the status of each field as not modified.
			resetModifiedFlags();
		}

		return true;
	}

	/**
	 * Deletes current object data from table.
	 * @param _connection Database connection.
	 * @exception SQLException If there is a problem during the data access.
	 * @exception GcgcCorruptedRegisterException If there is a Optimistic Lock problem.
	 * @return TRUE if delete was ok; otherwise FALSE.
	 */
	public boolean delete(Connection _connection)
		throws SQLException, GcgcCorruptedRegisterException
	{
		PreparedStatement ps = null;
		int iIndex = 1;

		try
		{
			ps = _connection.prepareStatement(SQL_DELETE);
			ps.setLong(iIndex, idTramosUp);
			iIndex++;
			ps.setLong(iIndex, this.optimistLock);

			if (ps.executeUpdate() == 0)
			{
				throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PROCA_TRAMOS_UP");
			}

		}
		finally
		{
			if (ps != null)
			{
				ps.close();
			}
		}

		// Set the status of each field as modified.
		setModifiedFlags();

		return true;
	}

	/**
	 * Retrieve the specific row from table CENOPE_PROCA_TRAMOS_UP filtered by primary key.
	 * @param _connection Database connection.
	 * @param _idTramosUp Primary Key Value.
	 * @return Reference to the specified entity; otherwise null.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static CenopeProcaTramosUp read(Connection _connection, long _idTramosUp)
		throws SQLException
	{
		CenopeProcaTramosUp refCenopeProcaTramosUp = new CenopeProcaTramosUp();
		PreparedStatement ps = null;
		int iIndex = 1;
		ps = _connection.prepareStatement(SQL_READ);
		ps.setLong(iIndex, _idTramosUp);
		iIndex++;

		ResultSet rs = ps.executeQuery();

		if (rs.next())
		{
			refCenopeProcaTramosUp.loadResultSet(rs);
		}
		else
		{
			refCenopeProcaTramosUp = null;
		}
		ps.close();

		return refCenopeProcaTramosUp;
	}

	/**
	 * Load the object with data from the current row of the result set.
	 * The order of fields retrieved for this query is not important.
	 * @param _rs ResultSet.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public void loadResultSet(ResultSet _rs)
		throws SQLException
	{
		idTramosUp = _rs.getLong("ID_TRAMOS_UP");
		idTramosUpNull = _rs.wasNull();

		idProcaCjtoGrupos = _rs.getLong("ID_PROCA_CJTO_GRUPOS");
		idProcaCjtoGruposNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_INI_TRAMO_TS") != null)
		{
			fecIniTramoTs = _rs.getTimestamp("FEC_INI_TRAMO_TS");
		} // end if
		else
		{
			fecIniTramoTs = null;
		}

		fecIniTramoTsNull = _rs.wasNull();

		if (_rs.getTimestamp("FEC_FIN_TRAMO_TS") != null)
		{
			fecFinTramoTs = _rs.getTimestamp("FEC_FIN_TRAMO_TS");
		} // end if
		else
		{
			fecFinTramoTs = null;
		}

		fecFinTramoTsNull = _rs.wasNull();
		nomAseto = _rs.getString("NOM_ASETO");
		nomAsetoNull = _rs.wasNull();
		disponibilidad = _rs.getBoolean("DISPONIBILIDAD");
		disponibilidadNull = _rs.wasNull();
		potMax = _rs.getDouble("POT_MAX");
		potMaxNull = _rs.wasNull();
		potMin = _rs.getDouble("POT_MIN");
		potMinNull = _rs.wasNull();
		potImp = _rs.getDouble("POT_IMP");
		potImpNull = _rs.wasNull();
		semibanda = _rs.getDouble("SEMIBANDA");
		semibandaNull = _rs.wasNull();
		gradSal = _rs.getDouble("GRAD_SAL");
		gradSalNull = _rs.wasNull();
		gradDis = _rs.getDouble("GRAD_DIS");
		gradDisNull = _rs.wasNull();
		tiempoAvv = _rs.getLong("TIEMPO_AVV");
		tiempoAvvNull = _rs.wasNull();
		tiempoArr = _rs.getLong("TIEMPO_ARR");
		tiempoArrNull = _rs.wasNull();
		tiempoAvUp = _rs.getLong("TIEMPO_AV_UP");
		tiempoAvUpNull = _rs.wasNull();
		tiempoAvDw = _rs.getLong("TIEMPO_AV_DW");
		tiempoAvDwNull = _rs.wasNull();
		codMotivacion = _rs.getString("COD_MOTIVACION");
		codMotivacionNull = _rs.wasNull();

		if (_rs.getDate("CREATE_DATE") != null)
		{
			createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
		} // end if
		else
		{
			createDate = null;
		}

		createDateNull = _rs.wasNull();

		if (_rs.getDate("UPDATE_DATE") != null)
		{
			updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
		} // end if
		else
		{
			updateDate = null;
		}

		updateDateNull = _rs.wasNull();
		updateUser = _rs.getString("UPDATE_USER");
		updateUserNull = _rs.wasNull();
		updateProgram = _rs.getString("UPDATE_PROGRAM");
		updateProgramNull = _rs.wasNull();
		optimistLock = _rs.getLong("OPTIMIST_LOCK");
		optimistLockNull = _rs.wasNull();

		// Set the status of each field as not modified.
		resetModifiedFlags();
	}

	/**
	 * Sends a query to table, using the criteria received in parameters.
	 * @param _connection Database connection.
	 * @param _where Where parameters.
	 * @param _sort Field sorting options.
	 * @return Query result, a vector of CenopeProcaTramosUp objects.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static Vector search(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PROCA_TRAMOS_UP ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		Vector myCenopeProcaTramosUpes = new Vector();
		while (ls_rs.next())
		{
			CenopeProcaTramosUp myCenopeProcaTramosUp = new CenopeProcaTramosUp();
			myCenopeProcaTramosUp.loadResultSet(ls_rs);
			myCenopeProcaTramosUpes.addElement(myCenopeProcaTramosUp);
		}
		ls_rs.close();
		myStatement.close();

		return myCenopeProcaTramosUpes;
	}

	/**
	 * Sends a query to table, using the criteria received in parameters.
	 * @param _connection Database connection.
	 * @param _where Where parameters.
	 * @param _sort Field sorting options.
	 * @return Query result, a Iterator of CenopeProcaTramosUp values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
		throws SQLException
	{
		String query = "SELECT * FROM CENOPE_PROCA_TRAMOS_UP ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		if ((_sort != null) && (_sort.trim().length() > 0))
		{
			query = query + " ORDER BY " + _sort + " ";
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);

		ISQLIterator itCenopeProcaTramosUpes =
			new CenopeProcaTramosUp.SQLIterator(ls_rs);

		return itCenopeProcaTramosUpes;
	}

	/**
	 * Counts the rows that matches the criteria.
	 * @param _connection Database connection.
	 * @param _where SQL where statement.
	 * @return Count of matched records.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static long countByCriteria(Connection _connection, String _where)
		throws SQLException
	{
		String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PROCA_TRAMOS_UP ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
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
	 * Sums the column values of the rows that match the criteria.
	 * @param _connection Database connection.
	 * @param _where SQL where statement.
	 * @param _columnName Name of column to calculate.
	 * @return Sum of all values.
	 * @throws SQLException If there is a problem during the data access.
	 */
	private static double sumByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PROCA_TRAMOS_UP ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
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
	 * Processes an aggregate function in a column based on criteria.
	 * @param _connection Database connection.
	 * @param _where SQL where statement.
	 * @param _columnName Name of column to calculate.
	 * @param _function Aggregation function to apply: AVG, MIN, MAX, etc..
	 * @return Result of the function, null if the query returns no row.
	 * @throws SQLException If there is a problem during the data access.
	 */
	private static Object functionByCriteria(
		Connection _connection,
		String _where,
		String _columnName,
		String _function)
		throws SQLException
	{
		String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PROCA_TRAMOS_UP ";

		if ((_where != null) && (_where.trim().length() > 0))
		{
			query = query + "WHERE " + _where + " ";
		}

		Statement myStatement = _connection.createStatement();

		ResultSet ls_rs = myStatement.executeQuery(query);
		Object obj_result = null;

		if (ls_rs.next())
		{
			obj_result = ls_rs.getObject("CALCULATION");

			if (obj_result instanceof BigDecimal)
			{
				obj_result = new Double(((BigDecimal) obj_result).doubleValue());
			} // end if
			else
			if (obj_result instanceof Timestamp)
			{
				obj_result = new Date(((Timestamp) obj_result).getTime());
			} // end if
		} // end if

		ls_rs.close();
		myStatement.close();

		return obj_result;
	}

	/**
	 * Gets the max value for the column amongst the matching records.
	 * @param _connection Database connection.
	 * @param _where SQL where statement.
	 * @param _columnName Name of column to calculate.
	 * @return Maximum of all values, null if no one matches the criteria.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MAX");
	}

	/**
	 * Gets the min value for the column amongst the matching records.
	 * @param _connection Database connection.
	 * @param _where SQL where statement.
	 * @param _columnName Name of column to calculate.
	 * @return Minimum of all values, null if no one matches the criteria.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public static Object minByCriteria(Connection _connection, String _where, String _columnName)
		throws SQLException
	{
		return functionByCriteria(_connection, _where, _columnName, "MIN");
	}

	/**
	 * Load attribute with the value of sequence.NextVal
	 * @param _connection Database connection.
	 * @throws SQLException If there is a problem during the data access.
	 */
	public void newId(java.sql.Connection _connection)
		throws SQLException
	{
		java.sql.ResultSet rs = null;
		java.sql.Statement st = null;

		try
		{
			st = _connection.createStatement();
			rs = st.executeQuery("SELECT " + "CENOPE_SEQ_PROCA_TRAMOS_UP" + ".NEXTVAL FROM DUAL");

			if (rs.next())
			{
				setIdTramosUp(rs.getLong(1));
			}

			rs.close();

		}
		finally
		{
			if (st != null)
			{
				st.close();
			}
		}
	}

	/**
	 * Load attribute with the value of sequence.NextVal
	 * @throws SQLException If there is a problem during the data access.
	 */
	public void newId()
		throws SQLException
	{
		Pool refPool = Pool.getInstance();
		Connection conn = null;

		try
		{
			conn = refPool.getConnection();
			newId(conn);
		}
		finally
		{
			if (conn != null)
			{
				refPool.freeConnection(conn);
			}
		}
	}


	protected static class SQLIterator
		implements ISQLIterator
	{
		ResultSet rs;
		boolean ne;

		/**
		 * Constructor.
		 */
		public SQLIterator(ResultSet _rs)
		throws SQLException
		{
		  rs = _rs;
		  ne = rs.next();
		}

		/**
		 * Performs the method of Iterator class
		 */
		@Override
		public boolean hasNext()
		throws SQLException
		{
		  return ne;
		}

		/**
		 * Performs the method of Iterator class
		 */
		public Object next()
		throws SQLException
		{
		  if ( hasNext() )
		  {
		  CenopeProcaTramosUp myCenopeProcaTramosUp = new CenopeProcaTramosUp();
		  myCenopeProcaTramosUp.loadResultSet(rs);
		  ne = rs.next();
		  return(myCenopeProcaTramosUp);
		  }
		  else
		  {
		  throw new NoSuchElementException();
		  }
		}

		/**
		 * Closes the ResultSet contained in the iterator and its Statement as well.
		 * Once this method has been called, the iterator cannot be used anymore.
		 */
		@Override
		public void close()
		throws SQLException
		{
		  Statement st = rs.getStatement();
		  rs.close();
		  st.close();
		}

	}

}
