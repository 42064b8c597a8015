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

public class CenopePafuPresupTipoArrH
{
  private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_PRESUP_TIPO_ARR_H(ID_TIPO_ARR_H,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE,ID_PAFU_PRESUPUESTO_H,TIPO_ARRANQUE,PCS_SIN,ENERGIA_NETA_SIN,PCS_CON,ENERGIA_NETA_CON,LIM_INF_HORAS,LIM_INF_TEMP,LIM_SUP_HORAS,LIM_SUP_TEMP,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * This constant define the sql used to delete a record according to its primary key or its unique keys.
   * It is formed from sql keywords and given columns' names with the following format:
   * 
   * <p>
   * DELETE FROM [TABLE_NAME] WHERE [PRIMARY_KEY1]=? AND [PRIMARY_KEY2]=?...AND [COLUMN]=?
   * 
   */
  private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_PRESUP_TIPO_ARR_H WHERE ID_TIPO_ARR_H=? AND OPTIMIST_LOCK=?";

  /**
   * This constant define the sql used to read a record according to its primary key or its unique keys.
   * It is formed from sql keywords and given columns' names with the following format:
   * 
   * <p>
   * SELECT * FROM [TABLE_NAME] WHERE [PRIMARY_KEY1]=? AND [PRIMARY_KEY2]=?...AND [COLUMN]=?
   * 
   */
  private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_PRESUP_TIPO_ARR_H WHERE ID_TIPO_ARR_H=?";

  /**
   * ID_TIPO_ARR_H
   */
  private long idTipoArrH;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean idTipoArrHNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean idTipoArrHModified = false;

  /**
   * UPDATE_PROGRAM
   */
  private String updateProgram;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean updateProgramNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean updateProgramModified = false;

  /**
   * UPDATE_USER
   */
  private String updateUser;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean updateUserNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean updateUserModified = false;

  /**
   * CREATE_DATE
   */
  private Date createDate;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean createDateNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean createDateModified = false;

  /**
   * OPTIMIST_LOCK
   */
  private long optimistLock;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean optimistLockNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean optimistLockModified = false;

  /**
   * ID_PAFU_PRESUPUESTO_H
   */
  private long idPafuPresupuestoH;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean idPafuPresupuestoHNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean idPafuPresupuestoHModified = false;

  /**
   * TIPO_ARRANQUE
   */
  private String tipoArranque;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean tipoArranqueNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean tipoArranqueModified = false;

  /**
   * PCS_SIN
   */
  private double pcsSin;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean pcsSinNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean pcsSinModified = false;

  /**
   * ENERGIA_NETA_SIN
   */
  private double energiaNetaSin;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean energiaNetaSinNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean energiaNetaSinModified = false;

  /**
   * PCS_CON
   */
  private double pcsCon;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean pcsConNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean pcsConModified = false;

  /**
   * ENERGIA_NETA_CON
   */
  private double energiaNetaCon;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean energiaNetaConNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean energiaNetaConModified = false;

  /**
   * LIM_INF_HORAS
   */
  private double limInfHoras;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean limInfHorasNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean limInfHorasModified = false;

  /**
   * LIM_INF_TEMP
   */
  private double limInfTemp;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean limInfTempNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean limInfTempModified = false;

  /**
   * LIM_SUP_HORAS
   */
  private double limSupHoras;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean limSupHorasNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean limSupHorasModified = false;

  /**
   * LIM_SUP_TEMP
   */
  private double limSupTemp;

  /**
   * This attribute indicates if the corresponding value is null.
   */
  private boolean limSupTempNull = true;

  /**
   * This attribute indicates if the corresponding value has been modified.
   */
  private boolean limSupTempModified = false;

  /**
   * This constructor instances a CenopePafuPresupTipoArrH object.
   */
  public CenopePafuPresupTipoArrH()
  {
  }

  /**
   * This method returns the attribute idTipoArrH value.
   * 
   * @return the attribute idTipoArrH value.
   */
  public long getIdTipoArrH()
  {
    return this.idTipoArrH;
  }

  /**
   * This method sets the attribute idTipoArrH value.
   * 
   * @param _idTipoArrH idTipoArrH value to set.
   */
  public void setIdTipoArrH(long _idTipoArrH)
  {
    this.idTipoArrH = _idTipoArrH;
    this.idTipoArrHModified = true;
    this.idTipoArrHNull = false;
  }

  /**
   * This method sets to null the attribute idTipoArrH value.
   */
  public void setNullIdTipoArrH()
  {
    this.idTipoArrH = 0;
    this.idTipoArrHModified = true;
    this.idTipoArrHNull = true;
  }

  /**
   * This method returns the sumatory of the column ID_TIPO_ARR_H
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumIdTipoArrH(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_TIPO_ARR_H");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullIdTipoArrH()
  {
    return this.idTipoArrHNull;
  }

  /**
   * This method returns the attribute updateProgram value.
   * 
   * @return the attribute updateProgram value.
   */
  public String getUpdateProgram()
  {
    if (this.updateProgram == null)
    {
      return "";
    }
    if (this.updateProgram.equals("null"))
    {
      return "";
    }
    else
    {
      return this.updateProgram;
    }

  }

  /**
   * This method sets the attribute updateProgram value.
   * 
   * @param _updateProgram updateProgram value to set.
   */
  public void setUpdateProgram(String _updateProgram)
  {
    this.updateProgram = _updateProgram;
    this.updateProgramModified = true;
    this.updateProgramNull = (this.updateProgram == null) ? true : false;
  }

  /**
   * This method sets to null the attribute updateProgram value.
   */
  public void setNullUpdateProgram()
  {
    this.updateProgram = null;
    this.updateProgramModified = true;
    this.updateProgramNull = true;
  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullUpdateProgram()
  {
    return this.updateProgramNull;
  }

  /**
   * This method returns the attribute updateUser value.
   * 
   * @return the attribute updateUser value.
   */
  public String getUpdateUser()
  {
    if (this.updateUser == null)
    {
      return "";
    }
    if (this.updateUser.equals("null"))
    {
      return "";
    }
    else
    {
      return this.updateUser;
    }

  }

  /**
   * This method sets the attribute updateUser value.
   * 
   * @param _updateUser updateUser value to set.
   */
  public void setUpdateUser(String _updateUser)
  {
    this.updateUser = _updateUser;
    this.updateUserModified = true;
    this.updateUserNull = (this.updateUser == null) ? true : false;
  }

  /**
   * This method sets to null the attribute updateUser value.
   */
  public void setNullUpdateUser()
  {
    this.updateUser = null;
    this.updateUserModified = true;
    this.updateUserNull = true;
  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullUpdateUser()
  {
    return this.updateUserNull;
  }

  /**
   * This method returns the attribute createDate value.
   * 
   * @return the attribute createDate value.
   */
  public Date getCreateDate()
  {
    return this.createDate;
  }

  /**
   * This method sets the attribute createDate value.
   * 
   * @param _createDate createDate value to set.
   * @see #setCreateDateExtended
   */
  public void setCreateDate(Date _createDate)
  {
    this.createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null) ? true : false;
  }

  /**
   * This method sets the attribute createDate value in extended mode.
   * 
   * @param _createDate createDate value to set.
   * @see #setCreateDate
   */
  public void setCreateDateExtended(Date _createDate)
  {
    this.createDate = _createDate;
    this.createDateModified = true;
    this.createDateNull = (this.createDate == null) ? true : false;
  }

  /**
   * This method sets to null the attribute createDate value.
   */
  public void setNullCreateDate()
  {
    this.createDate = null;
    this.createDateModified = true;
    this.createDateNull = true;
  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullCreateDate()
  {
    return this.createDateNull;
  }

  /**
   * This method returns the attribute optimistLock value.
   * 
   * @return the attribute optimistLock value.
   */
  public long getOptimistLock()
  {
    return this.optimistLock;
  }

  /**
   * This method sets the attribute optimistLock value.
   * 
   * @param _optimistLock optimistLock value to set.
   */
  public void setOptimistLock(long _optimistLock)
  {
    this.optimistLock = _optimistLock;
    this.optimistLockModified = true;
    this.optimistLockNull = false;
  }

  /**
   * This method sets to null the attribute optimistLock value.
   */
  public void setNullOptimistLock()
  {
    this.optimistLock = 0;
    this.optimistLockModified = true;
    this.optimistLockNull = true;
  }

  /**
   * This method returns the sumatory of the column OPTIMIST_LOCK
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumOptimistLock(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullOptimistLock()
  {
    return this.optimistLockNull;
  }

  /**
   * This method returns the attribute idPafuPresupuestoH value.
   * 
   * @return the attribute idPafuPresupuestoH value.
   */
  public long getIdPafuPresupuestoH()
  {
    return this.idPafuPresupuestoH;
  }

  /**
   * This method sets the attribute idPafuPresupuestoH value.
   * 
   * @param _idPafuPresupuestoH idPafuPresupuestoH value to set.
   */
  public void setIdPafuPresupuestoH(long _idPafuPresupuestoH)
  {
    this.idPafuPresupuestoH = _idPafuPresupuestoH;
    this.idPafuPresupuestoHModified = true;
    this.idPafuPresupuestoHNull = false;
  }

  /**
   * This method sets to null the attribute idPafuPresupuestoH value.
   */
  public void setNullIdPafuPresupuestoH()
  {
    this.idPafuPresupuestoH = 0;
    this.idPafuPresupuestoHModified = true;
    this.idPafuPresupuestoHNull = true;
  }

  /**
   * This method returns the sumatory of the column ID_PAFU_PRESUPUESTO_H
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumIdPafuPresupuestoH(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_PAFU_PRESUPUESTO_H");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullIdPafuPresupuestoH()
  {
    return this.idPafuPresupuestoHNull;
  }

  /**
   * This method returns the attribute tipoArranque value.
   * 
   * @return the attribute tipoArranque value.
   */
  public String getTipoArranque()
  {
    if (this.tipoArranque == null)
    {
      return "";
    }
    if (this.tipoArranque.equals("null"))
    {
      return "";
    }
    else
    {
      return this.tipoArranque;
    }

  }

  /**
   * This method sets the attribute tipoArranque value.
   * 
   * @param _tipoArranque tipoArranque value to set.
   */
  public void setTipoArranque(String _tipoArranque)
  {
    this.tipoArranque = _tipoArranque;
    this.tipoArranqueModified = true;
    this.tipoArranqueNull = (this.tipoArranque == null) ? true : false;
  }

  /**
   * This method sets to null the attribute tipoArranque value.
   */
  public void setNullTipoArranque()
  {
    this.tipoArranque = null;
    this.tipoArranqueModified = true;
    this.tipoArranqueNull = true;
  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullTipoArranque()
  {
    return this.tipoArranqueNull;
  }

  /**
   * This method returns the attribute pcsSin value.
   * 
   * @return the attribute pcsSin value.
   */
  public double getPcsSin()
  {
    return this.pcsSin;
  }

  /**
   * This method sets the attribute pcsSin value.
   * 
   * @param _pcsSin pcsSin value to set.
   */
  public void setPcsSin(double _pcsSin)
  {
    this.pcsSin = _pcsSin;
    this.pcsSinModified = true;
    this.pcsSinNull = false;
  }

  /**
   * This method sets to null the attribute pcsSin value.
   */
  public void setNullPcsSin()
  {
    this.pcsSin = 0;
    this.pcsSinModified = true;
    this.pcsSinNull = true;
  }

  /**
   * This method returns the sumatory of the column PCS_SIN
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumPcsSin(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "PCS_SIN");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullPcsSin()
  {
    return this.pcsSinNull;
  }

  /**
   * This method returns the attribute energiaNetaSin value.
   * 
   * @return the attribute energiaNetaSin value.
   */
  public double getEnergiaNetaSin()
  {
    return this.energiaNetaSin;
  }

  /**
   * This method sets the attribute energiaNetaSin value.
   * 
   * @param _energiaNetaSin energiaNetaSin value to set.
   */
  public void setEnergiaNetaSin(double _energiaNetaSin)
  {
    this.energiaNetaSin = _energiaNetaSin;
    this.energiaNetaSinModified = true;
    this.energiaNetaSinNull = false;
  }

  /**
   * This method sets to null the attribute energiaNetaSin value.
   */
  public void setNullEnergiaNetaSin()
  {
    this.energiaNetaSin = 0;
    this.energiaNetaSinModified = true;
    this.energiaNetaSinNull = true;
  }

  /**
   * This method returns the sumatory of the column ENERGIA_NETA_SIN
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumEnergiaNetaSin(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ENERGIA_NETA_SIN");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullEnergiaNetaSin()
  {
    return this.energiaNetaSinNull;
  }

  /**
   * This method returns the attribute pcsCon value.
   * 
   * @return the attribute pcsCon value.
   */
  public double getPcsCon()
  {
    return this.pcsCon;
  }

  /**
   * This method sets the attribute pcsCon value.
   * 
   * @param _pcsCon pcsCon value to set.
   */
  public void setPcsCon(double _pcsCon)
  {
    this.pcsCon = _pcsCon;
    this.pcsConModified = true;
    this.pcsConNull = false;
  }

  /**
   * This method sets to null the attribute pcsCon value.
   */
  public void setNullPcsCon()
  {
    this.pcsCon = 0;
    this.pcsConModified = true;
    this.pcsConNull = true;
  }

  /**
   * This method returns the sumatory of the column PCS_CON
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumPcsCon(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "PCS_CON");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullPcsCon()
  {
    return this.pcsConNull;
  }

  /**
   * This method returns the attribute energiaNetaCon value.
   * 
   * @return the attribute energiaNetaCon value.
   */
  public double getEnergiaNetaCon()
  {
    return this.energiaNetaCon;
  }

  /**
   * This method sets the attribute energiaNetaCon value.
   * 
   * @param _energiaNetaCon energiaNetaCon value to set.
   */
  public void setEnergiaNetaCon(double _energiaNetaCon)
  {
    this.energiaNetaCon = _energiaNetaCon;
    this.energiaNetaConModified = true;
    this.energiaNetaConNull = false;
  }

  /**
   * This method sets to null the attribute energiaNetaCon value.
   */
  public void setNullEnergiaNetaCon()
  {
    this.energiaNetaCon = 0;
    this.energiaNetaConModified = true;
    this.energiaNetaConNull = true;
  }

  /**
   * This method returns the sumatory of the column ENERGIA_NETA_CON
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumEnergiaNetaCon(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ENERGIA_NETA_CON");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullEnergiaNetaCon()
  {
    return this.energiaNetaConNull;
  }

  /**
   * This method returns the attribute limInfHoras value.
   * 
   * @return the attribute limInfHoras value.
   */
  public double getLimInfHoras()
  {
    return this.limInfHoras;
  }

  /**
   * This method sets the attribute limInfHoras value.
   * 
   * @param _limInfHoras limInfHoras value to set.
   */
  public void setLimInfHoras(double _limInfHoras)
  {
    this.limInfHoras = _limInfHoras;
    this.limInfHorasModified = true;
    this.limInfHorasNull = false;
  }

  /**
   * This method sets to null the attribute limInfHoras value.
   */
  public void setNullLimInfHoras()
  {
    this.limInfHoras = 0;
    this.limInfHorasModified = true;
    this.limInfHorasNull = true;
  }

  /**
   * This method returns the sumatory of the column LIM_INF_HORAS
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumLimInfHoras(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "LIM_INF_HORAS");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullLimInfHoras()
  {
    return this.limInfHorasNull;
  }

  /**
   * This method returns the attribute limInfTemp value.
   * 
   * @return the attribute limInfTemp value.
   */
  public double getLimInfTemp()
  {
    return this.limInfTemp;
  }

  /**
   * This method sets the attribute limInfTemp value.
   * 
   * @param _limInfTemp limInfTemp value to set.
   */
  public void setLimInfTemp(double _limInfTemp)
  {
    this.limInfTemp = _limInfTemp;
    this.limInfTempModified = true;
    this.limInfTempNull = false;
  }

  /**
   * This method sets to null the attribute limInfTemp value.
   */
  public void setNullLimInfTemp()
  {
    this.limInfTemp = 0;
    this.limInfTempModified = true;
    this.limInfTempNull = true;
  }

  /**
   * This method returns the sumatory of the column LIM_INF_TEMP
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumLimInfTemp(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "LIM_INF_TEMP");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullLimInfTemp()
  {
    return this.limInfTempNull;
  }

  /**
   * This method returns the attribute limSupHoras value.
   * 
   * @return the attribute limSupHoras value.
   */
  public double getLimSupHoras()
  {
    return this.limSupHoras;
  }

  /**
   * This method sets the attribute limSupHoras value.
   * 
   * @param _limSupHoras limSupHoras value to set.
   */
  public void setLimSupHoras(double _limSupHoras)
  {
    this.limSupHoras = _limSupHoras;
    this.limSupHorasModified = true;
    this.limSupHorasNull = false;
  }

  /**
   * This method sets to null the attribute limSupHoras value.
   */
  public void setNullLimSupHoras()
  {
    this.limSupHoras = 0;
    this.limSupHorasModified = true;
    this.limSupHorasNull = true;
  }

  /**
   * This method returns the sumatory of the column LIM_SUP_HORAS
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumLimSupHoras(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "LIM_SUP_HORAS");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullLimSupHoras()
  {
    return this.limSupHorasNull;
  }

  /**
   * This method returns the attribute limSupTemp value.
   * 
   * @return the attribute limSupTemp value.
   */
  public double getLimSupTemp()
  {
    return this.limSupTemp;
  }

  /**
   * This method sets the attribute limSupTemp value.
   * 
   * @param _limSupTemp limSupTemp value to set.
   */
  public void setLimSupTemp(double _limSupTemp)
  {
    this.limSupTemp = _limSupTemp;
    this.limSupTempModified = true;
    this.limSupTempNull = false;
  }

  /**
   * This method sets to null the attribute limSupTemp value.
   */
  public void setNullLimSupTemp()
  {
    this.limSupTemp = 0;
    this.limSupTempModified = true;
    this.limSupTempNull = true;
  }

  /**
   * This method returns the sumatory of the column LIM_SUP_TEMP
   * 
   * @return a double with the result of apply the SQL function SUM to a given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @see #sumByCriteria(Connection, String, String)
   */
  public static double sumLimSupTemp(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "LIM_SUP_TEMP");

  }

  /**
   * This method indicates if the corresponding value is null.
   * 
   * @return true if the corresponding value is null.
   */
  public boolean isNullLimSupTemp()
  {
    return this.limSupTempNull;
  }

  /**
   * This method returns a copy of the current CenopePafuPresupTipoArrH instance.
   * 
   * @return a instance of the CenopePafuPresupTipoArrH
   */
  public CenopePafuPresupTipoArrH copy()
  {
    CenopePafuPresupTipoArrH newObj = new CenopePafuPresupTipoArrH();
    if (idTipoArrHNull)
    {
      newObj.setNullIdTipoArrH();
    }
    else
    {
      newObj.setIdTipoArrH(getIdTipoArrH());
    }
    if (updateProgramNull)
    {
      newObj.setNullUpdateProgram();
    }
    else
    {
      newObj.setUpdateProgram(getUpdateProgram());
    }
    if (updateUserNull)
    {
      newObj.setNullUpdateUser();
    }
    else
    {
      newObj.setUpdateUser(getUpdateUser());
    }
    if (createDateNull)
    {
      newObj.setNullCreateDate();
    }
    else
    {
      newObj.setCreateDateExtended(getCreateDate());
    }
    if (optimistLockNull)
    {
      newObj.setNullOptimistLock();
    }
    else
    {
      newObj.setOptimistLock(getOptimistLock());
    }
    if (idPafuPresupuestoHNull)
    {
      newObj.setNullIdPafuPresupuestoH();
    }
    else
    {
      newObj.setIdPafuPresupuestoH(getIdPafuPresupuestoH());
    }
    if (tipoArranqueNull)
    {
      newObj.setNullTipoArranque();
    }
    else
    {
      newObj.setTipoArranque(getTipoArranque());
    }
    if (pcsSinNull)
    {
      newObj.setNullPcsSin();
    }
    else
    {
      newObj.setPcsSin(getPcsSin());
    }
    if (energiaNetaSinNull)
    {
      newObj.setNullEnergiaNetaSin();
    }
    else
    {
      newObj.setEnergiaNetaSin(getEnergiaNetaSin());
    }
    if (pcsConNull)
    {
      newObj.setNullPcsCon();
    }
    else
    {
      newObj.setPcsCon(getPcsCon());
    }
    if (energiaNetaConNull)
    {
      newObj.setNullEnergiaNetaCon();
    }
    else
    {
      newObj.setEnergiaNetaCon(getEnergiaNetaCon());
    }
    if (limInfHorasNull)
    {
      newObj.setNullLimInfHoras();
    }
    else
    {
      newObj.setLimInfHoras(getLimInfHoras());
    }
    if (limInfTempNull)
    {
      newObj.setNullLimInfTemp();
    }
    else
    {
      newObj.setLimInfTemp(getLimInfTemp());
    }
    if (limSupHorasNull)
    {
      newObj.setNullLimSupHoras();
    }
    else
    {
      newObj.setLimSupHoras(getLimSupHoras());
    }
    if (limSupTempNull)
    {
      newObj.setNullLimSupTemp();
    }
    else
    {
      newObj.setLimSupTemp(getLimSupTemp());
    }
    return newObj;
  }

  /**
   * This method sets the modifiedFlags of this instance to false.
   */
  protected void resetModifiedFlags()
  {
    this.idTipoArrHModified = false;
    this.updateProgramModified = false;
    this.updateUserModified = false;
    this.createDateModified = false;
    this.optimistLockModified = false;
    this.idPafuPresupuestoHModified = false;
    this.tipoArranqueModified = false;
    this.pcsSinModified = false;
    this.energiaNetaSinModified = false;
    this.pcsConModified = false;
    this.energiaNetaConModified = false;
    this.limInfHorasModified = false;
    this.limInfTempModified = false;
    this.limSupHorasModified = false;
    this.limSupTempModified = false;
  }

  /**
   * This method sets all the modifiedFlags of this instance to true.
   */
  protected void setModifiedFlags()
  {
    this.idTipoArrHModified = true;
    this.updateProgramModified = true;
    this.updateUserModified = true;
    this.createDateModified = true;
    this.optimistLockModified = true;
    this.idPafuPresupuestoHModified = true;
    this.tipoArranqueModified = true;
    this.pcsSinModified = true;
    this.energiaNetaSinModified = true;
    this.pcsConModified = true;
    this.energiaNetaConModified = true;
    this.limInfHorasModified = true;
    this.limInfTempModified = true;
    this.limSupHorasModified = true;
    this.limSupTempModified = true;
  }

  /**
   * This method add the current object to the database. Only the modified columns and the optimist lock are inserted.
   * The optimistLock is set to 1.
   * 
   * @param _connection connection to database.
   * @return true if the record was inserted in the database.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   *  
   */
  public boolean insert(Connection _connection)
    throws SQLException
  {
    StringBuffer strColumns = new StringBuffer(237);
    StringBuffer strValues = new StringBuffer(45);
    char cFirstTime = ' ';
    if (this.idTipoArrHModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_TIPO_ARR_H");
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
    if (idPafuPresupuestoHModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PAFU_PRESUPUESTO_H");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }
    if (tipoArranqueModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TIPO_ARRANQUE");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }
    if (pcsSinModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PCS_SIN");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }
    if (energiaNetaSinModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_NETA_SIN");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }
    if (pcsConModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PCS_CON");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }
    if (energiaNetaConModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ENERGIA_NETA_CON");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }
    if (limInfHorasModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("LIM_INF_HORAS");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }
    if (limInfTempModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("LIM_INF_TEMP");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }
    if (limSupHorasModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("LIM_SUP_HORAS");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }
    if (limSupTempModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("LIM_SUP_TEMP");
      strColumns.append('"');

      strValues.append(cFirstTime);
      strValues.append('?');

      cFirstTime = ',';
    }

    // The optimist lock column is always inserted
    strColumns.append(cFirstTime);
    strColumns.append('"');
    strColumns.append("OPTIMIST_LOCK");
    strColumns.append('"');

    strValues.append(cFirstTime);
    strValues.append('?');

    cFirstTime = ',';

    StringBuffer strSentence = new StringBuffer((53 + strColumns.length()) + strValues.length());
    strSentence.append("INSERT INTO CENOPE_PAFU_PRESUP_TIPO_ARR_H(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
      
      
      if (this.idTipoArrHModified)
      {
        if (this.idTipoArrHNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, this.idTipoArrH);
        }
        iIndex++;
      }
      if (updateProgramModified)
      {
        if (this.updateProgramNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.updateProgram);
        }
        iIndex++;
      }
      if (updateUserModified)
      {
        if (this.updateUserNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.updateUser);
        }
        iIndex++;
      }
      if (createDateModified)
      {
        if (this.createDateNull)
        {
          ps.setNull(iIndex, java.sql.Types.DATE);
        }
        else
        {
          ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
        }
        iIndex++;
      }
      if (idPafuPresupuestoHModified)
      {
        if (this.idPafuPresupuestoHNull)
        {
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        }
        else
        {
          ps.setLong(iIndex, this.idPafuPresupuestoH);
        }
        iIndex++;
      }
      if (tipoArranqueModified)
      {
        if (this.tipoArranqueNull)
        {
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        }
        else
        {
          ps.setString(iIndex, this.tipoArranque);
        }
        iIndex++;
      }
      if (pcsSinModified)
      {
        if (this.pcsSinNull)
        {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        }
        else
        {
          ps.setDouble(iIndex, this.pcsSin);
        }
        iIndex++;
      }
      if (energiaNetaSinModified)
      {
        if (this.energiaNetaSinNull)
        {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        }
        else
        {
          ps.setDouble(iIndex, this.energiaNetaSin);
        }
        iIndex++;
      }
      if (pcsConModified)
      {
        if (this.pcsConNull)
        {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        }
        else
        {
          ps.setDouble(iIndex, this.pcsCon);
        }
        iIndex++;
      }
      if (energiaNetaConModified)
      {
        if (this.energiaNetaConNull)
        {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        }
        else
        {
          ps.setDouble(iIndex, this.energiaNetaCon);
        }
        iIndex++;
      }
      if (limInfHorasModified)
      {
        if (this.limInfHorasNull)
        {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        }
        else
        {
          ps.setDouble(iIndex, this.limInfHoras);
        }
        iIndex++;
      }
      if (limInfTempModified)
      {
        if (this.limInfTempNull)
        {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        }
        else
        {
          ps.setDouble(iIndex, this.limInfTemp);
        }
        iIndex++;
      }
      if (limSupHorasModified)
      {
        if (this.limSupHorasNull)
        {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        }
        else
        {
          ps.setDouble(iIndex, this.limSupHoras);
        }
        iIndex++;
      }
      if (limSupTempModified)
      {
        if (this.limSupTempNull)
        {
          ps.setNull(iIndex, java.sql.Types.DOUBLE);
        }
        else
        {
          ps.setDouble(iIndex, this.limSupTemp);
        }
        iIndex++;
      }
      
      // Optimist lock initial value (1)
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * This method add the current object to the database. All columns are always updated, even if they does nt necessari.
   * The optimistLock is set to 1.
   * 
   * @param _connection connection to database.
   * @return true if the record was inserted in the database.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  public boolean insertAll(Connection _connection)
    throws SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (this.idTipoArrHNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, this.idTipoArrH);
      }
      iIndex++;      if (this.updateProgramNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, this.updateProgram);
      }
      iIndex++;      if (this.updateUserNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, this.updateUser);
      }
      iIndex++;      if (this.createDateNull)
      {
        ps.setNull(iIndex, java.sql.Types.DATE);
      }
      else
      {
        ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
      }
      iIndex++;      if (this.idPafuPresupuestoHNull)
      {
        ps.setNull(iIndex, java.sql.Types.NUMERIC);
      }
      else
      {
        ps.setLong(iIndex, this.idPafuPresupuestoH);
      }
      iIndex++;      if (this.tipoArranqueNull)
      {
        ps.setNull(iIndex, java.sql.Types.VARCHAR);
      }
      else
      {
        ps.setString(iIndex, this.tipoArranque);
      }
      iIndex++;      if (this.pcsSinNull)
      {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      }
      else
      {
        ps.setDouble(iIndex, this.pcsSin);
      }
      iIndex++;      if (this.energiaNetaSinNull)
      {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      }
      else
      {
        ps.setDouble(iIndex, this.energiaNetaSin);
      }
      iIndex++;      if (this.pcsConNull)
      {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      }
      else
      {
        ps.setDouble(iIndex, this.pcsCon);
      }
      iIndex++;      if (this.energiaNetaConNull)
      {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      }
      else
      {
        ps.setDouble(iIndex, this.energiaNetaCon);
      }
      iIndex++;      if (this.limInfHorasNull)
      {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      }
      else
      {
        ps.setDouble(iIndex, this.limInfHoras);
      }
      iIndex++;      if (this.limInfTempNull)
      {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      }
      else
      {
        ps.setDouble(iIndex, this.limInfTemp);
      }
      iIndex++;      if (this.limSupHorasNull)
      {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      }
      else
      {
        ps.setDouble(iIndex, this.limSupHoras);
      }
      iIndex++;      if (this.limSupTempNull)
      {
        ps.setNull(iIndex, java.sql.Types.DOUBLE);
      }
      else
      {
        ps.setDouble(iIndex, this.limSupTemp);
      }
      iIndex++;      
      // Optimistlock initial value (1)
      ps.setLong(iIndex, 1L);
      setOptimistLock(1L);
      
      ps.executeUpdate();
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

  /**
   * This method updates the corresponding object in the database
   * 
   * @param _connection connection to database
   * @return true if the object was updated
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @exception GcgcCorruptedRegisterException If optimist lock validations fails and the update instruction fails then
   * this exception is raised.
   */
  public boolean update(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(267);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1L;
    if (this.idTipoArrHModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_TIPO_ARR_H");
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
    if (updateUserModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_USER");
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
    if (idPafuPresupuestoHModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_PRESUPUESTO_H");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    if (tipoArranqueModified)
    {
      strSet.append(cFirstTime);
      strSet.append("TIPO_ARRANQUE");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    if (pcsSinModified)
    {
      strSet.append(cFirstTime);
      strSet.append("PCS_SIN");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    if (energiaNetaSinModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_NETA_SIN");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    if (pcsConModified)
    {
      strSet.append(cFirstTime);
      strSet.append("PCS_CON");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    if (energiaNetaConModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ENERGIA_NETA_CON");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    if (limInfHorasModified)
    {
      strSet.append(cFirstTime);
      strSet.append("LIM_INF_HORAS");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    if (limInfTempModified)
    {
      strSet.append(cFirstTime);
      strSet.append("LIM_INF_TEMP");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    if (limSupHorasModified)
    {
      strSet.append(cFirstTime);
      strSet.append("LIM_SUP_HORAS");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    if (limSupTempModified)
    {
      strSet.append(cFirstTime);
      strSet.append("LIM_SUP_TEMP");
      strSet.append("=?");

      cFirstTime = ',';

      hasColumnToUpdate = true;
    }
    
    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if (hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(83 + strSet.length());
      strSentence.append("UPDATE CENOPE_PAFU_PRESUP_TIPO_ARR_H SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_TIPO_ARR_H=? AND OPTIMIST_LOCK=?");
      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
                if (this.idTipoArrHModified)
        {
          if (idTipoArrHNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, this.idTipoArrH);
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
            psUpdate.setString(iIndex, this.updateProgram);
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
            psUpdate.setString(iIndex, this.updateUser);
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
            psUpdate.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
          }
          iIndex++;
        }
        if (idPafuPresupuestoHModified)
        {
          if (idPafuPresupuestoHNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            psUpdate.setLong(iIndex, this.idPafuPresupuestoH);
          }
          iIndex++;
        }
        if (tipoArranqueModified)
        {
          if (tipoArranqueNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            psUpdate.setString(iIndex, this.tipoArranque);
          }
          iIndex++;
        }
        if (pcsSinModified)
        {
          if (pcsSinNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          }
          else
          {
            psUpdate.setDouble(iIndex, this.pcsSin);
          }
          iIndex++;
        }
        if (energiaNetaSinModified)
        {
          if (energiaNetaSinNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          }
          else
          {
            psUpdate.setDouble(iIndex, this.energiaNetaSin);
          }
          iIndex++;
        }
        if (pcsConModified)
        {
          if (pcsConNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          }
          else
          {
            psUpdate.setDouble(iIndex, this.pcsCon);
          }
          iIndex++;
        }
        if (energiaNetaConModified)
        {
          if (energiaNetaConNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          }
          else
          {
            psUpdate.setDouble(iIndex, this.energiaNetaCon);
          }
          iIndex++;
        }
        if (limInfHorasModified)
        {
          if (limInfHorasNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          }
          else
          {
            psUpdate.setDouble(iIndex, this.limInfHoras);
          }
          iIndex++;
        }
        if (limInfTempModified)
        {
          if (limInfTempNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          }
          else
          {
            psUpdate.setDouble(iIndex, this.limInfTemp);
          }
          iIndex++;
        }
        if (limSupHorasModified)
        {
          if (limSupHorasNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          }
          else
          {
            psUpdate.setDouble(iIndex, this.limSupHoras);
          }
          iIndex++;
        }
        if (limSupTempModified)
        {
          if (limSupTempNull)
          {
            psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
          }
          else
          {
            psUpdate.setDouble(iIndex, this.limSupTemp);
          }
          iIndex++;
        }
        if (this.optimistLock < 99)
        {
          lNextOptimistLock = this.optimistLock + 1L;
        }
        else
        {
          lNextOptimistLock = 1L;
        }
        
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
        psUpdate.setLong(iIndex, this.idTipoArrH);
        iIndex++;
        psUpdate.setLong(iIndex, this.optimistLock);
        if (psUpdate.executeUpdate() == 0)
        {
          throw new GcgcCorruptedRegisterException(
            "No rows updated in table CENOPE_PAFU_PRESUP_TIPO_ARR_H");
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
      resetModifiedFlags();
    }
    return true;
  }

  /**
   * This method deletes the current object in the database. If optimist lock fails and the deletion instruction fails
   * then, is raised an exception of the type GcgcCorruptedRegisterException.
   * 
   * @param _connection connection to database.
   * @return true if the object was deleted..
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   * @exception GcgcCorruptedRegisterException If optimist lock validations fails and the delete instruction fails then
   * this exception is raised.
   */
  public boolean delete(Connection _connection)
    throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);
      ps.setLong(iIndex, this.idTipoArrH);
      iIndex++;
      ps.setLong(iIndex, this.optimistLock);
      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException(
          "No rows updated in table CENOPE_PAFU_PRESUP_TIPO_ARR_H");
      }
    }
    finally
    {
      if (ps != null)
      {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }

  /**
   * This method loads the values in a new object extracted from the database for a given
   * CenopePafuPresupTipoArrH according its primary key or its unique keys. If the value does not exist then a null is
   * returned.
   * 
   * @param _connection connection to database
   * @param _idTipoArrH primary key value of the record to read.
   * @return a CenopePafuPresupTipoArrH instance with the values of the data base.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  public static CenopePafuPresupTipoArrH read(Connection _connection, long _idTipoArrH)
    throws SQLException
  {
    CenopePafuPresupTipoArrH refCenopePafuPresupTipoArrH = new CenopePafuPresupTipoArrH();
    PreparedStatement ps = null;
    int iIndex = 1;
    ps = _connection.prepareStatement(SQL_READ);
    ps.setLong(iIndex, _idTipoArrH);
    iIndex++;
    ResultSet rs = ps.executeQuery();
    if (rs.next())
    {
      refCenopePafuPresupTipoArrH.loadResultSet(rs);
    }
    else
    {
      refCenopePafuPresupTipoArrH = null;
    }
    ps.close();
    return refCenopePafuPresupTipoArrH;
  }

  /**
   * This method loads the values in the current instance extracted from the database.
   * 
   * @param _rs ResultSet pointing to a record of the table CENOPE_PAFU_PRESUP_TIPO_ARR_H.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    this.idTipoArrH = _rs.getLong("ID_TIPO_ARR_H");
    this.idTipoArrHNull = _rs.wasNull();
    this.updateProgram = _rs.getString("UPDATE_PROGRAM");
    this.updateProgramNull = _rs.wasNull();
    this.updateUser = _rs.getString("UPDATE_USER");
    this.updateUserNull = _rs.wasNull();
    if (_rs.getDate("CREATE_DATE") != null)
    {
      this.createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
    }
    else
    {
      this.createDate = null;
    }
    this.createDateNull = _rs.wasNull();
    this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
    this.optimistLockNull = _rs.wasNull();
    this.idPafuPresupuestoH = _rs.getLong("ID_PAFU_PRESUPUESTO_H");
    this.idPafuPresupuestoHNull = _rs.wasNull();
    this.tipoArranque = _rs.getString("TIPO_ARRANQUE");
    this.tipoArranqueNull = _rs.wasNull();
    this.pcsSin = _rs.getDouble("PCS_SIN");
    this.pcsSinNull = _rs.wasNull();
    this.energiaNetaSin = _rs.getDouble("ENERGIA_NETA_SIN");
    this.energiaNetaSinNull = _rs.wasNull();
    this.pcsCon = _rs.getDouble("PCS_CON");
    this.pcsConNull = _rs.wasNull();
    this.energiaNetaCon = _rs.getDouble("ENERGIA_NETA_CON");
    this.energiaNetaConNull = _rs.wasNull();
    this.limInfHoras = _rs.getDouble("LIM_INF_HORAS");
    this.limInfHorasNull = _rs.wasNull();
    this.limInfTemp = _rs.getDouble("LIM_INF_TEMP");
    this.limInfTempNull = _rs.wasNull();
    this.limSupHoras = _rs.getDouble("LIM_SUP_HORAS");
    this.limSupHorasNull = _rs.wasNull();
    this.limSupTemp = _rs.getDouble("LIM_SUP_TEMP");
    this.limSupTempNull = _rs.wasNull();
    resetModifiedFlags();
  }

  /**
   * This method search CenopePafuPresupTipoArrH object into the database with the given criteria.
   * 
   * @param _connection connection to the database.
   * @param _where filter to the search.
   * @param _sort sort orden to apply to the result set.
   * @return a Vector object with all search CenopePafuPresupTipoArrH.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  public static Vector search(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TIPO_ARR_H ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query += "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0))
    {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    Vector myCenopePafuPresupTipoArrHes = new Vector();
    while (ls_rs.next())
    {
      CenopePafuPresupTipoArrH myCenopePafuPresupTipoArrH = new CenopePafuPresupTipoArrH();
      myCenopePafuPresupTipoArrH.loadResultSet(ls_rs);
      myCenopePafuPresupTipoArrHes.addElement(myCenopePafuPresupTipoArrH);
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePafuPresupTipoArrHes;
  }

  /**
   * This is a utility class used by the searchIterator method.
   */
  protected static class SQLIterator
    implements ISQLIterator
  {
    /** This is the result set that this iterator encapsulated. */
    ResultSet rs;

    /** This is a member to know when reach the end of the result set. */
    boolean ne;

    /**
     * This constructor creates a SQLIterator
     * 
     * @param _rs Result set that encapsulates.
     * @exception SQLException thrown when exceptional conditions appear during database usage.
     */
    public SQLIterator(ResultSet _rs)
      throws SQLException
    {
      rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext()
      throws SQLException
    {
      return ne;
    }

    public Object next()
      throws SQLException
    {
      if (hasNext())
      {
        CenopePafuPresupTipoArrH myCenopePafuPresupTipoArrH = new CenopePafuPresupTipoArrH();
        myCenopePafuPresupTipoArrH.loadResultSet(rs);
        ne = rs.next();
        return myCenopePafuPresupTipoArrH;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }

    public void close()
      throws SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }

  /**
   * This method search CenopePafuPresupTipoArrH object into the database with the given criteria.
   * 
   * @param _connection connection to the database.
   * @param _where filter to the search.
   * @param _sort sort orden to apply to the result set.
   * @return a Iterator object with all search CenopePafuPresupTipoArrH.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PAFU_PRESUP_TIPO_ARR_H ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query += "WHERE " + _where + " ";
    }
    if ((_sort != null) && (_sort.trim().length() > 0))
    {
      query += " ORDER BY " + _sort + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    ISQLIterator itCenopePafuPresupTipoArrHes = new SQLIterator(ls_rs);
    return itCenopePafuPresupTipoArrHes;
  }

  /**
   * This method returns the number of elements which met a given criteria.
   * 
   * @param _connection connection to database.
   * @param _where condition to apply to the search. It is a sql sentence, excluding the keyword "where".
   * @return a long with the number of CenopePafuPresupTipoArrH objects found in the database with the given criteria.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  public static long countByCriteria(Connection _connection, String _where)
    throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_PRESUP_TIPO_ARR_H ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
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

  /**
   * This method returns the sumatory of the rows that meet with the given criteria.
   * 
   * @param _connection connection to database
   * @param _where sql instruction to filter
   * @param _columnName column name used in the aggregated.
   * @return a double with the result of aggregate the specified column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_PRESUP_TIPO_ARR_H ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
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

  /**
   * This method applies to the column specified the function given.
   * 
   * @param _connection connection to database
   * @param _where sql instruction to filter
   * @param _columnName column name used in the aggregated.
   * @param _function indicates the type of aggregation must be applied. MAX, MIN...
   * @return an object with the result of apply the function to the given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  private static Object functionByCriteria(
    Connection _connection, String _where, String _columnName, String _function)
    throws SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_PRESUP_TIPO_ARR_H ";
    if ((_where != null) && (_where.trim().length() > 0))
    {
      query += "WHERE " + _where + " ";
    }
    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    java.lang.Object obj_result = null;
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if (obj_result instanceof BigDecimal)
      {
        obj_result = new Double(((BigDecimal) obj_result).doubleValue());
      }
      else
      {
        if (obj_result instanceof Timestamp)
        {
          obj_result = new Date(((Timestamp) obj_result).getTime());
        }
      }
    }
    ls_rs.close();
    myStatement.close();
    return obj_result;
  }

  /**
   * This method returns the maximum value of the column that meet with the given criteria.
   * 
   * @param _connection connection to database
   * @param _where sql instruction to filter
   * @param _columnName column name used in the aggregated.
   * @return an object with the result of apply the MAX SQL function to the given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }

  /**
   * This method returns the minimum value of the column that meet with the given criteria.
   * 
   * @param _connection connection to database
   * @param _where sql instruction to filter
   * @param _columnName column name used in the aggregated.
   * @return an object with the result of apply the MIN SQL function to the given column.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
    throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }

  /**
   * This method generates a new id to assign it to the primary key of the current object. It does not insert the
   * current object in the table, it only sets the new id in the current object.
   * 
   * @param _connection connection to database.
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
   */
  public void newId(Connection _connection)
    throws SQLException
  {
    ResultSet rs = null;
    Statement st = null;
    try
    {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_PRESUP_T_A_H.NEXTVAL FROM DUAL");
      if (rs.next())
      {
        this.setIdTipoArrH(rs.getLong(1));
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
   * This method generates a new id to assign it to the primary key of the current object. It does not insert the
   * current object in the table, it only sets the new id in the current object.
   * 
   * @exception SQLException indicates the exceptional condition that occurs in case database usage errors happen.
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
}
