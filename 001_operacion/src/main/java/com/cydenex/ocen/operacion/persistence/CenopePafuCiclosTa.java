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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Class <b>CenopePafuCiclosTa</b>, is an object representing  table &quot;CENOPE_PAFU_CICLOS_TA&quot; of database.
 * <p />This class implements the methods to manage the change, insertion, deletion and search of registers of table <i>CENOPE_PAFU_CICLOS_TA</i>.
 * 
 */
public class CenopePafuCiclosTa
{
   // Constants to facilitate the SQL sentences management
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PAFU_CICLOS_TA(ID_PAFU_CICLOS_TA,ID_PAFU_CICLOS,COD_USU_ACT,FEC_HOR_ACT,TA_TG_MFRIA,TA_TG_FRIA,TA_TG_TEMP,TA_TG_CAL,TA_TV_MFRIA,TA_TV_FRIA,TA_TV_TEMP,TA_TV_CAL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";
   private static final String SQL_DELETE = "DELETE FROM CENOPE_PAFU_CICLOS_TA WHERE ID_PAFU_CICLOS_TA=? AND OPTIMIST_LOCK=?";
   private static final String SQL_READ = "SELECT * FROM CENOPE_PAFU_CICLOS_TA WHERE ID_PAFU_CICLOS_TA=?";

   // Attributtes
   private long idPafuCiclosTa;
   private boolean idPafuCiclosTaNull;
   private boolean idPafuCiclosTaModified;
   private long idPafuCiclos;
   private boolean idPafuCiclosNull;
   private boolean idPafuCiclosModified;
   private String codUsuAct;
   private boolean codUsuActNull;
   private boolean codUsuActModified;
   private Date fecHorAct;
   private boolean fecHorActNull;
   private boolean fecHorActModified;
   private long optimistLock;
   private boolean optimistLockNull;
   private boolean optimistLockModified;
   private long taTgMfria;
   private boolean taTgMfriaNull;
   private boolean taTgMfriaModified;
   private long taTgFria;
   private boolean taTgFriaNull;
   private boolean taTgFriaModified;
   private long taTgTemp;
   private boolean taTgTempNull;
   private boolean taTgTempModified;
   private long taTgCal;
   private boolean taTgCalNull;
   private boolean taTgCalModified;
   private long taTvMfria;
   private boolean taTvMfriaNull;
   private boolean taTvMfriaModified;
   private long taTvFria;
   private boolean taTvFriaNull;
   private boolean taTvFriaModified;
   private long taTvTemp;
   private boolean taTvTempNull;
   private boolean taTvTempModified;
   private long taTvCal;
   private boolean taTvCalNull;
   private boolean taTvCalModified;

   /**
      Constructs a <b>CenopePafuCiclosTa</b> instance with all their
      <i>nullable</i> attributes set to <b>null</b>.
   */
   public CenopePafuCiclosTa()
   {
      idPafuCiclosTaNull = true;
      idPafuCiclosTaModified = false;
      idPafuCiclosNull = true;
      idPafuCiclosModified = false;
      codUsuActNull = true;
      codUsuActModified = false;
      fecHorActNull = true;
      fecHorActModified = false;
      optimistLockNull = true;
      optimistLockModified = false;
      taTgMfriaNull = true;
      taTgMfriaModified = false;
      taTgFriaNull = true;
      taTgFriaModified = false;
      taTgTempNull = true;
      taTgTempModified = false;
      taTgCalNull = true;
      taTgCalModified = false;
      taTvMfriaNull = true;
      taTvMfriaModified = false;
      taTvFriaNull = true;
      taTvFriaModified = false;
      taTvTempNull = true;
      taTvTempModified = false;
      taTvCalNull = true;
      taTvCalModified = false;
   }

   /**
    Gets the <b>id_pafu_ciclos_ta</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>idPafuCiclosTa</i> value for <i>id_pafu_ciclos_ta</i> attribute.
    */
   public long getIdPafuCiclosTa()
   {
      return idPafuCiclosTa;
   }
   
   /**
    Sets the <b>id_pafu_ciclos_ta</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _idPafuCiclosTa             The new value for <i>id_pafu_ciclos_ta</i> attribute.
    */
   public void setIdPafuCiclosTa(long _idPafuCiclosTa)
   {
      idPafuCiclosTa = _idPafuCiclosTa;
      idPafuCiclosTaModified  = true;
      idPafuCiclosTaNull = false;
   }
   
   /**
    Sets the <b>id_pafu_ciclos_ta</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullIdPafuCiclosTa()
   {
      idPafuCiclosTa = 0;
      idPafuCiclosTaModified  = true;
      idPafuCiclosTaNull = true;
   }
   
   public static double sumIdPafuCiclosTa(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_PAFU_CICLOS_TA");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>idPafuCiclosTa</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>idPafuCiclosTa</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullIdPafuCiclosTa()
   {
      return(idPafuCiclosTaNull);
   }
   
   /**
    Gets the <b>id_pafu_ciclos</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>idPafuCiclos</i> value for <i>id_pafu_ciclos</i> attribute.
    */
   public long getIdPafuCiclos()
   {
      return idPafuCiclos;
   }
   
   /**
    Sets the <b>id_pafu_ciclos</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _idPafuCiclos             The new value for <i>id_pafu_ciclos</i> attribute.
    */
   public void setIdPafuCiclos(long _idPafuCiclos)
   {
      idPafuCiclos = _idPafuCiclos;
      idPafuCiclosModified  = true;
      idPafuCiclosNull = false;
   }
   
   /**
    Sets the <b>id_pafu_ciclos</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullIdPafuCiclos()
   {
      idPafuCiclos = 0;
      idPafuCiclosModified  = true;
      idPafuCiclosNull = true;
   }
   
   public static double sumIdPafuCiclos(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_PAFU_CICLOS");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>idPafuCiclos</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>idPafuCiclos</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullIdPafuCiclos()
   {
      return(idPafuCiclosNull);
   }
   
   /**
    Gets the <b>cod_usu_act</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>codUsuAct</i> value for <i>cod_usu_act</i> attribute. Empty if it is null.
    */
   public String getCodUsuAct()
   {
      if (codUsuAct == null)
         return ("");
      if (codUsuAct.equals ("null"))
         return ("");
      return codUsuAct;
   }
   
   /**
    Sets the <b>cod_usu_act</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _codUsuAct             The new value for <i>cod_usu_act</i> attribute. Could be null.
    */
   public void setCodUsuAct(String _codUsuAct)
   {
      codUsuAct = _codUsuAct;
      codUsuActModified  = true;
      codUsuActNull = (codUsuAct == null);
   }
   
   /**
    Sets the <b>cod_usu_act</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullCodUsuAct()
   {
      codUsuAct = null;
      codUsuActModified  = true;
      codUsuActNull = true;
   }
   
   
   /**
    Indicates whether is <b>null</b> the attribute <i>codUsuAct</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>codUsuAct</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullCodUsuAct()
   {
      return(codUsuActNull);
   }
   
   /**
    Gets the <b>fec_hor_act</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>fecHorAct</i> value for <i>fec_hor_act</i> attribute. Coul be null.
    */
   public Date getFecHorAct()
   {
      return fecHorAct;
   }
   
   /**
    Sets the <b>fec_hor_act</b> attribute of the <b>CenopePafuCiclosTa</b>.
    The time is set to 0, to prevent precision problems in database queries.
    If you want to set the date with the time, use the method setFecHorActExtended.
    @param _fecHorAct             The new value for <i>fec_hor_act</i> attribute. Could be null.
    @see setFecHorActExtended
    */
   public void setFecHorAct(Date _fecHorAct)
   {
      fecHorAct = SQLLanguageHelper.simpleDateWithoutTime (_fecHorAct);
      fecHorActModified  = true;
      fecHorActNull = (fecHorAct == null);
   }

   /**
    Sets the <b>fec_hor_act</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _fecHorAct             The new value for <i>fec_hor_act</i> attribute. Could be null.
    @see setFecHorAct
    */
   public void setFecHorActExtended(Date _fecHorAct)
   {
      fecHorAct = _fecHorAct;
      fecHorActModified  = true;
      fecHorActNull = (fecHorAct == null);
   }
   /**
    Sets the <b>fec_hor_act</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullFecHorAct()
   {
      fecHorAct = null;
      fecHorActModified  = true;
      fecHorActNull = true;
   }
   
   
   /**
    Indicates whether is <b>null</b> the attribute <i>fecHorAct</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>fecHorAct</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullFecHorAct()
   {
      return(fecHorActNull);
   }
   
   /**
      Gets the current <i>OPTIMIST_LOCK</i> of the persistence mecanism.
      */
   public long getOptimistLock()
   {
      return optimistLock;
   }
   
   /**
      Sets the current <i>OPTIMIST_LOCK</i> of the persistence mecanism.
      */
   public void setOptimistLock(long _optimistLock)
   {
      optimistLock = _optimistLock;
      optimistLockModified  = true;
      optimistLockNull = false;
   }
   
   /**
      Sets the <b>OPTIMIST_LOCK</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
      */
   public void setNullOptimistLock()
   {
      optimistLock = 0L;
      optimistLockModified  = true;
      optimistLockNull = true;
   }
   
   public static double sumOptimistLock(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   
   /**
      Indicates whether is <b>null</b> the attribute <i>OPTIMIST_LOCK</i> of this <b>CenopePafuCiclosTa</b>.
      @return <b>true</b> if <i>OPTIMIST_LOCK</i> attribute is <b>null</b>, <b>false</b> in other case.
      */
   public boolean isNullOptimistLock()
   {
      return(optimistLockNull);
   }
   
   /**
    Gets the <b>ta_tg_mfria</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>taTgMfria</i> value for <i>ta_tg_mfria</i> attribute.
    */
   public long getTaTgMfria()
   {
      return taTgMfria;
   }
   
   /**
    Sets the <b>ta_tg_mfria</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _taTgMfria             The new value for <i>ta_tg_mfria</i> attribute.
    */
   public void setTaTgMfria(long _taTgMfria)
   {
      taTgMfria = _taTgMfria;
      taTgMfriaModified  = true;
      taTgMfriaNull = false;
   }
   
   /**
    Sets the <b>ta_tg_mfria</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullTaTgMfria()
   {
      taTgMfria = 0;
      taTgMfriaModified  = true;
      taTgMfriaNull = true;
   }
   
   public static double sumTaTgMfria(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "TA_TG_MFRIA");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>taTgMfria</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>taTgMfria</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullTaTgMfria()
   {
      return(taTgMfriaNull);
   }
   
   /**
    Gets the <b>ta_tg_fria</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>taTgFria</i> value for <i>ta_tg_fria</i> attribute.
    */
   public long getTaTgFria()
   {
      return taTgFria;
   }
   
   /**
    Sets the <b>ta_tg_fria</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _taTgFria             The new value for <i>ta_tg_fria</i> attribute.
    */
   public void setTaTgFria(long _taTgFria)
   {
      taTgFria = _taTgFria;
      taTgFriaModified  = true;
      taTgFriaNull = false;
   }
   
   /**
    Sets the <b>ta_tg_fria</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullTaTgFria()
   {
      taTgFria = 0;
      taTgFriaModified  = true;
      taTgFriaNull = true;
   }
   
   public static double sumTaTgFria(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "TA_TG_FRIA");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>taTgFria</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>taTgFria</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullTaTgFria()
   {
      return(taTgFriaNull);
   }
   
   /**
    Gets the <b>ta_tg_temp</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>taTgTemp</i> value for <i>ta_tg_temp</i> attribute.
    */
   public long getTaTgTemp()
   {
      return taTgTemp;
   }
   
   /**
    Sets the <b>ta_tg_temp</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _taTgTemp             The new value for <i>ta_tg_temp</i> attribute.
    */
   public void setTaTgTemp(long _taTgTemp)
   {
      taTgTemp = _taTgTemp;
      taTgTempModified  = true;
      taTgTempNull = false;
   }
   
   /**
    Sets the <b>ta_tg_temp</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullTaTgTemp()
   {
      taTgTemp = 0;
      taTgTempModified  = true;
      taTgTempNull = true;
   }
   
   public static double sumTaTgTemp(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "TA_TG_TEMP");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>taTgTemp</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>taTgTemp</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullTaTgTemp()
   {
      return(taTgTempNull);
   }
   
   /**
    Gets the <b>ta_tg_cal</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>taTgCal</i> value for <i>ta_tg_cal</i> attribute.
    */
   public long getTaTgCal()
   {
      return taTgCal;
   }
   
   /**
    Sets the <b>ta_tg_cal</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _taTgCal             The new value for <i>ta_tg_cal</i> attribute.
    */
   public void setTaTgCal(long _taTgCal)
   {
      taTgCal = _taTgCal;
      taTgCalModified  = true;
      taTgCalNull = false;
   }
   
   /**
    Sets the <b>ta_tg_cal</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullTaTgCal()
   {
      taTgCal = 0;
      taTgCalModified  = true;
      taTgCalNull = true;
   }
   
   public static double sumTaTgCal(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "TA_TG_CAL");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>taTgCal</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>taTgCal</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullTaTgCal()
   {
      return(taTgCalNull);
   }
   
   /**
    Gets the <b>ta_tv_mfria</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>taTvMfria</i> value for <i>ta_tv_mfria</i> attribute.
    */
   public long getTaTvMfria()
   {
      return taTvMfria;
   }
   
   /**
    Sets the <b>ta_tv_mfria</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _taTvMfria             The new value for <i>ta_tv_mfria</i> attribute.
    */
   public void setTaTvMfria(long _taTvMfria)
   {
      taTvMfria = _taTvMfria;
      taTvMfriaModified  = true;
      taTvMfriaNull = false;
   }
   
   /**
    Sets the <b>ta_tv_mfria</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullTaTvMfria()
   {
      taTvMfria = 0;
      taTvMfriaModified  = true;
      taTvMfriaNull = true;
   }
   
   public static double sumTaTvMfria(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "TA_TV_MFRIA");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>taTvMfria</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>taTvMfria</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullTaTvMfria()
   {
      return(taTvMfriaNull);
   }
   
   /**
    Gets the <b>ta_tv_fria</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>taTvFria</i> value for <i>ta_tv_fria</i> attribute.
    */
   public long getTaTvFria()
   {
      return taTvFria;
   }
   
   /**
    Sets the <b>ta_tv_fria</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _taTvFria             The new value for <i>ta_tv_fria</i> attribute.
    */
   public void setTaTvFria(long _taTvFria)
   {
      taTvFria = _taTvFria;
      taTvFriaModified  = true;
      taTvFriaNull = false;
   }
   
   /**
    Sets the <b>ta_tv_fria</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullTaTvFria()
   {
      taTvFria = 0;
      taTvFriaModified  = true;
      taTvFriaNull = true;
   }
   
   public static double sumTaTvFria(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "TA_TV_FRIA");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>taTvFria</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>taTvFria</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullTaTvFria()
   {
      return(taTvFriaNull);
   }
   
   /**
    Gets the <b>ta_tv_temp</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>taTvTemp</i> value for <i>ta_tv_temp</i> attribute.
    */
   public long getTaTvTemp()
   {
      return taTvTemp;
   }
   
   /**
    Sets the <b>ta_tv_temp</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _taTvTemp             The new value for <i>ta_tv_temp</i> attribute.
    */
   public void setTaTvTemp(long _taTvTemp)
   {
      taTvTemp = _taTvTemp;
      taTvTempModified  = true;
      taTvTempNull = false;
   }
   
   /**
    Sets the <b>ta_tv_temp</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullTaTvTemp()
   {
      taTvTemp = 0;
      taTvTempModified  = true;
      taTvTempNull = true;
   }
   
   public static double sumTaTvTemp(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "TA_TV_TEMP");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>taTvTemp</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>taTvTemp</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullTaTvTemp()
   {
      return(taTvTempNull);
   }
   
   /**
    Gets the <b>ta_tv_cal</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @return               The <i>taTvCal</i> value for <i>ta_tv_cal</i> attribute.
    */
   public long getTaTvCal()
   {
      return taTvCal;
   }
   
   /**
    Sets the <b>ta_tv_cal</b> attribute of the <b>CenopePafuCiclosTa</b>.
    @param _taTvCal             The new value for <i>ta_tv_cal</i> attribute.
    */
   public void setTaTvCal(long _taTvCal)
   {
      taTvCal = _taTvCal;
      taTvCalModified  = true;
      taTvCalNull = false;
   }
   
   /**
    Sets the <b>ta_tv_cal</b> attribute of the <b>CenopePafuCiclosTa</b> to <b>null</b>.
    */
   public void setNullTaTvCal()
   {
      taTvCal = 0;
      taTvCalModified  = true;
      taTvCalNull = true;
   }
   
   public static double sumTaTvCal(Connection _connection, String _where)
   			throws SQLException
   {
      return sumByCriteria(_connection, _where, "TA_TV_CAL");
   }

   
   /**
    Indicates whether is <b>null</b> the attribute <i>taTvCal</i> of this <b>CenopePafuCiclosTa</b>
    @return <b>true</b> if <i>taTvCal</i> attribute is <b>null</b>, <b>false</b> in other case.
    */
   public boolean isNullTaTvCal()
   {
      return(taTvCalNull);
   }
   
   /**
    Gets a copy of this <b>CenopePafuCiclosTa</b>.
    @return               A copy of this <b>CenopePafuCiclosTa</b>.
    */
   public CenopePafuCiclosTa copy()
   {
      CenopePafuCiclosTa newObj = new CenopePafuCiclosTa();
      if (idPafuCiclosTaNull == true)
      {
         newObj.setNullIdPafuCiclosTa();
      }
      else
      {
         newObj.setIdPafuCiclosTa(getIdPafuCiclosTa());
      }
      if (idPafuCiclosNull == true)
      {
         newObj.setNullIdPafuCiclos();
      }
      else
      {
         newObj.setIdPafuCiclos(getIdPafuCiclos());
      }
      if (codUsuActNull == true)
      {
         newObj.setNullCodUsuAct();
      }
      else
      {
         newObj.setCodUsuAct(getCodUsuAct());
      }
      if (fecHorActNull == true)
      {
         newObj.setNullFecHorAct();
      }
      else
      {
         newObj.setFecHorActExtended(getFecHorAct());
      }
      if (optimistLockNull == true)
      {
         newObj.setNullOptimistLock();
      }
      else
      {
         newObj.setOptimistLock(getOptimistLock());
      }
      if (taTgMfriaNull == true)
      {
         newObj.setNullTaTgMfria();
      }
      else
      {
         newObj.setTaTgMfria(getTaTgMfria());
      }
      if (taTgFriaNull == true)
      {
         newObj.setNullTaTgFria();
      }
      else
      {
         newObj.setTaTgFria(getTaTgFria());
      }
      if (taTgTempNull == true)
      {
         newObj.setNullTaTgTemp();
      }
      else
      {
         newObj.setTaTgTemp(getTaTgTemp());
      }
      if (taTgCalNull == true)
      {
         newObj.setNullTaTgCal();
      }
      else
      {
         newObj.setTaTgCal(getTaTgCal());
      }
      if (taTvMfriaNull == true)
      {
         newObj.setNullTaTvMfria();
      }
      else
      {
         newObj.setTaTvMfria(getTaTvMfria());
      }
      if (taTvFriaNull == true)
      {
         newObj.setNullTaTvFria();
      }
      else
      {
         newObj.setTaTvFria(getTaTvFria());
      }
      if (taTvTempNull == true)
      {
         newObj.setNullTaTvTemp();
      }
      else
      {
         newObj.setTaTvTemp(getTaTvTemp());
      }
      if (taTvCalNull == true)
      {
         newObj.setNullTaTvCal();
      }
      else
      {
         newObj.setTaTvCal(getTaTvCal());
      }
      return newObj;
      }
   

   /**
    Resets the modification control boolean flags of all attributes of this <b>CenopePafuCiclosTa</b> to <b>false</b>.
    That is needed to allow the insert and update operations to differentiate between the attributes that
    were modified and the attributes that were not.
    */
   protected void resetModifiedFlags()
   {
      idPafuCiclosTaModified = false;
      idPafuCiclosModified = false;
      codUsuActModified = false;
      fecHorActModified = false;
      optimistLockModified = false;
      taTgMfriaModified = false;
      taTgFriaModified = false;
      taTgTempModified = false;
      taTgCalModified = false;
      taTvMfriaModified = false;
      taTvFriaModified = false;
      taTvTempModified = false;
      taTvCalModified = false;
   }
   
   /**
    Sets the modification control boolean flags of all attributes of this <b>CenopePafuCiclosTa</b> to <b>true</b>.
    After this operation, the insert and update operations will include all the attributes,
    null values too.
    */
   protected void setModifiedFlags()
   {
      idPafuCiclosTaModified = true;
      idPafuCiclosModified = true;
      codUsuActModified = true;
      fecHorActModified = true;
      optimistLockModified = true;
      taTgMfriaModified = true;
      taTgFriaModified = true;
      taTgTempModified = true;
      taTgCalModified = true;
      taTvMfriaModified = true;
      taTvFriaModified = true;
      taTvTempModified = true;
      taTvCalModified = true;
      }
   
   /**
      * Insert for the current <b>CenopePafuCiclosTa</b>.
      * <p />This operation insert a row in the table <i>CENOPE_PAFU_CICLOS_TA</i> with the same values as the object corresponding
      * to this <b>CenopePafuCiclosTa</b>. The jdbc <b>Connection</b> to be used is received through the argument
      * <i>_connection</i>. ONLY the values flagged as "modified" will be includes in the SQL sentence.
      * @param     _connection  The jdbc <b>Connection</b> to be used in the insert operation.
      * @return               A true value representing the success of the insert operation.
      * @exception SQLException If the insert operation fails.
      */
   public boolean insert(Connection _connection)
          throws SQLException
   {
      StringBuffer strColumns = new StringBuffer(185);
      StringBuffer strValues = new StringBuffer(39);
      char cFirstTime =  ' ';
      if (idPafuCiclosTaModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PAFU_CICLOS_TA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (idPafuCiclosModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PAFU_CICLOS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (codUsuActModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_USU_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (fecHorActModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (taTgMfriaModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_TG_MFRIA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (taTgFriaModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_TG_FRIA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (taTgTempModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_TG_TEMP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (taTgCalModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_TG_CAL");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (taTvMfriaModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_TV_MFRIA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (taTvFriaModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_TV_FRIA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (taTvTempModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_TV_TEMP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      if (taTvCalModified == true)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TA_TV_CAL");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime =  ',';
      }
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime =  ',';
      StringBuffer strSentence = new StringBuffer(45+strColumns.length() + strValues.length());
      strSentence.append ("INSERT INTO CENOPE_PAFU_CICLOS_TA(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(strSentence.toString());
         if (idPafuCiclosTaModified == true)
         {
            if (idPafuCiclosTaNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,idPafuCiclosTa);
            }
            iIndex++;
         }
         if (idPafuCiclosModified == true)
         {
            if (idPafuCiclosNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,idPafuCiclos);
            }
            iIndex++;
         }
         if (codUsuActModified == true)
         {
            if (codUsuActNull == true)
            {
               ps.setNull(iIndex, Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex,codUsuAct);
            }
            iIndex++;
         }
         if (fecHorActModified == true)
         {
            if (fecHorActNull == true)
            {
               ps.setNull(iIndex, Types.DATE);
            }
            else
            {
               ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
         }
         if (taTgMfriaModified == true)
         {
            if (taTgMfriaNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,taTgMfria);
            }
            iIndex++;
         }
         if (taTgFriaModified == true)
         {
            if (taTgFriaNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,taTgFria);
            }
            iIndex++;
         }
         if (taTgTempModified == true)
         {
            if (taTgTempNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,taTgTemp);
            }
            iIndex++;
         }
         if (taTgCalModified == true)
         {
            if (taTgCalNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,taTgCal);
            }
            iIndex++;
         }
         if (taTvMfriaModified == true)
         {
            if (taTvMfriaNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,taTvMfria);
            }
            iIndex++;
         }
         if (taTvFriaModified == true)
         {
            if (taTvFriaNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,taTvFria);
            }
            iIndex++;
         }
         if (taTvTempModified == true)
         {
            if (taTvTempNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,taTvTemp);
            }
            iIndex++;
         }
         if (taTvCalModified == true)
         {
            if (taTvCalNull == true)
            {
               ps.setNull(iIndex, Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex,taTvCal);
            }
            iIndex++;
         }
         ps.setLong(iIndex, 1 );
         setOptimistLock(1);
         ps.executeUpdate();
      }
      finally
      {
         if (ps != null)
         {
            ps.close();
         }
      }
      resetModifiedFlags ();
      return true;
   }
   
   /**
    * Insert for the current <b>CenopePafuCiclosTa</b>.
    * <p />This operation insert a complete row in the table <i>CENOPE_PAFU_CICLOS_TA</i> with the same values as the object corresponding
    * to this <b>CenopePafuCiclosTa</b>. The jdbc <b>Connection</b> to be used is received through the argument
    * <i>_connection</i>. ALL the values of the <b>CenopePafuCiclosTa</b>, with modified flags or not, will be use
    * to generate the SQL sentence.
    * @param     _connection  The jdbc <b>Connection</b> to be used in the insert operation.
    * @return               A true value representing the success of the insert operation.
    * @exception SQLException If the insert operation fails.
    */
   public boolean insertAll(Connection _connection)
          throws SQLException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);
         if (idPafuCiclosTaNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,idPafuCiclosTa);
         }
         iIndex++;
         if (idPafuCiclosNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,idPafuCiclos);
         }
         iIndex++;
         if (codUsuActNull == true)
         {
            ps.setNull(iIndex, Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex,codUsuAct);
         }
         iIndex++;
         if (fecHorActNull == true)
         {
            ps.setNull(iIndex, Types.DATE);
         }
         else
         {
            ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
         }
         iIndex++;
         if (taTgMfriaNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,taTgMfria);
         }
         iIndex++;
         if (taTgFriaNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,taTgFria);
         }
         iIndex++;
         if (taTgTempNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,taTgTemp);
         }
         iIndex++;
         if (taTgCalNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,taTgCal);
         }
         iIndex++;
         if (taTvMfriaNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,taTvMfria);
         }
         iIndex++;
         if (taTvFriaNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,taTvFria);
         }
         iIndex++;
         if (taTvTempNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,taTvTemp);
         }
         iIndex++;
         if (taTvCalNull == true)
         {
            ps.setNull(iIndex, Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex,taTvCal);
         }
         iIndex++;
         ps.setLong(iIndex, 1 );
         setOptimistLock(1);
         ps.executeUpdate();
      }
      finally
      {
         if (ps != null)
         {
            ps.close();
         }
      }
      resetModifiedFlags ();
      return true;
   }
   
   /**
      * Update for the current <b>CenopePafuCiclosTa</b>.
      * <p />This operation update the row in the table <i>CENOPE_PAFU_CICLOS_TA</i> with the same values as the object corresponding
      * to this <b>CenopePafuCiclosTa</b>. The jdbc <b>Connection</b> to be used is received through the argument
      * <i>_connection</i>. ONLY the values flagged as "modified" will be includes in the SQL sentence.
      * The primary key of the <b>CenopePafuCiclosTa</b>, <i>idPafuCiclosTa</i>, is always included.
      * The update operation use an <i>optimist lock</i> strategy, so in the "where condition" is included
      * the <i>optimist lock</i> attribute, OPTIMIST_LOCK.
      * @param     _connection  The jdbc <b>Connection</b> to be used in the update operation.
      * @return               A true value representing the success of the update operation.
      * @exception SQLException If the update operation fails.
      * @exception GcgcCorruptedRegisterException If no row was updated.
      */
   public boolean update(Connection _connection)
          throws SQLException, GcgcCorruptedRegisterException
   {
   
      StringBuffer strSet = new StringBuffer(211);
      char cFirstTime =  ' ';
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;
      if (idPafuCiclosTaModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("ID_PAFU_CICLOS_TA");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (idPafuCiclosModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("ID_PAFU_CICLOS");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (codUsuActModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("COD_USU_ACT");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (fecHorActModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("FEC_HOR_ACT");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (taTgMfriaModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("TA_TG_MFRIA");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (taTgFriaModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("TA_TG_FRIA");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (taTgTempModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("TA_TG_TEMP");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (taTgCalModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("TA_TG_CAL");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (taTvMfriaModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("TA_TV_MFRIA");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (taTvFriaModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("TA_TV_FRIA");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (taTvTempModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("TA_TV_TEMP");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      if (taTvCalModified == true)
      {
         strSet.append (cFirstTime);
         strSet.append ("TA_TV_CAL");
         strSet.append ("=?");
         cFirstTime =  ',';
         hasColumnToUpdate = true;
      }
      strSet.append (cFirstTime);
      strSet.append ("OPTIMIST_LOCK");
      strSet.append ("=?");
      if (hasColumnToUpdate == true)
      {
         StringBuffer strSentence = new StringBuffer(79+strSet.length());
         strSentence.append("UPDATE CENOPE_PAFU_CICLOS_TA SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_PAFU_CICLOS_TA=? AND OPTIMIST_LOCK=?");
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try
         {
            psUpdate = _connection.prepareStatement(strSentence.toString());
            if (idPafuCiclosTaModified == true)
            {
               if (idPafuCiclosTaNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,idPafuCiclosTa);
               }
               iIndex++;
            }
            if (idPafuCiclosModified == true)
            {
               if (idPafuCiclosNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,idPafuCiclos);
               }
               iIndex++;
            }
            if (codUsuActModified == true)
            {
               if (codUsuActNull == true)
               {
                  psUpdate.setNull (iIndex, Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex,codUsuAct);
               }
               iIndex++;
            }
            if (fecHorActModified == true)
            {
               if (fecHorActNull == true)
               {
                  psUpdate.setNull (iIndex, Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
               }
               iIndex++;
            }
            if (taTgMfriaModified == true)
            {
               if (taTgMfriaNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,taTgMfria);
               }
               iIndex++;
            }
            if (taTgFriaModified == true)
            {
               if (taTgFriaNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,taTgFria);
               }
               iIndex++;
            }
            if (taTgTempModified == true)
            {
               if (taTgTempNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,taTgTemp);
               }
               iIndex++;
            }
            if (taTgCalModified == true)
            {
               if (taTgCalNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,taTgCal);
               }
               iIndex++;
            }
            if (taTvMfriaModified == true)
            {
               if (taTvMfriaNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,taTvMfria);
               }
               iIndex++;
            }
            if (taTvFriaModified == true)
            {
               if (taTvFriaNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,taTvFria);
               }
               iIndex++;
            }
            if (taTvTempModified == true)
            {
               if (taTvTempNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,taTvTemp);
               }
               iIndex++;
            }
            if (taTvCalModified == true)
            {
               if (taTvCalNull == true)
               {
                  psUpdate.setNull (iIndex, Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex,taTvCal);
               }
               iIndex++;
            }
            if (optimistLock < 99)
               lNextOptimistLock = optimistLock +1;
            else
               lNextOptimistLock = 1;
            psUpdate.setLong(iIndex,lNextOptimistLock);
            iIndex++;
            psUpdate.setLong(iIndex, idPafuCiclosTa );
            iIndex++;
            psUpdate.setLong(iIndex,optimistLock);
            if (psUpdate.executeUpdate() == 0)
            {
               throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PAFU_CICLOS_TA");
            }
         }
         finally
         {
            if (psUpdate != null)
               psUpdate.close();
         }
         setOptimistLock(lNextOptimistLock);
   
         resetModifiedFlags ();
         }
      return true;
   }
   
   /**
      * Delete for the current <b>CenopePafuCiclosTa</b>.
      * <p />This operation delete the row in the table <i>CENOPE_PAFU_CICLOS_TA</i> with the same values as the object corresponding
      * to this <b>CenopePafuCiclosTa</b>. The jdbc <b>Connection</b> to be used is received through the argument
      * <i>_connection</i>. The primary key of the current object is used to delete
      * the corresponding row in the table. The delete operation use an <i>optimist lock</i> strategy, so in the
      * "where condition" is included the <i>optimist lock</i> attribute current value, OPTIMIST_LOCK, as
      * additional constrain.
      * @param     _connection  The jdbc <b>Connection</b> to be used in the delete operation.
      * @return               A true value representing the success of the delete operation.
      * @exception SQLException If the delete operation fails.
      * @exception GcgcCorruptedRegisterException If no row was deleted.
      */
   public boolean delete(Connection _connection)
                        throws SQLException, GcgcCorruptedRegisterException
   {
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, idPafuCiclosTa );
         iIndex++;
         ps.setLong(iIndex, optimistLock );
         if (ps.executeUpdate() == 0)
         {
            throw new GcgcCorruptedRegisterException ("No rows updated in table CENOPE_PAFU_CICLOS_TA");
         }
      }
      finally
      {
         if (ps != null)
            ps.close();
      }
         // Now we have to set the modified flags to true
      setModifiedFlags ();
      return true;
      }
   
   /**
    * Read a row in table <i>CENOPE_PAFU_CICLOS_TA</i> as <b>CenopePafuCiclosTa</b>.
    * <p />This operation read the row in the table <i>CENOPE_PAFU_CICLOS_TA</i> equivalents to the key received as argument,
    * and convert the row in an object <i>CenopePafuCiclosTa</i>.
    * The jdbc <b>Connection</b> to be used is received through the argument <i>_connection</i>.
    * The key to read the row is received as argument through the value <i>_idPafuCiclosTa</i>.
    * @param     _connection  The jdbc <b>Connection</b> to be used in the read operation.
    * @param     _idPafuCiclosTa        The id_pafu_ciclos_ta key used to read the row in table.
    * @return               A new <b>CenopePafuCiclosTa</b> instance with the values of the row read, or null if no row is found.
    * @exception SQLException If the read operation fails.
    */
   public static CenopePafuCiclosTa read(Connection _connection, long _idPafuCiclosTa)
                                     throws SQLException
   {
      CenopePafuCiclosTa refCenopePafuCiclosTa = new CenopePafuCiclosTa();
      PreparedStatement ps = null;
      int iIndex = 1;
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idPafuCiclosTa );
      iIndex++;
      ResultSet rs = ps.executeQuery();
      if (rs.next() == true)
      {
         refCenopePafuCiclosTa.loadResultSet (rs);
      }
      else
      {
         refCenopePafuCiclosTa = null;
      }
      ps.close();
      return refCenopePafuCiclosTa;
   }
   
   
   /**
    Loads a <b>CenopePafuCiclosTa</b> from the current row of a <i>ResultSet</i> object, setting all modified flags
    attributes to <b>false</b>, indicating that this object was no modified.
    The <i>ResultSet</i> received as argument is supposed to be the resulttset of a query returning rows of
    table <i>CENOPE_PAFU_CICLOS_TA</i>.
    This method could be used by programmer to fill <b>CenopePafuCiclosTa</b> objects using custom SQL
    queries.
    */
   public void loadResultSet (ResultSet _rs) throws SQLException
   {
      idPafuCiclosTa = _rs.getLong ("ID_PAFU_CICLOS_TA");
      idPafuCiclosTaNull = _rs.wasNull();
      idPafuCiclos = _rs.getLong ("ID_PAFU_CICLOS");
      idPafuCiclosNull = _rs.wasNull();
      codUsuAct = _rs.getString ("COD_USU_ACT");
      codUsuActNull = _rs.wasNull();
      if (_rs.getDate ("FEC_HOR_ACT") != null)
      {
         fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
      }
      else
      {
        fecHorAct = null;
      }
      fecHorActNull = _rs.wasNull();
      optimistLock = _rs.getLong ("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      taTgMfria = _rs.getLong ("TA_TG_MFRIA");
      taTgMfriaNull = _rs.wasNull();
      taTgFria = _rs.getLong ("TA_TG_FRIA");
      taTgFriaNull = _rs.wasNull();
      taTgTemp = _rs.getLong ("TA_TG_TEMP");
      taTgTempNull = _rs.wasNull();
      taTgCal = _rs.getLong ("TA_TG_CAL");
      taTgCalNull = _rs.wasNull();
      taTvMfria = _rs.getLong ("TA_TV_MFRIA");
      taTvMfriaNull = _rs.wasNull();
      taTvFria = _rs.getLong ("TA_TV_FRIA");
      taTvFriaNull = _rs.wasNull();
      taTvTemp = _rs.getLong ("TA_TV_TEMP");
      taTvTempNull = _rs.wasNull();
      taTvCal = _rs.getLong ("TA_TV_CAL");
      taTvCalNull = _rs.wasNull();
      resetModifiedFlags();
   }
   
   /**
    * Make a search in table CENOPE_PAFU_CICLOS_TA returning an <i>Vector</i> of CenopePafuCiclosTa instances.
    * <p />This operation make a search of all the rows in table <i>CENOPE_PAFU_CICLOS_TA</i>
    * that match the conditions in the <b>_where</b> argument.
    * The rows are returned in the order specified in <i>_sort</i> argument.
    * The jdbc <b>Connection</b> to be used is received through the argument <i>_connection</i>.
    * The rows found are stored into <i>CenopePafuCiclosTa</i> instances, and added to de <i>Vector</i>
    * to return as result of the query.
    * @param     _connection  The jdbc <b>Connection</b> to be used in the search.
    * @param     _where The string with the constrains of the query, equivalent to SQL <i>where condition</i>.
    * @param     _sort  The fields used to sort the rows before return, equivalent to SQL <i>order by</i>.
    * @return               A <i>Vector</i> of <b>CenopePafuCiclosTa</b> objects with one view for each row found.
    * @exception SQLException If the search fails.
    */
   public static Vector search(Connection _connection, String _where, String _sort)
                                    throws SQLException
   {
      String query = "SELECT * FROM CENOPE_PAFU_CICLOS_TA ";
   
      if (_where != null && _where.trim().length() > 0)
      {
         query  += "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0)
      {
         query += " ORDER BY " + _sort + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery (query);
      Vector myCenopePafuCiclosTaes = new Vector();
      while (ls_rs.next() == true)
      {
         CenopePafuCiclosTa myCenopePafuCiclosTa = new CenopePafuCiclosTa();
         myCenopePafuCiclosTa.loadResultSet (ls_rs);
         myCenopePafuCiclosTaes.addElement(myCenopePafuCiclosTa);
      }
      ls_rs.close();
      myStatement.close();
      return myCenopePafuCiclosTaes;
   }
   
   /**
   * Return an objet <i>ISQLIterator</i> CenopePafuCiclosTa instances.
   * <p />This operation make a search of all the rows in table <i>CENOPE_PAFU_CICLOS_TA</i>
   * that match the conditions in the <b>_where</b> argument, and return an <i>ISQLIterator</i>
   * object that could be used to retrieve the rows asociated to this object.
   * The rows are returned in the order specified in <i>_sort</i> argument.
   * The jdbc <b>Connection</b> to be used is received through the argument <i>_connection</i>.
   * The rows found are stored into <i>CenopePafuCiclosTa</i> instances,
   * and added to de <i>ISQLIterator</i> that is returned as result of the query.
   * If any error is detected, an <i>SQLExeption</i> is thrown with the error
   * information.
   * If no CenopePafuCiclosTa matching the search criteria are found,
     * an <i>ISQLIterator</i> without elements is returned.
    @param _connection The jdbc <b>Connection</b> to be used in the search.
    @param _where The string with the search criteria.
    @param _sort The string indicating the order fields from the most important to the more little important.
    @return an <i>ISQLIterator</i> with the <i>CenopePafuCiclosTa</i>.
    @exception SQLException If any exception is detected in the process.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
                                            throws SQLException
   { 
      String query = "SELECT * FROM CENOPE_PAFU_CICLOS_TA ";
   
      if (_where != null && _where.trim().length() > 0)
      {
         query  += "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0)
      {
         query += " ORDER BY " + _sort + " ";
      }
      
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery (query);
      ISQLIterator itCenopePafuCiclosTaes = new CenopePafuCiclosTa.SQLIterator(ls_rs);
      return itCenopePafuCiclosTaes;
   }
   
   /**
    * Return the number of rows of table CENOPE_PAFU_CICLOS_TA that match some criteria.
    * <p />This operation count the rows in table <i>CENOPE_PAFU_CICLOS_TA</i>
    * that match the conditions in the <b>_where</b> argument.
    * The jdbc <b>Connection</b> to be used is received through the argument <i>_connection</i>.
    * @param     _connection  The jdbc <b>Connection</b> to be used in the operation.
    * @param     _where The string with the condition of the query.
    * @return               The number of rows found.
    * @exception SQLException If the count operation fails.
    */
   public static long countByCriteria(Connection _connection, String _where)
                                    throws SQLException
   {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_CICLOS_TA ";
   
      if (_where != null && _where.trim().length() > 0)
      {
         query  += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery (query);
      ls_rs.next();
      long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
      ls_rs.close();
      myStatement.close();
      return ll_recordCount;
   }
   
   private static double sumByCriteria (Connection _connection, String _where, String _columnName)
                                         throws SQLException
   {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_CICLOS_TA ";
   
      if (_where != null && _where.trim().length() > 0)
      {
         query  += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery (query);
      ls_rs.next();
      double ld_sumatory = ls_rs.getDouble("SUMATORY");
      ls_rs.close();
      myStatement.close();
      return ld_sumatory;
   }
   
   private static Object functionByCriteria (Connection _connection, String _where, String _columnName, String _function)
                                            throws SQLException
   {
      String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_CICLOS_TA ";
   
      if (_where != null && _where.trim().length() > 0)
      {
         query  += "WHERE " + _where + " ";
      }
      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery (query);
      Object obj_result = null;
      if (ls_rs.next() == true)
      {
         obj_result = ls_rs.getObject("CALCULATION");
         if(obj_result instanceof BigDecimal)
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         else
         if(obj_result instanceof Timestamp)
            obj_result = new Date(((Timestamp)obj_result).getTime());
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }
   
   public static Object maxByCriteria (Connection _connection, String _where, String _columnName)
                                      throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }
   public static Object minByCriteria (Connection _connection, String _where, String _columnName)
                                      throws SQLException
   {
	   return functionByCriteria(_connection, _where, _columnName, "MIN");

   }
   
   /**
      * Method to generate the sequential numeric id for a new object.
      * <p />This method is intended to be use only before insert a new object with
      * the method "insert". The method is automatically invoked by the
      * method newId().
      * <br>The name of the sequence associated to the attribute
      * <i>idPafuCiclosTa</i> is <i>CENOPE_SEQ_PAFU_CICLOS_TA</i>.
      * <br>The jdbc <b>Connection</b> object receive a reference to the
      * actual jdbc Connection used by the invoking object, because
      * is possible that two or more objects are related each other
      * in as multiple entity (1 to N relationship), so in the insert
      * operation both objects have to share the actual jdbc transaction
      * to ensure the information integrity.
      * @param _connection The jdbc <b>Connection</b> to be used in the operation.
      * @exception SQLException If any exception is detected in the process.
      */
   public void newId(Connection _connection)
                     throws SQLException
   {
      setIdPafuCiclosTa(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_PAFU_CICLOS_TA", getClass().getName(), _connection));
   }
   
   /**
      * Method to generate the sequential numeric id for a new object.
      * <p />This method is intended to be use only before insert a new object with
      * the method "insert". It takes a connection from the <b>Pool</b>, invokes
      * newId(Connection) with it and frees the connection afterwards.
      * <br>The name of the sequence associated to the attribute
      * <i>idPafuCiclosTa</i> is <i>CENOPE_SEQ_PAFU_CICLOS_TA</i>.
      @exception SQLException If any exception is detected in the process.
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
   
   /**
   * This class implements de ISQLIterator interface. It receives an instance of ResultSet
   * and next on it until it's ending. At the same time, construct the CenopePafuCiclosTa
   * objects extracting the information from the ResultSet.
   */
   protected static class SQLIterator implements ISQLIterator
   {
      ResultSet rs;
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
         if (hasNext() == true)
         {
            CenopePafuCiclosTa myCenopePafuCiclosTa = new CenopePafuCiclosTa();
            myCenopePafuCiclosTa.loadResultSet (rs);
            ne = rs.next();
            return myCenopePafuCiclosTa;
         }
         else
            throw new NoSuchElementException();
      }
   
      public void close() throws SQLException
      {
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   }
}
