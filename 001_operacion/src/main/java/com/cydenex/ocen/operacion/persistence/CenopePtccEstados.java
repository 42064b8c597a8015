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

/* **************************************************************** */
/*                                                                  */
/*                 Persistence of CENOPE_PTCC_ESTADOS               */
/*                                                                  */
/* **************************************************************** */

public class CenopePtccEstados
{
   /* ------ GLOBAL ATTRIBUTES ------ */

   /** Variable that contains the SQL sentence for the operation. */
   private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_ESTADOS(ID_ESTADO,DES_ESTADO,COD_USU_ACT,FEC_HOR_ACT,FILTRA_PDEF,REG_PERSISTENTE,IND_ENV_MAIL_MAN,MAIL_ASUNTO_MAN,MAIL_CUERPO_MAN,IND_ENV_MAIL_AUT,MAIL_ASUNTO_AUT,MAIL_CUERPO_AUT,COD_ESTADO_MAXIMO,IND_SHOW,COLOR,MODIF_SOLICITANTE,IND_FILTRO_ASOC_GEN,IND_ASOC_INDISP,IND_FIN_DESC,OBJECT,IND_VALIDA_CANDADO,ESTADO_APIPRO,EXC_VAL_HIJOS,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
   /** Variable that contains the SQL sentence for the operation. */
   private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO=? AND OPTIMIST_LOCK=?";
   /** Variable that contains the SQL sentence for the operation. */
   private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_ESTADOS WHERE ID_ESTADO=?";
   /** Global attribute for the IDESTADO database column for the key. */
   private long idEstado;
   /** Global attribute to know if the associated column is null. */
   private boolean idEstadoNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean idEstadoModified = false;

   /** Global attribute for the DESESTADO database column.
     * It may be null. */
   private String desEstado;
   /** Global attribute to know if the associated column is null. */
   private boolean desEstadoNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean desEstadoModified = false;

   /** Global attribute for the CODUSUACT database column.
     * It may be null. */
   private String codUsuAct;
   /** Global attribute to know if the associated column is null. */
   private boolean codUsuActNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean codUsuActModified = false;

   /** Global attribute for the FECHORACT database column.
     * It may be null. */
   private Date fecHorAct;
   /** Global attribute to know if the associated column is null. */
   private boolean fecHorActNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean fecHorActModified = false;

   /** Global attribute for the OPTIMISTLOCK database column for locks.
     * It may be null. */
   private long optimistLock;
   /** Global attribute to know if the associated column is null. */
   private boolean optimistLockNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean optimistLockModified = false;

   /** Global attribute for the FILTRAPDEF database column.
     * It may be null. */
   private String filtraPdef;
   /** Global attribute to know if the associated column is null. */
   private boolean filtraPdefNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean filtraPdefModified = false;

   /** Global attribute for the REGPERSISTENTE database column.
     * It may be null. */
   private boolean regPersistente;
   /** Global attribute to know if the associated column is null. */
   private boolean regPersistenteNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean regPersistenteModified = false;

   /** Global attribute for the INDENVMAILMAN database column.
     * It may be null. */
   private boolean indEnvMailMan;
   /** Global attribute to know if the associated column is null. */
   private boolean indEnvMailManNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean indEnvMailManModified = false;

   /** Global attribute for the MAILASUNTOMAN database column.
     * It may be null. */
   private String mailAsuntoMan;
   /** Global attribute to know if the associated column is null. */
   private boolean mailAsuntoManNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean mailAsuntoManModified = false;

   /** Global attribute for the MAILCUERPOMAN database column.
     * It may be null. */
   private String mailCuerpoMan;
   /** Global attribute to know if the associated column is null. */
   private boolean mailCuerpoManNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean mailCuerpoManModified = false;

   /** Global attribute for the INDENVMAILAUT database column.
     * It may be null. */
   private boolean indEnvMailAut;
   /** Global attribute to know if the associated column is null. */
   private boolean indEnvMailAutNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean indEnvMailAutModified = false;

   /** Global attribute for the MAILASUNTOAUT database column.
     * It may be null. */
   private String mailAsuntoAut;
   /** Global attribute to know if the associated column is null. */
   private boolean mailAsuntoAutNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean mailAsuntoAutModified = false;

   /** Global attribute for the MAILCUERPOAUT database column.
     * It may be null. */
   private String mailCuerpoAut;
   /** Global attribute to know if the associated column is null. */
   private boolean mailCuerpoAutNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean mailCuerpoAutModified = false;

   /** Global attribute for the CODESTADOMAXIMO database column.
     * It may be null. */
   private String codEstadoMaximo;
   /** Global attribute to know if the associated column is null. */
   private boolean codEstadoMaximoNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean codEstadoMaximoModified = false;

   /** Global attribute for the INDSHOW database column.
     * It may be null. */
   private boolean indShow;
   /** Global attribute to know if the associated column is null. */
   private boolean indShowNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean indShowModified = false;

   /** Global attribute for the COLOR database column.
     * It may be null. */
   private String color;
   /** Global attribute to know if the associated column is null. */
   private boolean colorNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean colorModified = false;

   /** Global attribute for the MODIFSOLICITANTE database column.
     * It may be null. */
   private boolean modifSolicitante;
   /** Global attribute to know if the associated column is null. */
   private boolean modifSolicitanteNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean modifSolicitanteModified = false;

   /** Global attribute for the INDFILTROASOCGEN database column.
     * It may be null. */
   private boolean indFiltroAsocGen;
   /** Global attribute to know if the associated column is null. */
   private boolean indFiltroAsocGenNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean indFiltroAsocGenModified = false;

   /** Global attribute for the INDASOCINDISP database column.
     * It may be null. */
   private boolean indAsocIndisp;
   /** Global attribute to know if the associated column is null. */
   private boolean indAsocIndispNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean indAsocIndispModified = false;

   /** Global attribute for the INDFINDESC database column.
     * It may be null. */
   private boolean indFinDesc;
   /** Global attribute to know if the associated column is null. */
   private boolean indFinDescNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean indFinDescModified = false;

   /** Global attribute for the OBJECT database column.
     * It may be null. */
   private String object;
   /** Global attribute to know if the associated column is null. */
   private boolean objectNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean objectModified = false;

   /** Global attribute for the INDVALIDACANDADO database column.
     * It may be null. */
   private boolean indValidaCandado;
   /** Global attribute to know if the associated column is null. */
   private boolean indValidaCandadoNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean indValidaCandadoModified = false;

   /** Global attribute for the ESTADOAPIPRO database column.
     * It may be null. */
   private long estadoApipro;
   /** Global attribute to know if the associated column is null. */
   private boolean estadoApiproNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean estadoApiproModified = false;

   /** Global attribute for the EXCVALHIJOS database column.
     * It may be null. */
   private boolean excValHijos;
   /** Global attribute to know if the associated column is null. */
   private boolean excValHijosNull = true;
   /** Global attribute to know if the associated column has been modified. */
   private boolean excValHijosModified = false;

   /* ------ PROPERTIES ------ */

   /**
    * Gets the value of the attribute idEstado.
    * This is the primary key and it is not null.
    * @return value of the attribute idEstado
    */
   public long getIdEstado()
   {
      return idEstado;
   }

   /**
    * Sets the value of the attribute idEstado.
    * This is the primary key and it is not null.
    * @param _idEstado value to set to the attribute
    */
   public void setIdEstado(long _idEstado)
   {
      idEstado = _idEstado;
      idEstadoModified = true;
      idEstadoNull = false;
   }

   /**
    * Sets the attribute idEstado to null value.
    */
   public void setNullIdEstado()
   {
      idEstado = 0;
      idEstadoModified = true;
      idEstadoNull = true;
   }

   /**
    * Sums the values of the IDESTADO column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the IDESTADO column
    */
   public static double sumIdEstado(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "ID_ESTADO");
   }

   /**
    * Gets the value of the attribute idEstado to know if it is
    * null or not.
    * This is the primary key and it is not null.
    * @return true if idEstado is null
    */
   public boolean isNullIdEstado()
   {
      return idEstadoNull;
   }

   /**
    * Gets the value of the attribute desEstado.
    * It may be null.
    * @return value of the attribute desEstado
    */
   public String getDesEstado()
   {
      if (desEstado == null)
      {
         return "";
      }
      if (desEstado.equals("null"))
      {
         return "";
      }
      return desEstado;
   }

   /**
    * Sets the value of the attribute desEstado.
    * It may be null.
    * @param _desEstado value to set to the attribute
    */
   public void setDesEstado(String _desEstado)
   {
      desEstado = _desEstado;
      desEstadoModified = true;
      desEstadoNull = (desEstado == null);
   }

   /**
    * Sets the attribute desEstado to null value.
    */
   public void setNullDesEstado()
   {
      desEstado = null;
      desEstadoModified = true;
      desEstadoNull = true;
   }

   /**
    * Gets the value of the attribute desEstado to know if it is
    * null or not.
    * It may be null.
    * @return true if desEstado is null
    */
   public boolean isNullDesEstado()
   {
      return desEstadoNull;
   }

   /**
    * Gets the value of the attribute codUsuAct.
    * It may be null.
    * @return value of the attribute codUsuAct
    */
   public String getCodUsuAct()
   {
      if (codUsuAct == null)
      {
         return "";
      }
      if (codUsuAct.equals("null"))
      {
         return "";
      }
      return codUsuAct;
   }

   /**
    * Sets the value of the attribute codUsuAct.
    * It may be null.
    * @param _codUsuAct value to set to the attribute
    */
   public void setCodUsuAct(String _codUsuAct)
   {
      codUsuAct = _codUsuAct;
      codUsuActModified = true;
      codUsuActNull = (codUsuAct == null);
   }

   /**
    * Sets the attribute codUsuAct to null value.
    */
   public void setNullCodUsuAct()
   {
      codUsuAct = null;
      codUsuActModified = true;
      codUsuActNull = true;
   }

   /**
    * Gets the value of the attribute codUsuAct to know if it is
    * null or not.
    * It may be null.
    * @return true if codUsuAct is null
    */
   public boolean isNullCodUsuAct()
   {
      return codUsuActNull;
   }

   /**
    * Gets the value of the attribute fecHorAct.
    * It may be null.
    * @return value of the attribute fecHorAct
    */
   public Date getFecHorAct()
   {
      return fecHorAct;
   }

   /**
    * Sets the value of the attribute fecHorAct.
    * It may be null.
    * @param _fecHorAct value to set to the attribute
    */
   public void setFecHorAct(Date _fecHorAct)
   {
      fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
      fecHorActModified = true;
      fecHorActNull = (fecHorAct == null);
   }

   /**
    * Sets the value of the attribute fecHorAct.
    * It may be null.
    * @param _fecHorAct value to set to the attribute
    */
   public void setFecHorActExtended(Date _fecHorAct)
   {
      fecHorAct = _fecHorAct;
      fecHorActModified = true;
      fecHorActNull = (fecHorAct == null);
   }

   /**
    * Sets the attribute fecHorAct to null value.
    */
   public void setNullFecHorAct()
   {
      fecHorAct = null;
      fecHorActModified = true;
      fecHorActNull = true;
   }

   /**
    * Gets the value of the attribute fecHorAct to know if it is
    * null or not.
    * It may be null.
    * @return true if fecHorAct is null
    */
   public boolean isNullFecHorAct()
   {
      return fecHorActNull;
   }

   /**
    * Gets the value of the attribute optimistLock.
    * It may be null.
    * @return value of the attribute optimistLock
    */
   public long getOptimistLock()
   {
      return optimistLock;
   }

   /**
    * Sets the value of the attribute optimistLock.
    * It may be null.
    * @param _optimistLock value to set to the attribute
    */
   public void setOptimistLock(long _optimistLock)
   {
      optimistLock = _optimistLock;
      optimistLockModified = true;
      optimistLockNull = false;
   }

   /**
    * Sets the attribute optimistLock to null value.
    */
   public void setNullOptimistLock()
   {
      optimistLock = 0;
      optimistLockModified = true;
      optimistLockNull = true;
   }

   /**
    * Sums the values of the OPTIMISTLOCK column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the OPTIMISTLOCK column
    */
   public static double sumOptimistLock(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
   }

   /**
    * Gets the value of the attribute optimistLock to know if it is
    * null or not.
    * It may be null.
    * @return true if optimistLock is null
    */
   public boolean isNullOptimistLock()
   {
      return optimistLockNull;
   }

   /**
    * Gets the value of the attribute filtraPdef.
    * It may be null.
    * @return value of the attribute filtraPdef
    */
   public String getFiltraPdef()
   {
      if (filtraPdef == null)
      {
         return "";
      }
      if (filtraPdef.equals("null"))
      {
         return "";
      }
      return filtraPdef;
   }

   /**
    * Sets the value of the attribute filtraPdef.
    * It may be null.
    * @param _filtraPdef value to set to the attribute
    */
   public void setFiltraPdef(String _filtraPdef)
   {
      filtraPdef = _filtraPdef;
      filtraPdefModified = true;
      filtraPdefNull = (filtraPdef == null);
   }

   /**
    * Sets the attribute filtraPdef to null value.
    */
   public void setNullFiltraPdef()
   {
      filtraPdef = null;
      filtraPdefModified = true;
      filtraPdefNull = true;
   }

   /**
    * Gets the value of the attribute filtraPdef to know if it is
    * null or not.
    * It may be null.
    * @return true if filtraPdef is null
    */
   public boolean isNullFiltraPdef()
   {
      return filtraPdefNull;
   }

   /**
    * Gets the value of the attribute regPersistente.
    * It may be null.
    * @return value of the attribute regPersistente
    */
   public boolean getRegPersistente()
   {
      return regPersistente;
   }

   /**
    * Sets the value of the attribute regPersistente.
    * It may be null.
    * @param _regPersistente value to set to the attribute
    */
   public void setRegPersistente(boolean _regPersistente)
   {
      regPersistente = _regPersistente;
      regPersistenteModified = true;
      regPersistenteNull = false;
   }

   /**
    * Sets the attribute regPersistente to null value.
    */
   public void setNullRegPersistente()
   {
      regPersistente = false;
      regPersistenteModified = true;
      regPersistenteNull = true;
   }

   /**
    * Sums the values of the REGPERSISTENTE column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the REGPERSISTENTE column
    */
   public static double sumRegPersistente(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "REG_PERSISTENTE");
   }

   /**
    * Gets the value of the attribute regPersistente to know if it is
    * null or not.
    * It may be null.
    * @return true if regPersistente is null
    */
   public boolean isNullRegPersistente()
   {
      return regPersistenteNull;
   }

   /**
    * Gets the value of the attribute indEnvMailMan.
    * It may be null.
    * @return value of the attribute indEnvMailMan
    */
   public boolean getIndEnvMailMan()
   {
      return indEnvMailMan;
   }

   /**
    * Sets the value of the attribute indEnvMailMan.
    * It may be null.
    * @param _indEnvMailMan value to set to the attribute
    */
   public void setIndEnvMailMan(boolean _indEnvMailMan)
   {
      indEnvMailMan = _indEnvMailMan;
      indEnvMailManModified = true;
      indEnvMailManNull = false;
   }

   /**
    * Sets the attribute indEnvMailMan to null value.
    */
   public void setNullIndEnvMailMan()
   {
      indEnvMailMan = false;
      indEnvMailManModified = true;
      indEnvMailManNull = true;
   }

   /**
    * Sums the values of the INDENVMAILMAN column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the INDENVMAILMAN column
    */
   public static double sumIndEnvMailMan(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_ENV_MAIL_MAN");
   }

   /**
    * Gets the value of the attribute indEnvMailMan to know if it is
    * null or not.
    * It may be null.
    * @return true if indEnvMailMan is null
    */
   public boolean isNullIndEnvMailMan()
   {
      return indEnvMailManNull;
   }

   /**
    * Gets the value of the attribute mailAsuntoMan.
    * It may be null.
    * @return value of the attribute mailAsuntoMan
    */
   public String getMailAsuntoMan()
   {
      if (mailAsuntoMan == null)
      {
         return "";
      }
      if (mailAsuntoMan.equals("null"))
      {
         return "";
      }
      return mailAsuntoMan;
   }

   /**
    * Sets the value of the attribute mailAsuntoMan.
    * It may be null.
    * @param _mailAsuntoMan value to set to the attribute
    */
   public void setMailAsuntoMan(String _mailAsuntoMan)
   {
      mailAsuntoMan = _mailAsuntoMan;
      mailAsuntoManModified = true;
      mailAsuntoManNull = (mailAsuntoMan == null);
   }

   /**
    * Sets the attribute mailAsuntoMan to null value.
    */
   public void setNullMailAsuntoMan()
   {
      mailAsuntoMan = null;
      mailAsuntoManModified = true;
      mailAsuntoManNull = true;
   }

   /**
    * Gets the value of the attribute mailAsuntoMan to know if it is
    * null or not.
    * It may be null.
    * @return true if mailAsuntoMan is null
    */
   public boolean isNullMailAsuntoMan()
   {
      return mailAsuntoManNull;
   }

   /**
    * Gets the value of the attribute mailCuerpoMan.
    * It may be null.
    * @return value of the attribute mailCuerpoMan
    */
   public String getMailCuerpoMan()
   {
      if (mailCuerpoMan == null)
      {
         return "";
      }
      if (mailCuerpoMan.equals("null"))
      {
         return "";
      }
      return mailCuerpoMan;
   }

   /**
    * Sets the value of the attribute mailCuerpoMan.
    * It may be null.
    * @param _mailCuerpoMan value to set to the attribute
    */
   public void setMailCuerpoMan(String _mailCuerpoMan)
   {
      mailCuerpoMan = _mailCuerpoMan;
      mailCuerpoManModified = true;
      mailCuerpoManNull = (mailCuerpoMan == null);
   }

   /**
    * Sets the attribute mailCuerpoMan to null value.
    */
   public void setNullMailCuerpoMan()
   {
      mailCuerpoMan = null;
      mailCuerpoManModified = true;
      mailCuerpoManNull = true;
   }

   /**
    * Gets the value of the attribute mailCuerpoMan to know if it is
    * null or not.
    * It may be null.
    * @return true if mailCuerpoMan is null
    */
   public boolean isNullMailCuerpoMan()
   {
      return mailCuerpoManNull;
   }

   /**
    * Gets the value of the attribute indEnvMailAut.
    * It may be null.
    * @return value of the attribute indEnvMailAut
    */
   public boolean getIndEnvMailAut()
   {
      return indEnvMailAut;
   }

   /**
    * Sets the value of the attribute indEnvMailAut.
    * It may be null.
    * @param _indEnvMailAut value to set to the attribute
    */
   public void setIndEnvMailAut(boolean _indEnvMailAut)
   {
      indEnvMailAut = _indEnvMailAut;
      indEnvMailAutModified = true;
      indEnvMailAutNull = false;
   }

   /**
    * Sets the attribute indEnvMailAut to null value.
    */
   public void setNullIndEnvMailAut()
   {
      indEnvMailAut = false;
      indEnvMailAutModified = true;
      indEnvMailAutNull = true;
   }

   /**
    * Sums the values of the INDENVMAILAUT column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the INDENVMAILAUT column
    */
   public static double sumIndEnvMailAut(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_ENV_MAIL_AUT");
   }

   /**
    * Gets the value of the attribute indEnvMailAut to know if it is
    * null or not.
    * It may be null.
    * @return true if indEnvMailAut is null
    */
   public boolean isNullIndEnvMailAut()
   {
      return indEnvMailAutNull;
   }

   /**
    * Gets the value of the attribute mailAsuntoAut.
    * It may be null.
    * @return value of the attribute mailAsuntoAut
    */
   public String getMailAsuntoAut()
   {
      if (mailAsuntoAut == null)
      {
         return "";
      }
      if (mailAsuntoAut.equals("null"))
      {
         return "";
      }
      return mailAsuntoAut;
   }

   /**
    * Sets the value of the attribute mailAsuntoAut.
    * It may be null.
    * @param _mailAsuntoAut value to set to the attribute
    */
   public void setMailAsuntoAut(String _mailAsuntoAut)
   {
      mailAsuntoAut = _mailAsuntoAut;
      mailAsuntoAutModified = true;
      mailAsuntoAutNull = (mailAsuntoAut == null);
   }

   /**
    * Sets the attribute mailAsuntoAut to null value.
    */
   public void setNullMailAsuntoAut()
   {
      mailAsuntoAut = null;
      mailAsuntoAutModified = true;
      mailAsuntoAutNull = true;
   }

   /**
    * Gets the value of the attribute mailAsuntoAut to know if it is
    * null or not.
    * It may be null.
    * @return true if mailAsuntoAut is null
    */
   public boolean isNullMailAsuntoAut()
   {
      return mailAsuntoAutNull;
   }

   /**
    * Gets the value of the attribute mailCuerpoAut.
    * It may be null.
    * @return value of the attribute mailCuerpoAut
    */
   public String getMailCuerpoAut()
   {
      if (mailCuerpoAut == null)
      {
         return "";
      }
      if (mailCuerpoAut.equals("null"))
      {
         return "";
      }
      return mailCuerpoAut;
   }

   /**
    * Sets the value of the attribute mailCuerpoAut.
    * It may be null.
    * @param _mailCuerpoAut value to set to the attribute
    */
   public void setMailCuerpoAut(String _mailCuerpoAut)
   {
      mailCuerpoAut = _mailCuerpoAut;
      mailCuerpoAutModified = true;
      mailCuerpoAutNull = (mailCuerpoAut == null);
   }

   /**
    * Sets the attribute mailCuerpoAut to null value.
    */
   public void setNullMailCuerpoAut()
   {
      mailCuerpoAut = null;
      mailCuerpoAutModified = true;
      mailCuerpoAutNull = true;
   }

   /**
    * Gets the value of the attribute mailCuerpoAut to know if it is
    * null or not.
    * It may be null.
    * @return true if mailCuerpoAut is null
    */
   public boolean isNullMailCuerpoAut()
   {
      return mailCuerpoAutNull;
   }

   /**
    * Gets the value of the attribute codEstadoMaximo.
    * It may be null.
    * @return value of the attribute codEstadoMaximo
    */
   public String getCodEstadoMaximo()
   {
      if (codEstadoMaximo == null)
      {
         return "";
      }
      if (codEstadoMaximo.equals("null"))
      {
         return "";
      }
      return codEstadoMaximo;
   }

   /**
    * Sets the value of the attribute codEstadoMaximo.
    * It may be null.
    * @param _codEstadoMaximo value to set to the attribute
    */
   public void setCodEstadoMaximo(String _codEstadoMaximo)
   {
      codEstadoMaximo = _codEstadoMaximo;
      codEstadoMaximoModified = true;
      codEstadoMaximoNull = (codEstadoMaximo == null);
   }

   /**
    * Sets the attribute codEstadoMaximo to null value.
    */
   public void setNullCodEstadoMaximo()
   {
      codEstadoMaximo = null;
      codEstadoMaximoModified = true;
      codEstadoMaximoNull = true;
   }

   /**
    * Gets the value of the attribute codEstadoMaximo to know if it is
    * null or not.
    * It may be null.
    * @return true if codEstadoMaximo is null
    */
   public boolean isNullCodEstadoMaximo()
   {
      return codEstadoMaximoNull;
   }

   /**
    * Gets the value of the attribute indShow.
    * It may be null.
    * @return value of the attribute indShow
    */
   public boolean getIndShow()
   {
      return indShow;
   }

   /**
    * Sets the value of the attribute indShow.
    * It may be null.
    * @param _indShow value to set to the attribute
    */
   public void setIndShow(boolean _indShow)
   {
      indShow = _indShow;
      indShowModified = true;
      indShowNull = false;
   }

   /**
    * Sets the attribute indShow to null value.
    */
   public void setNullIndShow()
   {
      indShow = false;
      indShowModified = true;
      indShowNull = true;
   }

   /**
    * Sums the values of the INDSHOW column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the INDSHOW column
    */
   public static double sumIndShow(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_SHOW");
   }

   /**
    * Gets the value of the attribute indShow to know if it is
    * null or not.
    * It may be null.
    * @return true if indShow is null
    */
   public boolean isNullIndShow()
   {
      return indShowNull;
   }

   /**
    * Gets the value of the attribute color.
    * It may be null.
    * @return value of the attribute color
    */
   public String getColor()
   {
      if (color == null)
      {
         return "";
      }
      if (color.equals("null"))
      {
         return "";
      }
      return color;
   }

   /**
    * Sets the value of the attribute color.
    * It may be null.
    * @param _color value to set to the attribute
    */
   public void setColor(String _color)
   {
      color = _color;
      colorModified = true;
      colorNull = (color == null);
   }

   /**
    * Sets the attribute color to null value.
    */
   public void setNullColor()
   {
      color = null;
      colorModified = true;
      colorNull = true;
   }

   /**
    * Gets the value of the attribute color to know if it is
    * null or not.
    * It may be null.
    * @return true if color is null
    */
   public boolean isNullColor()
   {
      return colorNull;
   }

   /**
    * Gets the value of the attribute modifSolicitante.
    * It may be null.
    * @return value of the attribute modifSolicitante
    */
   public boolean getModifSolicitante()
   {
      return modifSolicitante;
   }

   /**
    * Sets the value of the attribute modifSolicitante.
    * It may be null.
    * @param _modifSolicitante value to set to the attribute
    */
   public void setModifSolicitante(boolean _modifSolicitante)
   {
      modifSolicitante = _modifSolicitante;
      modifSolicitanteModified = true;
      modifSolicitanteNull = false;
   }

   /**
    * Sets the attribute modifSolicitante to null value.
    */
   public void setNullModifSolicitante()
   {
      modifSolicitante = false;
      modifSolicitanteModified = true;
      modifSolicitanteNull = true;
   }

   /**
    * Sums the values of the MODIFSOLICITANTE column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the MODIFSOLICITANTE column
    */
   public static double sumModifSolicitante(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "MODIF_SOLICITANTE");
   }

   /**
    * Gets the value of the attribute modifSolicitante to know if it is
    * null or not.
    * It may be null.
    * @return true if modifSolicitante is null
    */
   public boolean isNullModifSolicitante()
   {
      return modifSolicitanteNull;
   }

   /**
    * Gets the value of the attribute indFiltroAsocGen.
    * It may be null.
    * @return value of the attribute indFiltroAsocGen
    */
   public boolean getIndFiltroAsocGen()
   {
      return indFiltroAsocGen;
   }

   /**
    * Sets the value of the attribute indFiltroAsocGen.
    * It may be null.
    * @param _indFiltroAsocGen value to set to the attribute
    */
   public void setIndFiltroAsocGen(boolean _indFiltroAsocGen)
   {
      indFiltroAsocGen = _indFiltroAsocGen;
      indFiltroAsocGenModified = true;
      indFiltroAsocGenNull = false;
   }

   /**
    * Sets the attribute indFiltroAsocGen to null value.
    */
   public void setNullIndFiltroAsocGen()
   {
      indFiltroAsocGen = false;
      indFiltroAsocGenModified = true;
      indFiltroAsocGenNull = true;
   }

   /**
    * Sums the values of the INDFILTROASOCGEN column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the INDFILTROASOCGEN column
    */
   public static double sumIndFiltroAsocGen(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_FILTRO_ASOC_GEN");
   }

   /**
    * Gets the value of the attribute indFiltroAsocGen to know if it is
    * null or not.
    * It may be null.
    * @return true if indFiltroAsocGen is null
    */
   public boolean isNullIndFiltroAsocGen()
   {
      return indFiltroAsocGenNull;
   }

   /**
    * Gets the value of the attribute indAsocIndisp.
    * It may be null.
    * @return value of the attribute indAsocIndisp
    */
   public boolean getIndAsocIndisp()
   {
      return indAsocIndisp;
   }

   /**
    * Sets the value of the attribute indAsocIndisp.
    * It may be null.
    * @param _indAsocIndisp value to set to the attribute
    */
   public void setIndAsocIndisp(boolean _indAsocIndisp)
   {
      indAsocIndisp = _indAsocIndisp;
      indAsocIndispModified = true;
      indAsocIndispNull = false;
   }

   /**
    * Sets the attribute indAsocIndisp to null value.
    */
   public void setNullIndAsocIndisp()
   {
      indAsocIndisp = false;
      indAsocIndispModified = true;
      indAsocIndispNull = true;
   }

   /**
    * Sums the values of the INDASOCINDISP column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the INDASOCINDISP column
    */
   public static double sumIndAsocIndisp(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_ASOC_INDISP");
   }

   /**
    * Gets the value of the attribute indAsocIndisp to know if it is
    * null or not.
    * It may be null.
    * @return true if indAsocIndisp is null
    */
   public boolean isNullIndAsocIndisp()
   {
      return indAsocIndispNull;
   }

   /**
    * Gets the value of the attribute indFinDesc.
    * It may be null.
    * @return value of the attribute indFinDesc
    */
   public boolean getIndFinDesc()
   {
      return indFinDesc;
   }

   /**
    * Sets the value of the attribute indFinDesc.
    * It may be null.
    * @param _indFinDesc value to set to the attribute
    */
   public void setIndFinDesc(boolean _indFinDesc)
   {
      indFinDesc = _indFinDesc;
      indFinDescModified = true;
      indFinDescNull = false;
   }

   /**
    * Sets the attribute indFinDesc to null value.
    */
   public void setNullIndFinDesc()
   {
      indFinDesc = false;
      indFinDescModified = true;
      indFinDescNull = true;
   }

   /**
    * Sums the values of the INDFINDESC column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the INDFINDESC column
    */
   public static double sumIndFinDesc(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_FIN_DESC");
   }

   /**
    * Gets the value of the attribute indFinDesc to know if it is
    * null or not.
    * It may be null.
    * @return true if indFinDesc is null
    */
   public boolean isNullIndFinDesc()
   {
      return indFinDescNull;
   }

   /**
    * Gets the value of the attribute object.
    * It may be null.
    * @return value of the attribute object
    */
   public String getObject()
   {
      if (object == null)
      {
         return "";
      }
      if (object.equals("null"))
      {
         return "";
      }
      return object;
   }

   /**
    * Sets the value of the attribute object.
    * It may be null.
    * @param _object value to set to the attribute
    */
   public void setObject(String _object)
   {
      object = _object;
      objectModified = true;
      objectNull = (object == null);
   }

   /**
    * Sets the attribute object to null value.
    */
   public void setNullObject()
   {
      object = null;
      objectModified = true;
      objectNull = true;
   }

   /**
    * Gets the value of the attribute object to know if it is
    * null or not.
    * It may be null.
    * @return true if object is null
    */
   public boolean isNullObject()
   {
      return objectNull;
   }

   /**
    * Gets the value of the attribute indValidaCandado.
    * It may be null.
    * @return value of the attribute indValidaCandado
    */
   public boolean getIndValidaCandado()
   {
      return indValidaCandado;
   }

   /**
    * Sets the value of the attribute indValidaCandado.
    * It may be null.
    * @param _indValidaCandado value to set to the attribute
    */
   public void setIndValidaCandado(boolean _indValidaCandado)
   {
      indValidaCandado = _indValidaCandado;
      indValidaCandadoModified = true;
      indValidaCandadoNull = false;
   }

   /**
    * Sets the attribute indValidaCandado to null value.
    */
   public void setNullIndValidaCandado()
   {
      indValidaCandado = false;
      indValidaCandadoModified = true;
      indValidaCandadoNull = true;
   }

   /**
    * Sums the values of the INDVALIDACANDADO column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the INDVALIDACANDADO column
    */
   public static double sumIndValidaCandado(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "IND_VALIDA_CANDADO");
   }

   /**
    * Gets the value of the attribute indValidaCandado to know if it is
    * null or not.
    * It may be null.
    * @return true if indValidaCandado is null
    */
   public boolean isNullIndValidaCandado()
   {
      return indValidaCandadoNull;
   }

   /**
    * Gets the value of the attribute estadoApipro.
    * It may be null.
    * @return value of the attribute estadoApipro
    */
   public long getEstadoApipro()
   {
      return estadoApipro;
   }

   /**
    * Sets the value of the attribute estadoApipro.
    * It may be null.
    * @param _estadoApipro value to set to the attribute
    */
   public void setEstadoApipro(long _estadoApipro)
   {
      estadoApipro = _estadoApipro;
      estadoApiproModified = true;
      estadoApiproNull = false;
   }

   /**
    * Sets the attribute estadoApipro to null value.
    */
   public void setNullEstadoApipro()
   {
      estadoApipro = 0;
      estadoApiproModified = true;
      estadoApiproNull = true;
   }

   /**
    * Sums the values of the ESTADOAPIPRO column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the ESTADOAPIPRO column
    */
   public static double sumEstadoApipro(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "ESTADO_APIPRO");
   }

   /**
    * Gets the value of the attribute estadoApipro to know if it is
    * null or not.
    * It may be null.
    * @return true if estadoApipro is null
    */
   public boolean isNullEstadoApipro()
   {
      return estadoApiproNull;
   }

   /**
    * Gets the value of the attribute excValHijos.
    * It may be null.
    * @return value of the attribute excValHijos
    */
   public boolean getExcValHijos()
   {
      return excValHijos;
   }

   /**
    * Sets the value of the attribute excValHijos.
    * It may be null.
    * @param _excValHijos value to set to the attribute
    */
   public void setExcValHijos(boolean _excValHijos)
   {
      excValHijos = _excValHijos;
      excValHijosModified = true;
      excValHijosNull = false;
   }

   /**
    * Sets the attribute excValHijos to null value.
    */
   public void setNullExcValHijos()
   {
      excValHijos = false;
      excValHijosModified = true;
      excValHijosNull = true;
   }

   /**
    * Sums the values of the EXCVALHIJOS column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return the sum of the values of the EXCVALHIJOS column
    */
   public static double sumExcValHijos(Connection _connection, String _where) throws SQLException
   {
      return sumByCriteria(_connection, _where, "EXC_VAL_HIJOS");
   }

   /**
    * Gets the value of the attribute excValHijos to know if it is
    * null or not.
    * It may be null.
    * @return true if excValHijos is null
    */
   public boolean isNullExcValHijos()
   {
      return excValHijosNull;
   }

   /**
    * Returns a copy of the element in memory (this). The fields of
    * the new element have the values in this data structure.
    * @return the copy created.
    */
   public CenopePtccEstados copy()
   {
      CenopePtccEstados newObj = new CenopePtccEstados();
      if (idEstadoNull)
      {
         newObj.setNullIdEstado();
      }
      else
      {
         newObj.setIdEstado(getIdEstado());
      }

      if (desEstadoNull)
      {
         newObj.setNullDesEstado();
      }
      else
      {
         newObj.setDesEstado(getDesEstado());
      }

      if (codUsuActNull)
      {
         newObj.setNullCodUsuAct();
      }
      else
      {
         newObj.setCodUsuAct(getCodUsuAct());
      }

      if (fecHorActNull)
      {
         newObj.setNullFecHorAct();
      }
      else
      {
         newObj.setFecHorActExtended(getFecHorAct());
      }

      if (optimistLockNull)
      {
         newObj.setNullOptimistLock();
      }
      else
      {
         newObj.setOptimistLock(getOptimistLock());
      }

      if (filtraPdefNull)
      {
         newObj.setNullFiltraPdef();
      }
      else
      {
         newObj.setFiltraPdef(getFiltraPdef());
      }

      if (regPersistenteNull)
      {
         newObj.setNullRegPersistente();
      }
      else
      {
         newObj.setRegPersistente(getRegPersistente());
      }

      if (indEnvMailManNull)
      {
         newObj.setNullIndEnvMailMan();
      }
      else
      {
         newObj.setIndEnvMailMan(getIndEnvMailMan());
      }

      if (mailAsuntoManNull)
      {
         newObj.setNullMailAsuntoMan();
      }
      else
      {
         newObj.setMailAsuntoMan(getMailAsuntoMan());
      }

      if (mailCuerpoManNull)
      {
         newObj.setNullMailCuerpoMan();
      }
      else
      {
         newObj.setMailCuerpoMan(getMailCuerpoMan());
      }

      if (indEnvMailAutNull)
      {
         newObj.setNullIndEnvMailAut();
      }
      else
      {
         newObj.setIndEnvMailAut(getIndEnvMailAut());
      }

      if (mailAsuntoAutNull)
      {
         newObj.setNullMailAsuntoAut();
      }
      else
      {
         newObj.setMailAsuntoAut(getMailAsuntoAut());
      }

      if (mailCuerpoAutNull)
      {
         newObj.setNullMailCuerpoAut();
      }
      else
      {
         newObj.setMailCuerpoAut(getMailCuerpoAut());
      }

      if (codEstadoMaximoNull)
      {
         newObj.setNullCodEstadoMaximo();
      }
      else
      {
         newObj.setCodEstadoMaximo(getCodEstadoMaximo());
      }

      if (indShowNull)
      {
         newObj.setNullIndShow();
      }
      else
      {
         newObj.setIndShow(getIndShow());
      }

      if (colorNull)
      {
         newObj.setNullColor();
      }
      else
      {
         newObj.setColor(getColor());
      }

      if (modifSolicitanteNull)
      {
         newObj.setNullModifSolicitante();
      }
      else
      {
         newObj.setModifSolicitante(getModifSolicitante());
      }

      if (indFiltroAsocGenNull)
      {
         newObj.setNullIndFiltroAsocGen();
      }
      else
      {
         newObj.setIndFiltroAsocGen(getIndFiltroAsocGen());
      }

      if (indAsocIndispNull)
      {
         newObj.setNullIndAsocIndisp();
      }
      else
      {
         newObj.setIndAsocIndisp(getIndAsocIndisp());
      }

      if (indFinDescNull)
      {
         newObj.setNullIndFinDesc();
      }
      else
      {
         newObj.setIndFinDesc(getIndFinDesc());
      }

      if (objectNull)
      {
         newObj.setNullObject();
      }
      else
      {
         newObj.setObject(getObject());
      }

      if (indValidaCandadoNull)
      {
         newObj.setNullIndValidaCandado();
      }
      else
      {
         newObj.setIndValidaCandado(getIndValidaCandado());
      }

      if (estadoApiproNull)
      {
         newObj.setNullEstadoApipro();
      }
      else
      {
         newObj.setEstadoApipro(getEstadoApipro());
      }

      if (excValHijosNull)
      {
         newObj.setNullExcValHijos();
      }
      else
      {
         newObj.setExcValHijos(getExcValHijos());
      }

      return newObj;
   }

   protected void resetModifiedFlags()
   {
      idEstadoModified = false;
      desEstadoModified = false;
      codUsuActModified = false;
      fecHorActModified = false;
      optimistLockModified = false;
      filtraPdefModified = false;
      regPersistenteModified = false;
      indEnvMailManModified = false;
      mailAsuntoManModified = false;
      mailCuerpoManModified = false;
      indEnvMailAutModified = false;
      mailAsuntoAutModified = false;
      mailCuerpoAutModified = false;
      codEstadoMaximoModified = false;
      indShowModified = false;
      colorModified = false;
      modifSolicitanteModified = false;
      indFiltroAsocGenModified = false;
      indAsocIndispModified = false;
      indFinDescModified = false;
      objectModified = false;
      indValidaCandadoModified = false;
      estadoApiproModified = false;
      excValHijosModified = false;
   }

   protected void setModifiedFlags()
   {
      idEstadoModified = true;
      desEstadoModified = true;
      codUsuActModified = true;
      fecHorActModified = true;
      optimistLockModified = true;
      filtraPdefModified = true;
      regPersistenteModified = true;
      indEnvMailManModified = true;
      mailAsuntoManModified = true;
      mailCuerpoManModified = true;
      indEnvMailAutModified = true;
      mailAsuntoAutModified = true;
      mailCuerpoAutModified = true;
      codEstadoMaximoModified = true;
      indShowModified = true;
      colorModified = true;
      modifSolicitanteModified = true;
      indFiltroAsocGenModified = true;
      indAsocIndispModified = true;
      indFinDescModified = true;
      objectModified = true;
      indValidaCandadoModified = true;
      estadoApiproModified = true;
      excValHijosModified = true;
   }

   /* ------ PUBLIC METHODS ------ */

   /**
    * Insert this element in the CENOPE_PTCC_ESTADOS database table.
    * @param _connection Connection used in the operation.
    * @return true if it has been done well.
    */
   public boolean insert(Connection _connection)
      throws SQLException
   {
      StringBuffer strColumns = new StringBuffer(387);
      StringBuffer strValues = new StringBuffer(72);
      /* Building the SQL sentence parameters to be used */
      /* We add elements to this char just to know that the value */
      /* has been asigned and built yet */
      char cFirstTime = ' ';
      if (idEstadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_ESTADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (desEstadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_ESTADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (codUsuActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_USU_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (fecHorActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (filtraPdefModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FILTRA_PDEF");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (regPersistenteModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("REG_PERSISTENTE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indEnvMailManModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_ENV_MAIL_MAN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (mailAsuntoManModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("MAIL_ASUNTO_MAN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (mailCuerpoManModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("MAIL_CUERPO_MAN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indEnvMailAutModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_ENV_MAIL_AUT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (mailAsuntoAutModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("MAIL_ASUNTO_AUT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (mailCuerpoAutModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("MAIL_CUERPO_AUT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (codEstadoMaximoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_ESTADO_MAXIMO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indShowModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_SHOW");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (colorModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COLOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (modifSolicitanteModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("MODIF_SOLICITANTE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indFiltroAsocGenModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_FILTRO_ASOC_GEN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indAsocIndispModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_ASOC_INDISP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indFinDescModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_FIN_DESC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (objectModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OBJECT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (indValidaCandadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_VALIDA_CANDADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (estadoApiproModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ESTADO_APIPRO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }
      if (excValHijosModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("EXC_VAL_HIJOS");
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

      /* Build the SQL sentence */
      StringBuffer strSentence = new StringBuffer(43
                                   + strColumns.length()
                                   + strValues.length());
      strSentence.append("INSERT INTO CENOPE_PTCC_ESTADOS(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");

      /* We create a prepared statement with the sentence */
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(strSentence.toString());

         /* We fill the parameters of the sentence prepared with the real values */
         /* For Integer, Double, Short, Long and Timestamp we work different */
         /* that for the rest. There can not be sited null numerical values by a SQL sentence */
         if (idEstadoModified)
         {
            if (idEstadoNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex, idEstado);
            }
            iIndex++;
         }
         if (desEstadoModified)
         {
            if (desEstadoNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, desEstado);
            }
            iIndex++;
         }
         if (codUsuActModified)
         {
            if (codUsuActNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, codUsuAct);
            }
            iIndex++;
         }
         if (fecHorActModified)
         {
            if (fecHorActNull)
            {
               ps.setNull(iIndex, java.sql.Types.DATE);
            }
            else
            {
               ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
            }
            iIndex++;
         }
         if (filtraPdefModified)
         {
            if (filtraPdefNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, filtraPdef);
            }
            iIndex++;
         }
         if (regPersistenteModified)
         {
            if (regPersistenteNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (regPersistente)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indEnvMailManModified)
         {
            if (indEnvMailManNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (indEnvMailMan)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (mailAsuntoManModified)
         {
            if (mailAsuntoManNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, mailAsuntoMan);
            }
            iIndex++;
         }
         if (mailCuerpoManModified)
         {
            if (mailCuerpoManNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, mailCuerpoMan);
            }
            iIndex++;
         }
         if (indEnvMailAutModified)
         {
            if (indEnvMailAutNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (indEnvMailAut)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (mailAsuntoAutModified)
         {
            if (mailAsuntoAutNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, mailAsuntoAut);
            }
            iIndex++;
         }
         if (mailCuerpoAutModified)
         {
            if (mailCuerpoAutNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, mailCuerpoAut);
            }
            iIndex++;
         }
         if (codEstadoMaximoModified)
         {
            if (codEstadoMaximoNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, codEstadoMaximo);
            }
            iIndex++;
         }
         if (indShowModified)
         {
            if (indShowNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (indShow)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (colorModified)
         {
            if (colorNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, color);
            }
            iIndex++;
         }
         if (modifSolicitanteModified)
         {
            if (modifSolicitanteNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (modifSolicitante)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indFiltroAsocGenModified)
         {
            if (indFiltroAsocGenNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (indFiltroAsocGen)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indAsocIndispModified)
         {
            if (indAsocIndispNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (indAsocIndisp)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (indFinDescModified)
         {
            if (indFinDescNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (indFinDesc)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (objectModified)
         {
            if (objectNull)
            {
               ps.setNull(iIndex, java.sql.Types.VARCHAR);
            }
            else
            {
               ps.setString(iIndex, object);
            }
            iIndex++;
         }
         if (indValidaCandadoModified)
         {
            if (indValidaCandadoNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (indValidaCandado)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         if (estadoApiproModified)
         {
            if (estadoApiproNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else
            {
               ps.setLong(iIndex, estadoApipro);
            }
            iIndex++;
         }
         if (excValHijosModified)
         {
            if (excValHijosNull)
            {
               ps.setNull(iIndex, java.sql.Types.NUMERIC);
            }
            else if (excValHijos)
            {
               ps.setInt(iIndex, 1);
            }
            else
            {
               ps.setInt(iIndex, 0);
            }
            iIndex++;
         }
         ps.setLong(iIndex, 1);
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
      resetModifiedFlags();

      return true;
   }

   /**
    * Insert all values from this element in the database table.
    * @param _connection Connection used in the operation.
    * @return true if it has been done well.
    */
   public boolean insertAll(Connection _connection)
      throws SQLException
   {
      /* We create a prepared statement */
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(SQL_INSERT_ALL);

         /* We fill the parameters of the sentence prepared with the real values */
         /* For Integer, Double, Short, Long and Timestamp we work different */
         /* that for the rest. There can not be sited null numerical values by a SQL sentence */
         if (idEstadoNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex, idEstado);
         }
         iIndex++;
         if (desEstadoNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, desEstado);
         }
         iIndex++;
         if (codUsuActNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, codUsuAct);
         }
         iIndex++;
         if (fecHorActNull)
         {
            ps.setNull(iIndex, java.sql.Types.DATE);
         }
         else
         {
            ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
         }
         iIndex++;
         if (filtraPdefNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, filtraPdef);
         }
         iIndex++;
         if (regPersistenteNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (regPersistente ? 1 : 0));
         }
         iIndex++;
         if (indEnvMailManNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (indEnvMailMan ? 1 : 0));
         }
         iIndex++;
         if (mailAsuntoManNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, mailAsuntoMan);
         }
         iIndex++;
         if (mailCuerpoManNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, mailCuerpoMan);
         }
         iIndex++;
         if (indEnvMailAutNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (indEnvMailAut ? 1 : 0));
         }
         iIndex++;
         if (mailAsuntoAutNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, mailAsuntoAut);
         }
         iIndex++;
         if (mailCuerpoAutNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, mailCuerpoAut);
         }
         iIndex++;
         if (codEstadoMaximoNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, codEstadoMaximo);
         }
         iIndex++;
         if (indShowNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (indShow ? 1 : 0));
         }
         iIndex++;
         if (colorNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, color);
         }
         iIndex++;
         if (modifSolicitanteNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (modifSolicitante ? 1 : 0));
         }
         iIndex++;
         if (indFiltroAsocGenNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (indFiltroAsocGen ? 1 : 0));
         }
         iIndex++;
         if (indAsocIndispNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (indAsocIndisp ? 1 : 0));
         }
         iIndex++;
         if (indFinDescNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (indFinDesc ? 1 : 0));
         }
         iIndex++;
         if (objectNull)
         {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
         }
         else
         {
            ps.setString(iIndex, object);
         }
         iIndex++;
         if (indValidaCandadoNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (indValidaCandado ? 1 : 0));
         }
         iIndex++;
         if (estadoApiproNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setLong(iIndex, estadoApipro);
         }
         iIndex++;
         if (excValHijosNull)
         {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
         }
         else
         {
            ps.setInt(iIndex, (excValHijos ? 1 : 0));
         }
         iIndex++;
         ps.setLong(iIndex, 1);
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
      resetModifiedFlags();

      return true;
   }

   /**
    * Update this element in the CENOPE_PTCC_ESTADOS database table.
    * Optimistic lock is considered.
    * @param _connection Connection used in the operation.
    * @return true if it has been done well.
    */
   public boolean update(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      /* Building the SQL sentence parameters to be used */
      StringBuffer strSet = new StringBuffer(435);
      /* We add elements to this char just to know that the value */
      /* has been asigned and built yet */
      char cFirstTime = ' ';
      boolean hasColumnToUpdate = false;
      long lNextOptimistLock = 1;
      if (idEstadoModified)
      {
         strSet.append(cFirstTime);
         strSet.append("ID_ESTADO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (desEstadoModified)
      {
         strSet.append(cFirstTime);
         strSet.append("DES_ESTADO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (codUsuActModified)
      {
         strSet.append(cFirstTime);
         strSet.append("COD_USU_ACT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (fecHorActModified)
      {
         strSet.append(cFirstTime);
         strSet.append("FEC_HOR_ACT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (filtraPdefModified)
      {
         strSet.append(cFirstTime);
         strSet.append("FILTRA_PDEF");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (regPersistenteModified)
      {
         strSet.append(cFirstTime);
         strSet.append("REG_PERSISTENTE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indEnvMailManModified)
      {
         strSet.append(cFirstTime);
         strSet.append("IND_ENV_MAIL_MAN");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (mailAsuntoManModified)
      {
         strSet.append(cFirstTime);
         strSet.append("MAIL_ASUNTO_MAN");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (mailCuerpoManModified)
      {
         strSet.append(cFirstTime);
         strSet.append("MAIL_CUERPO_MAN");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indEnvMailAutModified)
      {
         strSet.append(cFirstTime);
         strSet.append("IND_ENV_MAIL_AUT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (mailAsuntoAutModified)
      {
         strSet.append(cFirstTime);
         strSet.append("MAIL_ASUNTO_AUT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (mailCuerpoAutModified)
      {
         strSet.append(cFirstTime);
         strSet.append("MAIL_CUERPO_AUT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (codEstadoMaximoModified)
      {
         strSet.append(cFirstTime);
         strSet.append("COD_ESTADO_MAXIMO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indShowModified)
      {
         strSet.append(cFirstTime);
         strSet.append("IND_SHOW");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (colorModified)
      {
         strSet.append(cFirstTime);
         strSet.append("COLOR");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (modifSolicitanteModified)
      {
         strSet.append(cFirstTime);
         strSet.append("MODIF_SOLICITANTE");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indFiltroAsocGenModified)
      {
         strSet.append(cFirstTime);
         strSet.append("IND_FILTRO_ASOC_GEN");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indAsocIndispModified)
      {
         strSet.append(cFirstTime);
         strSet.append("IND_ASOC_INDISP");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indFinDescModified)
      {
         strSet.append(cFirstTime);
         strSet.append("IND_FIN_DESC");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (objectModified)
      {
         strSet.append(cFirstTime);
         strSet.append("OBJECT");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (indValidaCandadoModified)
      {
         strSet.append(cFirstTime);
         strSet.append("IND_VALIDA_CANDADO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (estadoApiproModified)
      {
         strSet.append(cFirstTime);
         strSet.append("ESTADO_APIPRO");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      if (excValHijosModified)
      {
         strSet.append(cFirstTime);
         strSet.append("EXC_VAL_HIJOS");
         strSet.append("=?");
         cFirstTime = ',';
         hasColumnToUpdate = true;
      }
      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");
      if (hasColumnToUpdate)
      {

         /* Build the SQL sentence */
         StringBuffer strSentence = new StringBuffer(69 + strSet.length());
         strSentence.append("UPDATE CENOPE_PTCC_ESTADOS SET ");
         strSentence.append(strSet);
         strSentence.append(" WHERE ID_ESTADO=? AND OPTIMIST_LOCK=?");

         /* We execute the sentence only if there are columns to be updated */
         PreparedStatement psUpdate = null;
         int iIndex = 1;
         try
         {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            /* We fill the parameters of the sentence prepared with the real values */
            /* For Integer, Double, Short, Long and Timestamp we work different */
            /* that for the rest. There can not be sited null numerical values by a SQL sentence */
            if (idEstadoModified)
            {
               if (idEstadoNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex, idEstado);
               }
               iIndex++;
            }
            if (desEstadoModified)
            {
               if (desEstadoNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, desEstado);
               }
               iIndex++;
            }
            if (codUsuActModified)
            {
               if (codUsuActNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, codUsuAct);
               }
               iIndex++;
            }
            if (fecHorActModified)
            {
               if (fecHorActNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.DATE);
               }
               else
               {
                  psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
               }
               iIndex++;
            }
            if (filtraPdefModified)
            {
               if (filtraPdefNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, filtraPdef);
               }
               iIndex++;
            }
            if (regPersistenteModified)
            {
               if (regPersistenteNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (regPersistente)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indEnvMailManModified)
            {
               if (indEnvMailManNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (indEnvMailMan)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (mailAsuntoManModified)
            {
               if (mailAsuntoManNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, mailAsuntoMan);
               }
               iIndex++;
            }
            if (mailCuerpoManModified)
            {
               if (mailCuerpoManNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, mailCuerpoMan);
               }
               iIndex++;
            }
            if (indEnvMailAutModified)
            {
               if (indEnvMailAutNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (indEnvMailAut)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (mailAsuntoAutModified)
            {
               if (mailAsuntoAutNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, mailAsuntoAut);
               }
               iIndex++;
            }
            if (mailCuerpoAutModified)
            {
               if (mailCuerpoAutNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, mailCuerpoAut);
               }
               iIndex++;
            }
            if (codEstadoMaximoModified)
            {
               if (codEstadoMaximoNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, codEstadoMaximo);
               }
               iIndex++;
            }
            if (indShowModified)
            {
               if (indShowNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (indShow)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (colorModified)
            {
               if (colorNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, color);
               }
               iIndex++;
            }
            if (modifSolicitanteModified)
            {
               if (modifSolicitanteNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (modifSolicitante)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indFiltroAsocGenModified)
            {
               if (indFiltroAsocGenNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (indFiltroAsocGen)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indAsocIndispModified)
            {
               if (indAsocIndispNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (indAsocIndisp)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (indFinDescModified)
            {
               if (indFinDescNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (indFinDesc)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (objectModified)
            {
               if (objectNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
               }
               else
               {
                  psUpdate.setString(iIndex, object);
               }
               iIndex++;
            }
            if (indValidaCandadoModified)
            {
               if (indValidaCandadoNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (indValidaCandado)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
               }
               iIndex++;
            }
            if (estadoApiproModified)
            {
               if (estadoApiproNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else
               {
                  psUpdate.setLong(iIndex, estadoApipro);
               }
               iIndex++;
            }
            if (excValHijosModified)
            {
               if (excValHijosNull)
               {
                  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
               }
               else if (excValHijos)
               {
                  psUpdate.setInt(iIndex, 1);
               }
               else
               {
                  psUpdate.setInt(iIndex, 0);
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
            psUpdate.setLong(iIndex, idEstado);
            iIndex++;
            psUpdate.setLong(iIndex, optimistLock);
            if (psUpdate.executeUpdate() == 0)
            {
               throw new GcgcCorruptedRegisterException(
                  "No rows updated in table CENOPE_PTCC_ESTADOS");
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
    * Delete this element from the CENOPE_PTCC_ESTADOS database table.
    * Optimistic lock is considered.
    * @param _connection Connection used in the operation.
    * @return true if it has been done well.
    */
   public boolean delete(Connection _connection)
      throws SQLException, GcgcCorruptedRegisterException
   {
      /* We create a prepared statement */
      PreparedStatement ps = null;
      int iIndex = 1;
      try
      {
         ps = _connection.prepareStatement(SQL_DELETE);
         ps.setLong(iIndex, idEstado);
         iIndex++;
         ps.setLong(iIndex, optimistLock);
         if (ps.executeUpdate() == 0)
         {
            throw new GcgcCorruptedRegisterException(
               "No rows updated in table CENOPE_PTCC_ESTADOS");
         }
      }
      finally
      {
         if (ps != null)
         {
            ps.close();
         }
      }
      /* We mark all the global attributes as modified */
      setModifiedFlags();

      return true;
   }

   /**
    * Select a CENOPE_PTCC_ESTADOS element from the database 
    * table and returns a reference.
    * @param _connection Connection used in the operation.
    * @param _idEstado the key.
    * @return a reference to the selected object.
    */
   public static CenopePtccEstados read(
      Connection _connection, long _idEstado)
      throws SQLException
   {
      CenopePtccEstados refCenopePtccEstados = new CenopePtccEstados();

      PreparedStatement ps = null;
      int iIndex = 1;
      /* We create a prepared statement */
      ps = _connection.prepareStatement(SQL_READ);
      ps.setLong(iIndex, _idEstado);
      iIndex++;
      /* We execute the sentence */
      ResultSet rs = ps.executeQuery();
      if (rs.next())
      {
         /* If results are not empty, we asign them to the object that */
         /* has been created before. */
         refCenopePtccEstados.loadResultSet(rs);
      }
      else
      {
         /* We return a null reference because the object is not in the database */
         refCenopePtccEstados = null;
      }
      ps.close();
      return refCenopePtccEstados;
   }

   /**
    * Load the data found in the result set into the variables with
    * the column value. It is applied to the current element of the
    * ResultSet.
    * This method must be used preferably only internally in this
    * class.
    * @param _rs Result Set with the information of the object.
    */
   public void loadResultSet(ResultSet _rs) throws SQLException
   {
      idEstado = _rs.getLong("ID_ESTADO");
      idEstadoNull = _rs.wasNull();
      desEstado = _rs.getString("DES_ESTADO");
      desEstadoNull = _rs.wasNull();
      codUsuAct = _rs.getString("COD_USU_ACT");
      codUsuActNull = _rs.wasNull();
      if (_rs.getDate("FEC_HOR_ACT") != null)
      {
         fecHorAct = new Date(_rs.getDate("FEC_HOR_ACT").getTime());
      }
      else
      {
         fecHorAct = null;
      }
      fecHorActNull = _rs.wasNull();
      optimistLock = _rs.getLong("OPTIMIST_LOCK");
      optimistLockNull = _rs.wasNull();
      filtraPdef = _rs.getString("FILTRA_PDEF");
      filtraPdefNull = _rs.wasNull();
      regPersistente = _rs.getBoolean("REG_PERSISTENTE");
      regPersistenteNull = _rs.wasNull();
      indEnvMailMan = _rs.getBoolean("IND_ENV_MAIL_MAN");
      indEnvMailManNull = _rs.wasNull();
      mailAsuntoMan = _rs.getString("MAIL_ASUNTO_MAN");
      mailAsuntoManNull = _rs.wasNull();
      mailCuerpoMan = _rs.getString("MAIL_CUERPO_MAN");
      mailCuerpoManNull = _rs.wasNull();
      indEnvMailAut = _rs.getBoolean("IND_ENV_MAIL_AUT");
      indEnvMailAutNull = _rs.wasNull();
      mailAsuntoAut = _rs.getString("MAIL_ASUNTO_AUT");
      mailAsuntoAutNull = _rs.wasNull();
      mailCuerpoAut = _rs.getString("MAIL_CUERPO_AUT");
      mailCuerpoAutNull = _rs.wasNull();
      codEstadoMaximo = _rs.getString("COD_ESTADO_MAXIMO");
      codEstadoMaximoNull = _rs.wasNull();
      indShow = _rs.getBoolean("IND_SHOW");
      indShowNull = _rs.wasNull();
      color = _rs.getString("COLOR");
      colorNull = _rs.wasNull();
      modifSolicitante = _rs.getBoolean("MODIF_SOLICITANTE");
      modifSolicitanteNull = _rs.wasNull();
      indFiltroAsocGen = _rs.getBoolean("IND_FILTRO_ASOC_GEN");
      indFiltroAsocGenNull = _rs.wasNull();
      indAsocIndisp = _rs.getBoolean("IND_ASOC_INDISP");
      indAsocIndispNull = _rs.wasNull();
      indFinDesc = _rs.getBoolean("IND_FIN_DESC");
      indFinDescNull = _rs.wasNull();
      object = _rs.getString("OBJECT");
      objectNull = _rs.wasNull();
      indValidaCandado = _rs.getBoolean("IND_VALIDA_CANDADO");
      indValidaCandadoNull = _rs.wasNull();
      estadoApipro = _rs.getLong("ESTADO_APIPRO");
      estadoApiproNull = _rs.wasNull();
      excValHijos = _rs.getBoolean("EXC_VAL_HIJOS");
      excValHijosNull = _rs.wasNull();
      resetModifiedFlags();
   }

   /**
    * Searches the CENOPE_PTCC_ESTADOS table data and returns a 
    * collection. The criteria is over the database table columns.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records, if it is null, all records will be selected.
    * @param _sort Sorts the result with the criteria, this may be null and the result would not be sorted.
    * @return a collection with the search result.
    */
   public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
   {
      String query = "SELECT * FROM CENOPE_PTCC_ESTADOS ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0)
      {
         query += " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();

      ResultSet ls_rs = myStatement.executeQuery(query);

      Vector myCenopePtccEstadoses = new Vector();
      while (ls_rs.next())
      {
         CenopePtccEstados myCenopePtccEstados = new CenopePtccEstados();
         myCenopePtccEstados.loadResultSet(ls_rs);
         myCenopePtccEstadoses.addElement(myCenopePtccEstados);
      }
      ls_rs.close();
      myStatement.close();
      return myCenopePtccEstadoses;
   }

   /**
    * Searches the CENOPE_PTCC_ESTADOS table data and returns a 
    * iterator to all the colllectio element. The criteria is over 
    * the database table columns, and also there is a sorting order.
    * This method is useful for large data results, to reduce memory impact.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @param _sort Sorts the result with the criteria, this may be null and the result would not be sorted.
    * @return an interator with the select data.
    */
   public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
   {
      String query = "SELECT * FROM CENOPE_PTCC_ESTADOS ";
      if (_where != null && _where.trim().length() > 0)
      {
         query += "WHERE " + _where + " ";
      }
      if (_sort != null && _sort.trim().length() > 0)
      {
         query += " ORDER BY " + _sort + " ";
      }

      Statement myStatement = _connection.createStatement();

      ResultSet ls_rs = myStatement.executeQuery(query);

      ISQLIterator itCenopePtccEstadoses = new SQLIterator(ls_rs);
      return itCenopePtccEstadoses;
   }

   /**
    * Counts the number of records in the CENOPE_PTCC_ESTADOS 
    * table data table with the given criteria.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @return long reference with the number of records.
    */
   public static long countByCriteria(Connection _connection, String _where) throws SQLException
   {
      String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_ESTADOS ";
      if (_where != null && _where.trim().length() > 0)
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
    * Sums the values of the column for all records matching the 
    * given criteria. All the records in the table are analized. If
    * there are not records matching the criteria, it returns 0.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @param _columnName Column in the database table to be used for this function.
    * @return the sum of the values of the column
    */
   private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PTCC_ESTADOS ";
      if (_where != null && _where.trim().length() > 0)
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
    * Applies the function to the column for all records matching 
    * the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns null.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @param _columnName Column in the database table to be used for this function.
    * @param _function Name of the function for the database.
    * @return result of the function
    */
   private static Object functionByCriteria(Connection _connection, String _where,
      String _columnName, String _function) throws SQLException
   {
      String query = "SELECT " + _function  + "(" + _columnName + ") AS CALCULATION " +
         "FROM CENOPE_PTCC_ESTADOS ";
      if ( _where != null && _where.trim().length() > 0 )
      {
         query += "WHERE " + _where + " ";
      }

      Statement myStatement = _connection.createStatement();

      ResultSet ls_rs = myStatement.executeQuery(query);
      Object obj_result = null;
      if (ls_rs.next())
      {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof BigDecimal)
         {
            obj_result = new Double(((BigDecimal)obj_result).doubleValue());
         }
         else if (obj_result instanceof Timestamp)
         {
            obj_result = new Date(((Timestamp)obj_result).getTime());
         }
      }
      ls_rs.close();
      myStatement.close();
      return obj_result;
   }

   /**
    * Returns the maximun value of the column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns null.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @param _columnName Column in the database table to be used for this function.
    * @return the maximun value of the column
    */
   public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
   }

   /**
    * Returns the minimun value of the column for all records 
    * matching the given criteria. All the records in the table are 
    * analized. If there are not records matching the criteria, it
    * returns null.
    * @param _connection Connection where execute the SQL.
    * @param _where Criteria to select records.
    * @param _columnName Column in the database table to be used for this function.
    * @return the minimun value of the column
    */
   public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException
   {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
   }

   /**
    * Assigns a new id to the object ignoring the current one. It
    * uses the connection given as argument.
    * @param _connection Connection where execute the SQL.
    */
   public void newId(Connection _connection)
         throws SQLException
   {
      setIdEstado(SequenceGeneratorManager.getInstance().getDefaultGenerator().
                     getSequence("CENOPE_SEQ_PTCC_ESTADOS", this.getClass().getName(), _connection));
   }

   /**
    * Assigns a new id to the object ignoring the current one.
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

   protected static class SQLIterator implements ISQLIterator
   {
      ResultSet rs;
      boolean ne;
      public SQLIterator(ResultSet _rs)
            throws SQLException
      {
         rs = _rs;
         ne = rs.next();
      }

      /**
       * Return true if iterator has more elements.
       * @return true if iterator has more elements.
       */
      @Override
      public boolean hasNext() throws SQLException
      {
         return ne;
      }

      /**
       * Return next element for the iterator.
       * @return next element for the iterator.
       */
      public Object next() throws SQLException
      {
         if (hasNext())
         {
            CenopePtccEstados myCenopePtccEstados = new CenopePtccEstados();
            myCenopePtccEstados.loadResultSet(rs);
            ne = rs.next();
            return myCenopePtccEstados;
         }
         else
         {
            throw new NoSuchElementException();
         }
      }

      /**
       * Closes the database resources of the iterator. After this 
       * opertation the iterator is no more usable.
       */
      @Override
      public void close() throws SQLException
      {
         Statement st = rs.getStatement();
         rs.close();
         st.close();
      }
   } /* internal class SQLIterator */
}
