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
 * Class: CenopeDereCambiosDet
 * Base class for tha table that manages the persistence to the logical
 * DB:Table CENOPE_DERE_CAMBIOS_DET. 
 */
public class CenopeDereCambiosDet
{
  /**
   * Para navegar por todos los valores de los registros de la tabla
   * es necesario declarar una variable Vector = CenopeDereCambiosDet.search() y despues
   * la siguiente secuencia de código:
   * 
   * Enumeration e = v.elements();
   * 
   * while (e.hasMoreElements()) {
   *     CenopeDereCambiosDet myCenopeDereCambiosDet = (CenopeDereCambiosDet)e.nextElement();
   * }
   */

  /**
   * List of fields for table CENOPE_DERE_CAMBIOS_DET
   */

 /* Java representation for DB field ID_DERE_CAMBIOS_DET */
 private long idDereCambiosDet;
 /* Java representation for DB field COD_USUARIO_ACT */
 private String codUsuarioAct;
 /* Java representation for DB field FEC_HOR_ACT */
 private Date fecHorAct;
 /* Java representation for DB field OPTIMIST_LOCK */
 private long optimistLock;
 /* Java representation for DB field ID_DERE_DESCARGO */
 private long idDereDescargo;
 /* Java representation for DB field TENSION_DISPONIBLE */
 private double tensionDisponible;
 /* Java representation for DB field FEC_HOR_CAMBIO */
 private Date fecHorCambio;
 /* Java representation for DB field COD_UNIDAD */
 private String codUnidad;

  /* Fields to manage NULL values */
  private byte flagsNull = (byte)-1;

  /* Fields to manage fields modified. The setters mark these flags, and they are cleared after
     insert(), insertAll(), update() and loadResultSet(). They permit building SQL sentences
     with only the modified fields.
   */
  private byte flagsModified = (byte)0;

  /**
  * CenopeDereCambiosDet.getIdDereCambiosDet(): Read the value for the field idDereCambiosDet.
  * @return <code>long</code> The value <code>idDereCambiosDet<code> 
  * for this record.
  */
  public long getIdDereCambiosDet()
  {
	  return idDereCambiosDet;
  }

 /**
  * CenopeDereCambiosDet.setIdDereCambiosDet(long _idDereCambiosDet): Change the value for the field idDereCambiosDet.
  * @param _idDereCambiosDet <code>long</code> The value to assign to the field idDereCambiosDet
  */
  public void setIdDereCambiosDet(long _idDereCambiosDet)
  {
	  idDereCambiosDet = _idDereCambiosDet;
	  flagsModified |= 0x00000001L;
	  flagsNull &= 0x00000001L ^ 0x000000FFL;
  }

 /**
  * CenopeDereCambiosDet.setNullIdDereCambiosDet(): Change to "null" the value for the field idDereCambiosDet.
  * The type, length, scale, and nullability of the associated DB: table field must allow "null" value assignments.
  */
  public void setNullIdDereCambiosDet()
  {
	  idDereCambiosDet = 0;
	  flagsModified |= 0x00000001L;
  	  flagsNull |= 0x00000001L;
  }

 /**
  * CenopeDereCambiosDet.sumIdDereCambiosDet(Connection _connection, String _where): Sum the 
  * idDereCambiosDet values for all records that match the criteria specified in _where param.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used in the sumatory query
  * @param _where <code>String</code> The optional conditions in SQL language (without WHERE word) to get the field summatory for all records that matches
  * @return <code>double</code> The result of summatory for the field idDereCambiosDet in this "total" criteria.
  */
  public static double sumIdDereCambiosDet(Connection _connection, String _where) throws java.sql.SQLException
  {
      return sumByCriteria(_connection, _where, "ID_DERE_CAMBIOS_DET");
  }

 /**
  * CenopeDereCambiosDet.isNullIdDereCambiosDet(): Check the null value for the field idDereCambiosDet.
  * @return <code>boolean</code> The null status for this field into the database: table
  */
  public boolean isNullIdDereCambiosDet()
  {
    return (flagsNull & 0x00000001L) != 0 ? true : false;
  }

 /**
  * CenopeDereCambiosDet.getCodUsuarioAct(): Read the value for the field codUsuarioAct.
  * @return <code>String</code> The value <code>codUsuarioAct<code> 
  * for this record.
  */
  public String getCodUsuarioAct()
  {
	  if(codUsuarioAct == null)
      {
          return "";
      }
      if(codUsuarioAct.equals("null"))
      {
          return "";
      }
	  return codUsuarioAct;
  }

 /**
  * CenopeDereCambiosDet.setCodUsuarioAct(String _codUsuarioAct): Change the value for the field codUsuarioAct.
  * @param _codUsuarioAct <code>String</code> The value to assign to the field codUsuarioAct
  */
  public void setCodUsuarioAct(String _codUsuarioAct)
  {
	  codUsuarioAct = _codUsuarioAct;
	  flagsModified |= 0x00000002L;
	  flagsNull = codUsuarioAct == null ? (flagsNull |= 0x00000002L) : (flagsNull &= 0x00000002L ^ 0x000000FFL);
  }

 /**
  * CenopeDereCambiosDet.setNullCodUsuarioAct(): Change to "null" the value for the field codUsuarioAct.
  * The type, length, scale, and nullability of the associated DB: table field must allow "null" value assignments.
  */
  public void setNullCodUsuarioAct()
  {
	  codUsuarioAct = null;
	  flagsModified |= 0x00000002L;
  	  flagsNull |= 0x00000002L;
  }

 /**
  * CenopeDereCambiosDet.isNullCodUsuarioAct(): Check the null value for the field codUsuarioAct.
  * @return <code>boolean</code> The null status for this field into the database: table
  */
  public boolean isNullCodUsuarioAct()
  {
    return (flagsNull & 0x00000002L) != 0 ? true : false;
  }

 /**
  * CenopeDereCambiosDet.getFecHorAct(): Read the value for the field fecHorAct.
  * @return <code>Date</code> The value <code>fecHorAct<code> 
  * for this record.
  */
  public Date getFecHorAct()
  {
	  return fecHorAct;
  }

 /**
  * CenopeDereCambiosDet.setFecHorAct(Date _fecHorAct): Change the value for the field fecHorAct.
  * @param _fecHorAct <code>Date</code> The value to assign to the field fecHorAct
  */
  public void setFecHorAct(Date _fecHorAct)
  {
	  fecHorAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHorAct);
	  flagsModified |= 0x00000004L;
	  flagsNull = fecHorAct == null ? (flagsNull |= 0x00000004L) : (flagsNull &= 0x00000004L ^ 0x000000FFL);
  }

 /**
  * CenopeDereCambiosDet.setFecHorActExtended(Date _fecHorAct): Change the value for the field fecHorAct
  * preserving the TIME values in the date object.
  * @param _fecHorAct <code>Date</code> The value to assign to the field fecHorAct
  */
  public void setFecHorActExtended(Date _fecHorAct)
  {
	  fecHorAct = _fecHorAct;
	  flagsModified |= 0x00000004L;
	  flagsNull = fecHorAct == null ? (flagsNull |= 0x00000004L) : (flagsNull &= 0x00000004L ^ 0x000000FFL);
  }

 /**
  * CenopeDereCambiosDet.setNullFecHorAct(): Change to "null" the value for the field fecHorAct.
  * The type, length, scale, and nullability of the associated DB: table field must allow "null" value assignments.
  */
  public void setNullFecHorAct()
  {
	  fecHorAct = null;
	  flagsModified |= 0x00000004L;
  	  flagsNull |= 0x00000004L;
  }

 /**
  * CenopeDereCambiosDet.isNullFecHorAct(): Check the null value for the field fecHorAct.
  * @return <code>boolean</code> The null status for this field into the database: table
  */
  public boolean isNullFecHorAct()
  {
    return (flagsNull & 0x00000004L) != 0 ? true : false;
  }

 /**
  * CenopeDereCambiosDet.getOptimistLock(): Read the value for the field optimistLock.
  * @return <code>long</code> The value <code>optimistLock<code> 
  * for this record.
  */
  public long getOptimistLock()
  {
	  return optimistLock;
  }

 /**
  * CenopeDereCambiosDet.setOptimistLock(long _optimistLock): Change the value for the field optimistLock.
  * @param _optimistLock <code>long</code> The value to assign to the field optimistLock
  */
  public void setOptimistLock(long _optimistLock)
  {
	  optimistLock = _optimistLock;
	  flagsModified |= 0x00000008L;
	  flagsNull &= 0x00000008L ^ 0x000000FFL;
  }

 /**
  * CenopeDereCambiosDet.setNullOptimistLock(): Change to "null" the value for the field optimistLock.
  * The type, length, scale, and nullability of the associated DB: table field must allow "null" value assignments.
  */
  public void setNullOptimistLock()
  {
	  optimistLock = 0;
	  flagsModified |= 0x00000008L;
  	  flagsNull |= 0x00000008L;
  }

 /**
  * CenopeDereCambiosDet.sumOptimistLock(Connection _connection, String _where): Sum the 
  * optimistLock values for all records that match the criteria specified in _where param.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used in the sumatory query
  * @param _where <code>String</code> The optional conditions in SQL language (without WHERE word) to get the field summatory for all records that matches
  * @return <code>double</code> The result of summatory for the field optimistLock in this "total" criteria.
  */
  public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException
  {
      return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }

 /**
  * CenopeDereCambiosDet.isNullOptimistLock(): Check the null value for the field optimistLock.
  * @return <code>boolean</code> The null status for this field into the database: table
  */
  public boolean isNullOptimistLock()
  {
    return (flagsNull & 0x00000008L) != 0 ? true : false;
  }

 /**
  * CenopeDereCambiosDet.getIdDereDescargo(): Read the value for the field idDereDescargo.
  * @return <code>long</code> The value <code>idDereDescargo<code> 
  * for this record.
  */
  public long getIdDereDescargo()
  {
	  return idDereDescargo;
  }

 /**
  * CenopeDereCambiosDet.setIdDereDescargo(long _idDereDescargo): Change the value for the field idDereDescargo.
  * @param _idDereDescargo <code>long</code> The value to assign to the field idDereDescargo
  */
  public void setIdDereDescargo(long _idDereDescargo)
  {
	  idDereDescargo = _idDereDescargo;
	  flagsModified |= 0x00000010L;
	  flagsNull &= 0x00000010L ^ 0x000000FFL;
  }

 /**
  * CenopeDereCambiosDet.setNullIdDereDescargo(): Change to "null" the value for the field idDereDescargo.
  * The type, length, scale, and nullability of the associated DB: table field must allow "null" value assignments.
  */
  public void setNullIdDereDescargo()
  {
	  idDereDescargo = 0;
	  flagsModified |= 0x00000010L;
  	  flagsNull |= 0x00000010L;
  }

 /**
  * CenopeDereCambiosDet.sumIdDereDescargo(Connection _connection, String _where): Sum the 
  * idDereDescargo values for all records that match the criteria specified in _where param.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used in the sumatory query
  * @param _where <code>String</code> The optional conditions in SQL language (without WHERE word) to get the field summatory for all records that matches
  * @return <code>double</code> The result of summatory for the field idDereDescargo in this "total" criteria.
  */
  public static double sumIdDereDescargo(Connection _connection, String _where) throws java.sql.SQLException
  {
      return sumByCriteria(_connection, _where, "ID_DERE_DESCARGO");
  }

 /**
  * CenopeDereCambiosDet.isNullIdDereDescargo(): Check the null value for the field idDereDescargo.
  * @return <code>boolean</code> The null status for this field into the database: table
  */
  public boolean isNullIdDereDescargo()
  {
    return (flagsNull & 0x00000010L) != 0 ? true : false;
  }

 /**
  * CenopeDereCambiosDet.getTensionDisponible(): Read the value for the field tensionDisponible.
  * @return <code>double</code> The value <code>tensionDisponible<code> 
  * for this record.
  */
  public double getTensionDisponible()
  {
	  return tensionDisponible;
  }

 /**
  * CenopeDereCambiosDet.setTensionDisponible(double _tensionDisponible): Change the value for the field tensionDisponible.
  * @param _tensionDisponible <code>double</code> The value to assign to the field tensionDisponible
  */
  public void setTensionDisponible(double _tensionDisponible)
  {
	  tensionDisponible = _tensionDisponible;
	  flagsModified |= 0x00000020L;
	  flagsNull &= 0x00000020L ^ 0x000000FFL;
  }

 /**
  * CenopeDereCambiosDet.setNullTensionDisponible(): Change to "null" the value for the field tensionDisponible.
  * The type, length, scale, and nullability of the associated DB: table field must allow "null" value assignments.
  */
  public void setNullTensionDisponible()
  {
	  tensionDisponible = 0;
	  flagsModified |= 0x00000020L;
  	  flagsNull |= 0x00000020L;
  }

 /**
  * CenopeDereCambiosDet.sumTensionDisponible(Connection _connection, String _where): Sum the 
  * tensionDisponible values for all records that match the criteria specified in _where param.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used in the sumatory query
  * @param _where <code>String</code> The optional conditions in SQL language (without WHERE word) to get the field summatory for all records that matches
  * @return <code>double</code> The result of summatory for the field tensionDisponible in this "total" criteria.
  */
  public static double sumTensionDisponible(Connection _connection, String _where) throws java.sql.SQLException
  {
      return sumByCriteria(_connection, _where, "TENSION_DISPONIBLE");
  }

 /**
  * CenopeDereCambiosDet.isNullTensionDisponible(): Check the null value for the field tensionDisponible.
  * @return <code>boolean</code> The null status for this field into the database: table
  */
  public boolean isNullTensionDisponible()
  {
    return (flagsNull & 0x00000020L) != 0 ? true : false;
  }

 /**
  * CenopeDereCambiosDet.getFecHorCambio(): Read the value for the field fecHorCambio.
  * @return <code>Date</code> The value <code>fecHorCambio<code> 
  * for this record.
  */
  public Date getFecHorCambio()
  {
	  return fecHorCambio;
  }

 /**
  * CenopeDereCambiosDet.setFecHorCambio(Date _fecHorCambio): Change the value for the field fecHorCambio.
  * @param _fecHorCambio <code>Date</code> The value to assign to the field fecHorCambio
  */
  public void setFecHorCambio(Date _fecHorCambio)
  {
	  fecHorCambio = SQLLanguageHelper.simpleDateWithoutTime(_fecHorCambio);
	  flagsModified |= 0x00000040L;
	  flagsNull = fecHorCambio == null ? (flagsNull |= 0x00000040L) : (flagsNull &= 0x00000040L ^ 0x000000FFL);
  }

 /**
  * CenopeDereCambiosDet.setFecHorCambioExtended(Date _fecHorCambio): Change the value for the field fecHorCambio
  * preserving the TIME values in the date object.
  * @param _fecHorCambio <code>Date</code> The value to assign to the field fecHorCambio
  */
  public void setFecHorCambioExtended(Date _fecHorCambio)
  {
	  fecHorCambio = _fecHorCambio;
	  flagsModified |= 0x00000040L;
	  flagsNull = fecHorCambio == null ? (flagsNull |= 0x00000040L) : (flagsNull &= 0x00000040L ^ 0x000000FFL);
  }

 /**
  * CenopeDereCambiosDet.setNullFecHorCambio(): Change to "null" the value for the field fecHorCambio.
  * The type, length, scale, and nullability of the associated DB: table field must allow "null" value assignments.
  */
  public void setNullFecHorCambio()
  {
	  fecHorCambio = null;
	  flagsModified |= 0x00000040L;
  	  flagsNull |= 0x00000040L;
  }

 /**
  * CenopeDereCambiosDet.isNullFecHorCambio(): Check the null value for the field fecHorCambio.
  * @return <code>boolean</code> The null status for this field into the database: table
  */
  public boolean isNullFecHorCambio()
  {
    return (flagsNull & 0x00000040L) != 0 ? true : false;
  }

 /**
  * CenopeDereCambiosDet.getCodUnidad(): Read the value for the field codUnidad.
  * @return <code>String</code> The value <code>codUnidad<code> 
  * for this record.
  */
  public String getCodUnidad()
  {
	  if(codUnidad == null)
      {
          return "";
      }
      if(codUnidad.equals("null"))
      {
          return "";
      }
	  return codUnidad;
  }

 /**
  * CenopeDereCambiosDet.setCodUnidad(String _codUnidad): Change the value for the field codUnidad.
  * @param _codUnidad <code>String</code> The value to assign to the field codUnidad
  */
  public void setCodUnidad(String _codUnidad)
  {
	  codUnidad = _codUnidad;
	  flagsModified |= 0x00000080L;
	  flagsNull = codUnidad == null ? (flagsNull |= 0x00000080L) : (flagsNull &= 0x00000080L ^ 0x000000FFL);
  }

 /**
  * CenopeDereCambiosDet.setNullCodUnidad(): Change to "null" the value for the field codUnidad.
  * The type, length, scale, and nullability of the associated DB: table field must allow "null" value assignments.
  */
  public void setNullCodUnidad()
  {
	  codUnidad = null;
	  flagsModified |= 0x00000080L;
  	  flagsNull |= 0x00000080L;
  }

 /**
  * CenopeDereCambiosDet.isNullCodUnidad(): Check the null value for the field codUnidad.
  * @return <code>boolean</code> The null status for this field into the database: table
  */
  public boolean isNullCodUnidad()
  {
    return (flagsNull & 0x00000080L) != 0 ? true : false;
  }


 /**
  * CenopeDereCambiosDet.copy(): Copy this object without overwrite both objects.
  * @return CenopeDereCambiosDet The new object copied from this.
  */
  public CenopeDereCambiosDet copy()
  {
      CenopeDereCambiosDet newObj = new CenopeDereCambiosDet();
	  if ((flagsNull & 0x00000001L) != 0)
	    newObj.setNullIdDereCambiosDet();
	  else
	    newObj.setIdDereCambiosDet(getIdDereCambiosDet());
	  if ((flagsNull & 0x00000002L) != 0)
	    newObj.setNullCodUsuarioAct();
	  else
	    newObj.setCodUsuarioAct(getCodUsuarioAct());
	  if ((flagsNull & 0x00000004L) != 0)
	    newObj.setNullFecHorAct();
	  else
	    newObj.setFecHorActExtended(getFecHorAct());
	  if ((flagsNull & 0x00000008L) != 0)
	    newObj.setNullOptimistLock();
	  else
	    newObj.setOptimistLock(getOptimistLock());
	  if ((flagsNull & 0x00000010L) != 0)
	    newObj.setNullIdDereDescargo();
	  else
	    newObj.setIdDereDescargo(getIdDereDescargo());
	  if ((flagsNull & 0x00000020L) != 0)
	    newObj.setNullTensionDisponible();
	  else
	    newObj.setTensionDisponible(getTensionDisponible());
	  if ((flagsNull & 0x00000040L) != 0)
	    newObj.setNullFecHorCambio();
	  else
	    newObj.setFecHorCambioExtended(getFecHorCambio());
	  if ((flagsNull & 0x00000080L) != 0)
	    newObj.setNullCodUnidad();
	  else
	    newObj.setCodUnidad(getCodUnidad());
	return newObj;
  }


 /**
  * CenopeDereCambiosDet.resetModifiedFlags(): Mark all the flags modified fields to false, indicating that those fields
  * since the instance was loaded have not been changed.
  */
  protected void resetModifiedFlags()
  {
	  flagsModified &= 0x00000001L ^ 0x000000FFL;
	  flagsModified &= 0x00000002L ^ 0x000000FFL;
	  flagsModified &= 0x00000004L ^ 0x000000FFL;
	  flagsModified &= 0x00000008L ^ 0x000000FFL;
	  flagsModified &= 0x00000010L ^ 0x000000FFL;
	  flagsModified &= 0x00000020L ^ 0x000000FFL;
	  flagsModified &= 0x00000040L ^ 0x000000FFL;
	  flagsModified &= 0x00000080L ^ 0x000000FFL;
  }
  
 /**
  * CenopeDereCambiosDet.setModifiedFlags(): Mark all fields as modified to force all the fields to be considered for the insert method.
  */
  protected void setModifiedFlags()
  {
	  flagsModified |= 0x00000001L;
	  flagsModified |= 0x00000002L;
	  flagsModified |= 0x00000004L;
	  flagsModified |= 0x00000008L;
	  flagsModified |= 0x00000010L;
	  flagsModified |= 0x00000020L;
	  flagsModified |= 0x00000040L;
	  flagsModified |= 0x00000080L;
  }


  /**
  * CenopeDereCambiosDet.insert(Connection _connection): Performs an extended insertion statement
  * including only the modified fields. Sets the optimistic lock to 1.
  * @param _connection <code>Connection</code> The name of the Connection object (java.sql.Connection) to be used in the insert query
  * @return <code>boolean</code> Returns <b>true</b> for sucessful.
  */

  public boolean insert(Connection _connection) throws java.sql.SQLException
  {
     StringBuffer strColumns = new StringBuffer(140);
    StringBuffer strValues = new StringBuffer(24);
    char cFirstTime = ' ';

	if ((flagsModified & 0x00000001L) != 0)
    {
        strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("ID_DERE_CAMBIOS_DET");
	                                                 strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
    }
	if ((flagsModified & 0x00000002L) != 0)
    {
        strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("COD_USUARIO_ACT");
	                                                 strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
    }
	if ((flagsModified & 0x00000004L) != 0)
    {
        strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("FEC_HOR_ACT");
	                                                 strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
    }
	if ((flagsModified & 0x00000010L) != 0)
    {
        strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("ID_DERE_DESCARGO");
	                                                 strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
    }
	if ((flagsModified & 0x00000020L) != 0)
    {
        strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("TENSION_DISPONIBLE");
	                                                 strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
    }
	if ((flagsModified & 0x00000040L) != 0)
    {
        strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("FEC_HOR_CAMBIO");
	                                                 strColumns.append('"');
	    strValues.append(cFirstTime);
	    strValues.append('?');
	    cFirstTime = ',';
    }
	if ((flagsModified & 0x00000080L) != 0)
    {
        strColumns.append(cFirstTime);
	    strColumns.append('"');
	    strColumns.append("COD_UNIDAD");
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
	strSentence.append("INSERT INTO CENOPE_DERE_CAMBIOS_DET(");
	strSentence.append(strColumns);
	strSentence.append(") VALUES (");
	strSentence.append(strValues);
	strSentence.append(")");

    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());
	  if ((flagsModified & 0x00000001L) != 0)
      {
	      if ((flagsNull & 0x00000001L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
	      else ps.setLong(iIndex, idDereCambiosDet);
        iIndex++;
      }
	  if ((flagsModified & 0x00000002L) != 0)
      {
	      if ((flagsNull & 0x00000002L) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
	      else ps.setString(iIndex, codUsuarioAct);
        iIndex++;
      }
	  if ((flagsModified & 0x00000004L) != 0)
      {
	      if ((flagsNull & 0x00000004L) != 0) ps.setNull(iIndex, java.sql.Types.DATE);
	      else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
        iIndex++;
      }
	  if ((flagsModified & 0x00000010L) != 0)
      {
	      if ((flagsNull & 0x00000010L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
	      else ps.setLong(iIndex, idDereDescargo);
        iIndex++;
      }
	  if ((flagsModified & 0x00000020L) != 0)
      {
	      if ((flagsNull & 0x00000020L) != 0) ps.setNull(iIndex, java.sql.Types.DOUBLE);
	      else ps.setDouble(iIndex, tensionDisponible);
        iIndex++;
      }
	  if ((flagsModified & 0x00000040L) != 0)
      {
	      if ((flagsNull & 0x00000040L) != 0) ps.setNull(iIndex, java.sql.Types.DATE);
	      else ps.setTimestamp(iIndex, new Timestamp(fecHorCambio.getTime()));
        iIndex++;
      }
	  if ((flagsModified & 0x00000080L) != 0)
      {
	      if ((flagsNull & 0x00000080L) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
	      else ps.setString(iIndex, codUnidad);
        iIndex++;
      }
    	ps.setLong(iIndex, 1);
	    setOptimistLock(1);

	  ps.executeUpdate();
    }
    finally
    {
      if(ps != null)
      {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }

 /**
  * CenopeDereCambiosDet.insertAll(Connection _connection): Performs an extended insertion statement
  * including all fields. Sets the optimistic lock to 1.
  * @param _connection <code>Connection</code> The name of the Connection object (java.sql.Connection) to be used in the insert query
  * @return <code>boolean</code> Returns <b>true</b> for sucessful.
  */
  public boolean insertAll(Connection _connection) throws java.sql.SQLException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement("INSERT INTO CENOPE_DERE_CAMBIOS_DET(" +
      		"ID_DERE_CAMBIOS_DET," +
		"COD_USUARIO_ACT," +
		"FEC_HOR_ACT," +
		"ID_DERE_DESCARGO," +
		"TENSION_DISPONIBLE," +
		"FEC_HOR_CAMBIO," +
		"COD_UNIDAD," +
		"OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)");
	  if ((flagsNull & 0x00000001L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
	  else ps.setLong(iIndex, idDereCambiosDet);
      iIndex++;
	  if ((flagsNull & 0x00000002L) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
	  else ps.setString(iIndex, codUsuarioAct);
      iIndex++;
	  if ((flagsNull & 0x00000004L) != 0) ps.setNull(iIndex, java.sql.Types.DATE);
	  else ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
      iIndex++;
	  if ((flagsNull & 0x00000010L) != 0) ps.setNull(iIndex, java.sql.Types.NUMERIC);
	  else ps.setLong(iIndex, idDereDescargo);
      iIndex++;
	  if ((flagsNull & 0x00000020L) != 0) ps.setNull(iIndex, java.sql.Types.DOUBLE);
	  else ps.setDouble(iIndex, tensionDisponible);
      iIndex++;
	  if ((flagsNull & 0x00000040L) != 0) ps.setNull(iIndex, java.sql.Types.DATE);
	  else ps.setTimestamp(iIndex, new Timestamp(fecHorCambio.getTime()));
      iIndex++;
	  if ((flagsNull & 0x00000080L) != 0) ps.setNull(iIndex, java.sql.Types.VARCHAR);
	  else ps.setString(iIndex, codUnidad);
      iIndex++;
    	ps.setLong(iIndex, 1);
    	setOptimistLock(1);
      
	  ps.executeUpdate();
    }
    finally
    {
      if(ps != null)
      {
        ps.close();
      }
    }
    resetModifiedFlags();
    return true;
  }
  

  /**
  * CenopeDereCambiosDet.update(Connection _connection): Performs an extended UPDATE statement
  * for all the fields with modifications. Utilizes an optimistic lock that cycles from 1 to 99
  * for concurrent updates of the same record.
  * @param _connection <code>Connection</code> The name of the Connection object (java.sql.Connection) to be used in the update query.
  * @return <code>boolean</code> Returns <b>true</b> for sucessful.
  */
  public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(156);
    char cFirstTime = ' ';
    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;

	if ((flagsModified & 0x00000001L) != 0)
    {
        strSet.append(cFirstTime);
        strSet.append("ID_DERE_CAMBIOS_DET");
        strSet.append("=?");
	    cFirstTime = ',';
	    hasColumnToUpdate = true;
	}
	if ((flagsModified & 0x00000002L) != 0)
    {
        strSet.append(cFirstTime);
        strSet.append("COD_USUARIO_ACT");
        strSet.append("=?");
	    cFirstTime = ',';
	    hasColumnToUpdate = true;
	}
	if ((flagsModified & 0x00000004L) != 0)
    {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_ACT");
        strSet.append("=?");
	    cFirstTime = ',';
	    hasColumnToUpdate = true;
	}
	if ((flagsModified & 0x00000010L) != 0)
    {
        strSet.append(cFirstTime);
        strSet.append("ID_DERE_DESCARGO");
        strSet.append("=?");
	    cFirstTime = ',';
	    hasColumnToUpdate = true;
	}
	if ((flagsModified & 0x00000020L) != 0)
    {
        strSet.append(cFirstTime);
        strSet.append("TENSION_DISPONIBLE");
        strSet.append("=?");
	    cFirstTime = ',';
	    hasColumnToUpdate = true;
	}
	if ((flagsModified & 0x00000040L) != 0)
    {
        strSet.append(cFirstTime);
        strSet.append("FEC_HOR_CAMBIO");
        strSet.append("=?");
	    cFirstTime = ',';
	    hasColumnToUpdate = true;
	}
	if ((flagsModified & 0x00000080L) != 0)
    {
        strSet.append(cFirstTime);
        strSet.append("COD_UNIDAD");
        strSet.append("=?");
	    cFirstTime = ',';
	    hasColumnToUpdate = true;
	}

    strSet.append(cFirstTime);
    strSet.append("OPTIMIST_LOCK");
    strSet.append("=?");

    if(hasColumnToUpdate)
    {
      StringBuffer strSentence = new StringBuffer(83 + strSet.length());
      strSentence.append("UPDATE CENOPE_DERE_CAMBIOS_DET SET ");
      strSentence.append(strSet);
      strSentence.append(" WHERE ID_DERE_CAMBIOS_DET=? AND OPTIMIST_LOCK=?");

      PreparedStatement psUpdate = null;
      int iIndex = 1;
      try
      {
        psUpdate = _connection.prepareStatement(strSentence.toString());
	    if ((flagsModified & 0x00000001L) != 0)
        {
        	if ((flagsNull & 0x00000001L) != 0)
        	  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
	        else
  	          psUpdate.setLong(iIndex, idDereCambiosDet);
          iIndex++;
        }
	    if ((flagsModified & 0x00000002L) != 0)
        {
        	if ((flagsNull & 0x00000002L) != 0)
        	  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
	        else
  	          psUpdate.setString(iIndex, codUsuarioAct);
          iIndex++;
        }
	    if ((flagsModified & 0x00000004L) != 0)
        {
        	if ((flagsNull & 0x00000004L) != 0)
        	  psUpdate.setNull(iIndex, java.sql.Types.DATE);
	        else
  	          psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
          iIndex++;
        }
	    if ((flagsModified & 0x00000010L) != 0)
        {
        	if ((flagsNull & 0x00000010L) != 0)
        	  psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
	        else
  	          psUpdate.setLong(iIndex, idDereDescargo);
          iIndex++;
        }
	    if ((flagsModified & 0x00000020L) != 0)
        {
        	if ((flagsNull & 0x00000020L) != 0)
        	  psUpdate.setNull(iIndex, java.sql.Types.DOUBLE);
	        else
  	          psUpdate.setDouble(iIndex, tensionDisponible);
          iIndex++;
        }
	    if ((flagsModified & 0x00000040L) != 0)
        {
        	if ((flagsNull & 0x00000040L) != 0)
        	  psUpdate.setNull(iIndex, java.sql.Types.DATE);
	        else
  	          psUpdate.setTimestamp(iIndex, new Timestamp(fecHorCambio.getTime()));
          iIndex++;
        }
	    if ((flagsModified & 0x00000080L) != 0)
        {
        	if ((flagsNull & 0x00000080L) != 0)
        	  psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
	        else
  	          psUpdate.setString(iIndex, codUnidad);
          iIndex++;
        }
        if (optimistLock < 99) lNextOptimistLock = optimistLock + 1;
        else lNextOptimistLock = 1;
        psUpdate.setLong(iIndex, lNextOptimistLock);
        iIndex++;
          psUpdate.setLong(iIndex, idDereCambiosDet);
        iIndex++;
        psUpdate.setLong(iIndex, optimistLock);
        if(psUpdate.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_CAMBIOS_DET");
      }
      finally
      {
        if(psUpdate != null)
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
  * CenopeDereCambiosDet.delete(Connection _connection): Performs a DELETE statement for the 
  * record with the primary key value and optimistic lock value.
  * @param _connection <code>Connection</code> The name of the Connection object (java.sql.Connection) to be used in the delete query.
  * @return <code>boolean</code> Returns <b>true</b> for sucessful.
  */
  public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement("DELETE FROM CENOPE_DERE_CAMBIOS_DET WHERE ID_DERE_CAMBIOS_DET=? AND OPTIMIST_LOCK=?");
	  ps.setLong(iIndex, idDereCambiosDet);
      iIndex++;
      ps.setLong(iIndex, optimistLock);

      if(ps.executeUpdate() == 0) throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_DERE_CAMBIOS_DET");
    }
    finally
    {
      if(ps != null)
      {
        ps.close();
      }
    }
    setModifiedFlags();
    return true;
  }


  //
  // SQL sentences
  //
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_DERE_CAMBIOS_DET(" +
    		"ID_DERE_CAMBIOS_DET," +
		"COD_USUARIO_ACT," +
		"FEC_HOR_ACT," +
		"ID_DERE_DESCARGO," +
		"TENSION_DISPONIBLE," +
		"FEC_HOR_CAMBIO," +
		"COD_UNIDAD," +
		"OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = "DELETE FROM CENOPE_DERE_CAMBIOS_DET WHERE ID_DERE_CAMBIOS_DET=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = "SELECT * FROM CENOPE_DERE_CAMBIOS_DET WHERE ID_DERE_CAMBIOS_DET=?";


 /**
  * CenopeDereCambiosDet.read(Connection _connection, ...): Reads a record from the database table DB:CENOPE_DERE_CAMBIOS_DET
  * and returns null if no record is found.
  * @param _connection <code>Connection</code> The name of the Connection object (java.sql.Connection) to be used in the select query.
  * @return <code>CenopeDereCambiosDet</code> The reference to the CenopeDereCambiosDet instance if is found or null if not.
  */
  public static CenopeDereCambiosDet read(Connection _connection, long _idDereCambiosDet) throws java.sql.SQLException
  {
    CenopeDereCambiosDet refCenopeDereCambiosDet = new CenopeDereCambiosDet();

    PreparedStatement ps = null;
    int iIndex = 1;

    ps = _connection.prepareStatement(SQL_READ);
	ps.setLong(iIndex, _idDereCambiosDet);
    iIndex++;
    ResultSet rs = ps.executeQuery();

    if(rs.next())
    {
      refCenopeDereCambiosDet.loadResultSet(rs);
    }
    else
    {
      refCenopeDereCambiosDet = null;
    }
    ps.close();
    return refCenopeDereCambiosDet;
  }


  /**
  * CenopeDereCambiosDet.loadResultSet(): Loads a record from a ResultSet object.
  * @param _rs <code>ResultSet</code> The reference to the ResultSet (java.sql.ResultSet) that contains the record.
  */
  public void loadResultSet(ResultSet _rs) throws java.sql.SQLException
  {
    
	  idDereCambiosDet = _rs.getLong("ID_DERE_CAMBIOS_DET");
	  flagsNull = _rs.wasNull() ? (flagsNull |= 0x00000001L) : (flagsNull &= 0x00000001L ^ 0x000000FFL);
	  codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
	  flagsNull = _rs.wasNull() ? (flagsNull |= 0x00000002L) : (flagsNull &= 0x00000002L ^ 0x000000FFL);
	  if(_rs.getDate("FEC_HOR_ACT") != null)
		  fecHorAct = new java.sql.Date(_rs.getDate("FEC_HOR_ACT").getTime());
	  else
		  fecHorAct = null;
	  flagsNull = _rs.wasNull() ? (flagsNull |= 0x00000004L) : (flagsNull &= 0x00000004L ^ 0x000000FFL);
	  optimistLock = _rs.getLong("OPTIMIST_LOCK");
	  flagsNull = _rs.wasNull() ? (flagsNull |= 0x00000008L) : (flagsNull &= 0x00000008L ^ 0x000000FFL);
	  idDereDescargo = _rs.getLong("ID_DERE_DESCARGO");
	  flagsNull = _rs.wasNull() ? (flagsNull |= 0x00000010L) : (flagsNull &= 0x00000010L ^ 0x000000FFL);
	  tensionDisponible = _rs.getDouble("TENSION_DISPONIBLE");
	  flagsNull = _rs.wasNull() ? (flagsNull |= 0x00000020L) : (flagsNull &= 0x00000020L ^ 0x000000FFL);
	  if(_rs.getDate("FEC_HOR_CAMBIO") != null)
		  fecHorCambio = new java.sql.Date(_rs.getDate("FEC_HOR_CAMBIO").getTime());
	  else
		  fecHorCambio = null;
	  flagsNull = _rs.wasNull() ? (flagsNull |= 0x00000040L) : (flagsNull &= 0x00000040L ^ 0x000000FFL);
	  codUnidad = _rs.getString("COD_UNIDAD");
	  flagsNull = _rs.wasNull() ? (flagsNull |= 0x00000080L) : (flagsNull &= 0x00000080L ^ 0x000000FFL);

    resetModifiedFlags();
  }


  /**
  * CenopeDereCambiosDet.search(Connection _connection, ...): Performs a search statement by criteria and returns
  * a Vector object with all the records loaded as independent objects.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used to execute the query.
  * @param _where <code>String</code> Optional string with conditions in SQL language (without where word) to get the records that matches.
  * @param _sort <code>String</code> Optional string with the order by clause on SQL language (without order by words).
  * @return <code>Vector</code> Vector with all the elements that matches the criteria.
  */
  public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException
  {
    String query = "SELECT * FROM CENOPE_DERE_CAMBIOS_DET ";
    if(_where != null && _where.trim().length() > 0)
    {
      query = query + "WHERE " + _where + " ";
    }
    if(_sort != null && _sort.trim().length() > 0)
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Vector myCenopeDereCambiosDetes = new Vector();

    while(ls_rs.next())
    {
      CenopeDereCambiosDet myCenopeDereCambiosDet = new CenopeDereCambiosDet();
      myCenopeDereCambiosDet.loadResultSet(ls_rs);
      myCenopeDereCambiosDetes.addElement(myCenopeDereCambiosDet);
    }
    ls_rs.close();
    myStatement.close();

    return myCenopeDereCambiosDetes;
  }


  /**
  * CenopeDereCambiosDet.searchIterator(Connection _connection, ...): Performs a search statement by criteria and returns
  * a ISQLIterator object that reads the records from the open ResultSet.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used to execute the query.
  * @param _where <code>String</code> Optional string with conditions in SQL language (without where word) to get the records that matches.
  * @param _sort <code>String</code> Optional string with the order by clause on SQL language (without order by words).
  * @return <code>ISQLIterator</code> ISQLIterator with all the elements that matches the criteria.
  */
  public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException
  {
    String query = "SELECT * FROM CENOPE_DERE_CAMBIOS_DET ";
    if(_where != null && _where.trim().length() > 0)
    {
      query = query + "WHERE " + _where + " ";
    }
    if(_sort != null && _sort.trim().length() > 0)
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ISQLIterator itCenopeDereCambiosDetes = new SQLIterator(ls_rs);

    return itCenopeDereCambiosDetes;
  }


  /**
  * CenopeDereCambiosDet.countByCriteria(Connection _connection, ...): Performs a count for an SQL criteria
  * specified in the _where field.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used to execute the query.
  * @param _where <code>String</code> Optional string with conditions in SQL language (without where word) to get the records that matches.
  * @return <code>long</code> The number of records that matches the criteria above.
  */
  public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_DERE_CAMBIOS_DET ";
    if(_where != null && _where.trim().length() > 0)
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
  * CenopeDereCambiosDet.sumByCriteria(Connection _connection, ...): Performs a summatory for an SQL criteria
  * specified in the _where field.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used to execute the query.
  * @param _where <code>String</code> Optional string with conditions in SQL language (without where word) to get the records that matches.
  * @param _columnName <code>String</code> The name of the DB: field to be summatory in the set criteria
  * @return <code>double</code> The result of summatory for the field in this "total" criteria.
  */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_DERE_CAMBIOS_DET ";
    if(_where != null && _where.trim().length() > 0)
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
  * CenopeDereCambiosDet.functionByCriteria(Connection _connection, ...): Performs a specific function for an SQL criteria
  * specified in the _where field.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used to execute the query.
  * @param _where <code>String</code> Optional string with conditions in SQL language (without where word) to get the records that matches.
  * @param _columnName <code>String</code> The name of the DB: field to be executed in the set criteria
  * @param _function <code>String</code> The function name to be executed in the set criteria, max or min values could be taken
  * @return <code>Object</code> The result of the function for the field in this criteria, it could be Double or Date objects
  */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException
  {
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_DERE_CAMBIOS_DET ";
    if(_where != null && _where.trim().length() > 0)
    {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    Object obj_result = null;
    if(ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if(obj_result instanceof BigDecimal)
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
  * CenopeDereCambiosDet.maxByCriteria(Connection _connection, ...): Obtains the maximum value for an SQL criteria
  * specified in the _where field.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used to execute the query.
  * @param _where <code>String</code> Optional string with conditions in SQL language (without where word) to get the records that matches.
  * @param _columnName <code>String</code> The name of the DB: field to be executed in the set criteria
  * @return <code>Object</code> The maximum value for the field in this criteria, it could be Double or Date objects
  */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }


  /**
  * CenopeDereCambiosDet.minByCriteria(Connection _connection, ...): Obtains the minimum value for an SQL criteria
  * specified in the _where field.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used to execute the query.
  * @param _where <code>String</code> Optional string with conditions in SQL language (without where word) to get the records that matches.
  * @param _columnName <code>String</code> The name of the DB: field to be executed in the set criteria
  * @return <code>Object</code> The minimum value for the field in this criteria, it could be Double or Date objects
  */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }


  /**
  * CenopeDereCambiosDet.newId(Connection _connection): Assigns a new id obtained from the default
  * sequence generator of the SequenceGeneratorManager for the sequence CENOPE_SEQ_DERE_CAMBIOS_DET.
  * @param _connection <code>Connection</code> The name of the Connection object ( java.sql.Connection ) to be used to execute the query.
  */
  public void newId(Connection _connection) throws java.sql.SQLException
  {
    setIdDereCambiosDet(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_DERE_CAMBIOS_DET", getClass().getName(), _connection));
  }


  /**
  * CenopeDereCambiosDet.newId(): Assigns a new id using a connection taken from the Pool,
  * which is freed afterwards.
  *
  * @see #newId(Connection)
  */
  public void newId() throws java.sql.SQLException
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
     if(conn != null)
     {
       refPool.freeConnection(conn);
     }
   }
 }


  //
  // Inner classes
  //
 /**
  * Class: SQLIterator, implements an Iterator (ISQLIterator) API while a cursor is open on Database for
  * a ResultSet object associated with the select execution of the table data. This object permit the
  * use of huge dynamic sets of data not loading it in memory because the iterator is dependent on the
  * resultset operation.
  */
  protected static class SQLIterator implements ISQLIterator
  {
    ResultSet rs;
    boolean ne;

    public SQLIterator(ResultSet _rs) throws java.sql.SQLException
    {
      rs = _rs;
      ne = rs.next();
    }

    public boolean hasNext() throws java.sql.SQLException
    {
      return ne;
    }

    public Object next() throws java.sql.SQLException
    {
      if(hasNext())
      {
        CenopeDereCambiosDet myCenopeDereCambiosDet = new CenopeDereCambiosDet();
        myCenopeDereCambiosDet.loadResultSet(rs);
        ne = rs.next();
        return myCenopeDereCambiosDet;
      }
      else
      {
        throw new NoSuchElementException();
      }
    }

    public void close() throws java.sql.SQLException
    {
      Statement st = rs.getStatement();
      rs.close();
      st.close();
    }
  }
}
