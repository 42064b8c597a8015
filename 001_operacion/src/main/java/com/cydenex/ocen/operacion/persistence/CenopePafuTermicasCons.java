package com.cydenex.ocen.operacion.persistence;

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

/**
 * Class for access to the database table CENOPE_PAFU_TERMICAS_CONS.
 */
public class CenopePafuTermicasCons
{
  /**
   * SQL query to insert all the cenopePafuTermicasCons fields in the database (for the currently modified fields only, use insert)
   */
  private static final String SQL_INSERT_ALL =
    "INSERT INTO CENOPE_PAFU_TERMICAS_CONS(ID_CONSUMO,UPDATE_USER,UPDATE_DATE,UPDATE_PROGRAM,CREATE_DATE,ID_PAFU_TERMICAS,COD_CONCEPTO,INICIO,ACOPLAMIENTO,PLENA_CARGA,TOTAL,COMENTARIO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?)";

  /**
   * SQL query to delete a record from the CENOPE_PAFU_TERMICAS_CONS table.
   */
  private static final String SQL_DELETE =
    "DELETE FROM CENOPE_PAFU_TERMICAS_CONS WHERE ID_CONSUMO=? AND OPTIMIST_LOCK=?";


  /**
   * SQL query to read a record from the table by its primary key.
   */
  private static final String SQL_READ =
    "SELECT * FROM CENOPE_PAFU_TERMICAS_CONS WHERE ID_CONSUMO=?";


  private long idConsumo; private boolean idConsumoNull = true; private boolean idConsumoModified = false;
  private String updateUser; private boolean updateUserNull = true; private boolean updateUserModified = false;
  private Date updateDate; private boolean updateDateNull = true; private boolean updateDateModified = false;
  private String updateProgram; private boolean updateProgramNull = true; private boolean updateProgramModified = false;
  private Date createDate; private boolean createDateNull = true; private boolean createDateModified = false;
  private long optimistLock; private boolean optimistLockNull = true; private boolean optimistLockModified = false;
  private long idPafuTermicas; private boolean idPafuTermicasNull = true; private boolean idPafuTermicasModified = false;
  private String codConcepto; private boolean codConceptoNull = true; private boolean codConceptoModified = false;
  private String inicio; private boolean inicioNull = true; private boolean inicioModified = false;
  private String acoplamiento; private boolean acoplamientoNull = true; private boolean acoplamientoModified = false;
  private String plenaCarga; private boolean plenaCargaNull = true; private boolean plenaCargaModified = false;
  private String total; private boolean totalNull = true; private boolean totalModified = false;
  private String comentario; private boolean comentarioNull = true; private boolean comentarioModified = false;

  

  //ID_CONSUMO


  /**
   * Obtains the field idConsumo.
   *
   * @return the value.
   */
  public long getIdConsumo()
  {
    return idConsumo;
  }


  /**
   * Sets the field idConsumo.
   *
   * @param _idConsumo the value.
   */
  public void setIdConsumo(long _idConsumo)
  {
    idConsumo = _idConsumo;
    idConsumoModified = true;
    idConsumoNull = false;
  }


  /**
   * Sets the field idConsumo to null.
   */
  public void setNullIdConsumo()
  {
    idConsumo = 0;
    idConsumoModified = true;
    idConsumoNull = true;
  }


  /**
   * Executes the query idConsumo
   *
   * @param _connection connection to a database
   *
   * @param _where any valid SQL WHERE statement
   *
   * @return the SUM value of idConsumo 
   *
   * @exception SQLException thrown by the driver
   */
  public static double sumIdConsumo(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_CONSUMO");
  }


  /**
   * Checks if the field idConsumo is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullIdConsumo()
  {
    return idConsumoNull;
  }


  //UPDATE_USER


  /**
   * Obtains the field updateUser.
   *
   * @return the value.
   */
  public String getUpdateUser()
  {
    if ( updateUser == null )
      return "";
    else if ( updateUser.equals( "null" ) )
      return "";
    else
      return updateUser;
  }


  /**
   * Sets the field updateUser.
   *
   * @param _updateUser the value.
   */
  public void setUpdateUser(String _updateUser)
  {
    updateUser = _updateUser;
    updateUserModified = true;
    updateUserNull = (updateUser==null);
  }


  /**
   * Sets the field updateUser to null.
   */
  public void setNullUpdateUser()
  {
    updateUser = null;
    updateUserModified = true;
    updateUserNull = true;
  }


  /**
   * Checks if the field updateUser is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullUpdateUser()
  {
    return updateUserNull;
  }


  //UPDATE_DATE


  /**
   * Obtains the field updateDate.
   *
   * @return the value.
   */
  public Date getUpdateDate()
  {
    return updateDate;
  }


  /**
   * Sets the field updateDate.
   *
   * @param _updateDate the value.
   */
  public void setUpdateDate(Date _updateDate)
  {
    updateDate = SQLLanguageHelper.simpleDateWithoutTime( _updateDate );
    updateDateModified = true;
    updateDateNull = (updateDate==null);
  }


  /**
   * Sets the field updateDate keeping its time part.
   *
   * @param _updateDate the value.
   */
  public void setUpdateDateExtended(Date _updateDate)
  {
    updateDate = _updateDate;
    updateDateModified = true;
    updateDateNull = (updateDate==null);
  }


  /**
   * Sets the field updateDate to null.
   */
  public void setNullUpdateDate()
  {
    updateDate = null;
    updateDateModified = true;
    updateDateNull = true;
  }


  /**
   * Checks if the field updateDate is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullUpdateDate()
  {
    return updateDateNull;
  }


  //UPDATE_PROGRAM


  /**
   * Obtains the field updateProgram.
   *
   * @return the value.
   */
  public String getUpdateProgram()
  {
    if ( updateProgram == null )
      return "";
    else if ( updateProgram.equals( "null" ) )
      return "";
    else
      return updateProgram;
  }


  /**
   * Sets the field updateProgram.
   *
   * @param _updateProgram the value.
   */
  public void setUpdateProgram(String _updateProgram)
  {
    updateProgram = _updateProgram;
    updateProgramModified = true;
    updateProgramNull = (updateProgram==null);
  }


  /**
   * Sets the field updateProgram to null.
   */
  public void setNullUpdateProgram()
  {
    updateProgram = null;
    updateProgramModified = true;
    updateProgramNull = true;
  }


  /**
   * Checks if the field updateProgram is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullUpdateProgram()
  {
    return updateProgramNull;
  }


  //CREATE_DATE


  /**
   * Obtains the field createDate.
   *
   * @return the value.
   */
  public Date getCreateDate()
  {
    return createDate;
  }


  /**
   * Sets the field createDate.
   *
   * @param _createDate the value.
   */
  public void setCreateDate(Date _createDate)
  {
    createDate = SQLLanguageHelper.simpleDateWithoutTime( _createDate );
    createDateModified = true;
    createDateNull = (createDate==null);
  }


  /**
   * Sets the field createDate keeping its time part.
   *
   * @param _createDate the value.
   */
  public void setCreateDateExtended(Date _createDate)
  {
    createDate = _createDate;
    createDateModified = true;
    createDateNull = (createDate==null);
  }


  /**
   * Sets the field createDate to null.
   */
  public void setNullCreateDate()
  {
    createDate = null;
    createDateModified = true;
    createDateNull = true;
  }


  /**
   * Checks if the field createDate is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullCreateDate()
  {
    return createDateNull;
  }


  //OPTIMIST_LOCK


  /**
   * Obtains the field optimistLock.
   *
   * @return the value.
   */
  public long getOptimistLock()
  {
    return optimistLock;
  }


  /**
   * Sets the field optimistLock.
   *
   * @param _optimistLock the value.
   */
  public void setOptimistLock(long _optimistLock)
  {
    optimistLock = _optimistLock;
    optimistLockModified = true;
    optimistLockNull = false;
  }


  /**
   * Sets the field optimistLock to null.
   */
  public void setNullOptimistLock()
  {
    optimistLock = 0;
    optimistLockModified = true;
    optimistLockNull = true;
  }


  /**
   * Executes the query optimistLock
   *
   * @param _connection connection to a database
   *
   * @param _where any valid SQL WHERE statement
   *
   * @return the SUM value of optimistLock 
   *
   * @exception SQLException thrown by the driver
   */
  public static double sumOptimistLock(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
  }


  /**
   * Checks if the field optimistLock is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullOptimistLock()
  {
    return optimistLockNull;
  }


  //ID_PAFU_TERMICAS


  /**
   * Obtains the field idPafuTermicas.
   *
   * @return the value.
   */
  public long getIdPafuTermicas()
  {
    return idPafuTermicas;
  }


  /**
   * Sets the field idPafuTermicas.
   *
   * @param _idPafuTermicas the value.
   */
  public void setIdPafuTermicas(long _idPafuTermicas)
  {
    idPafuTermicas = _idPafuTermicas;
    idPafuTermicasModified = true;
    idPafuTermicasNull = false;
  }


  /**
   * Sets the field idPafuTermicas to null.
   */
  public void setNullIdPafuTermicas()
  {
    idPafuTermicas = 0;
    idPafuTermicasModified = true;
    idPafuTermicasNull = true;
  }


  /**
   * Executes the query idPafuTermicas
   *
   * @param _connection connection to a database
   *
   * @param _where any valid SQL WHERE statement
   *
   * @return the SUM value of idPafuTermicas 
   *
   * @exception SQLException thrown by the driver
   */
  public static double sumIdPafuTermicas(Connection _connection, String _where)
    throws SQLException
  {
    return sumByCriteria(_connection, _where, "ID_PAFU_TERMICAS");
  }


  /**
   * Checks if the field idPafuTermicas is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullIdPafuTermicas()
  {
    return idPafuTermicasNull;
  }


  //COD_CONCEPTO


  /**
   * Obtains the field codConcepto.
   *
   * @return the value.
   */
  public String getCodConcepto()
  {
    if ( codConcepto == null )
      return "";
    else if ( codConcepto.equals( "null" ) )
      return "";
    else
      return codConcepto;
  }


  /**
   * Sets the field codConcepto.
   *
   * @param _codConcepto the value.
   */
  public void setCodConcepto(String _codConcepto)
  {
    codConcepto = _codConcepto;
    codConceptoModified = true;
    codConceptoNull = (codConcepto==null);
  }


  /**
   * Sets the field codConcepto to null.
   */
  public void setNullCodConcepto()
  {
    codConcepto = null;
    codConceptoModified = true;
    codConceptoNull = true;
  }


  /**
   * Checks if the field codConcepto is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullCodConcepto()
  {
    return codConceptoNull;
  }


  //INICIO


  /**
   * Obtains the field inicio.
   *
   * @return the value.
   */
  public String getInicio()
  {
    if ( inicio == null )
      return "";
    else if ( inicio.equals( "null" ) )
      return "";
    else
      return inicio;
  }


  /**
   * Sets the field inicio.
   *
   * @param _inicio the value.
   */
  public void setInicio(String _inicio)
  {
    inicio = _inicio;
    inicioModified = true;
    inicioNull = (inicio==null);
  }


  /**
   * Sets the field inicio to null.
   */
  public void setNullInicio()
  {
    inicio = null;
    inicioModified = true;
    inicioNull = true;
  }


  /**
   * Checks if the field inicio is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullInicio()
  {
    return inicioNull;
  }


  //ACOPLAMIENTO


  /**
   * Obtains the field acoplamiento.
   *
   * @return the value.
   */
  public String getAcoplamiento()
  {
    if ( acoplamiento == null )
      return "";
    else if ( acoplamiento.equals( "null" ) )
      return "";
    else
      return acoplamiento;
  }


  /**
   * Sets the field acoplamiento.
   *
   * @param _acoplamiento the value.
   */
  public void setAcoplamiento(String _acoplamiento)
  {
    acoplamiento = _acoplamiento;
    acoplamientoModified = true;
    acoplamientoNull = (acoplamiento==null);
  }


  /**
   * Sets the field acoplamiento to null.
   */
  public void setNullAcoplamiento()
  {
    acoplamiento = null;
    acoplamientoModified = true;
    acoplamientoNull = true;
  }


  /**
   * Checks if the field acoplamiento is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullAcoplamiento()
  {
    return acoplamientoNull;
  }


  //PLENA_CARGA


  /**
   * Obtains the field plenaCarga.
   *
   * @return the value.
   */
  public String getPlenaCarga()
  {
    if ( plenaCarga == null )
      return "";
    else if ( plenaCarga.equals( "null" ) )
      return "";
    else
      return plenaCarga;
  }


  /**
   * Sets the field plenaCarga.
   *
   * @param _plenaCarga the value.
   */
  public void setPlenaCarga(String _plenaCarga)
  {
    plenaCarga = _plenaCarga;
    plenaCargaModified = true;
    plenaCargaNull = (plenaCarga==null);
  }


  /**
   * Sets the field plenaCarga to null.
   */
  public void setNullPlenaCarga()
  {
    plenaCarga = null;
    plenaCargaModified = true;
    plenaCargaNull = true;
  }


  /**
   * Checks if the field plenaCarga is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullPlenaCarga()
  {
    return plenaCargaNull;
  }


  //TOTAL


  /**
   * Obtains the field total.
   *
   * @return the value.
   */
  public String getTotal()
  {
    if ( total == null )
      return "";
    else if ( total.equals( "null" ) )
      return "";
    else
      return total;
  }


  /**
   * Sets the field total.
   *
   * @param _total the value.
   */
  public void setTotal(String _total)
  {
    total = _total;
    totalModified = true;
    totalNull = (total==null);
  }


  /**
   * Sets the field total to null.
   */
  public void setNullTotal()
  {
    total = null;
    totalModified = true;
    totalNull = true;
  }


  /**
   * Checks if the field total is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullTotal()
  {
    return totalNull;
  }


  //COMENTARIO


  /**
   * Obtains the field comentario.
   *
   * @return the value.
   */
  public String getComentario()
  {
    if ( comentario == null )
      return "";
    else if ( comentario.equals( "null" ) )
      return "";
    else
      return comentario;
  }


  /**
   * Sets the field comentario.
   *
   * @param _comentario the value.
   */
  public void setComentario(String _comentario)
  {
    comentario = _comentario;
    comentarioModified = true;
    comentarioNull = (comentario==null);
  }


  /**
   * Sets the field comentario to null.
   */
  public void setNullComentario()
  {
    comentario = null;
    comentarioModified = true;
    comentarioNull = true;
  }


  /**
   * Checks if the field comentario is null.
   *
   * @return true if the field is null, false in other case
   */
  public boolean isNullComentario()
  {
    return comentarioNull;
  }


  /**
   * Returns a copy of the object.
   *
   * @return the copied object.
   */
  public CenopePafuTermicasCons copy()
  {
  

    CenopePafuTermicasCons newObj = new CenopePafuTermicasCons();

    if (idConsumoNull 	) newObj.setNullIdConsumo(); else newObj.setIdConsumo( getIdConsumo() );
    if (updateUserNull 	) newObj.setNullUpdateUser(); else newObj.setUpdateUser( getUpdateUser() );
    if (updateDateNull 	) newObj.setNullUpdateDate(); else newObj.setUpdateDateExtended( getUpdateDate() );
    if (updateProgramNull 	) newObj.setNullUpdateProgram(); else newObj.setUpdateProgram( getUpdateProgram() );
    if (createDateNull 	) newObj.setNullCreateDate(); else newObj.setCreateDateExtended( getCreateDate() );
    if (optimistLockNull 	) newObj.setNullOptimistLock(); else newObj.setOptimistLock( getOptimistLock() );
    if (idPafuTermicasNull 	) newObj.setNullIdPafuTermicas(); else newObj.setIdPafuTermicas( getIdPafuTermicas() );
    if (codConceptoNull 	) newObj.setNullCodConcepto(); else newObj.setCodConcepto( getCodConcepto() );
    if (inicioNull 	) newObj.setNullInicio(); else newObj.setInicio( getInicio() );
    if (acoplamientoNull 	) newObj.setNullAcoplamiento(); else newObj.setAcoplamiento( getAcoplamiento() );
    if (plenaCargaNull 	) newObj.setNullPlenaCarga(); else newObj.setPlenaCarga( getPlenaCarga() );
    if (totalNull 	) newObj.setNullTotal(); else newObj.setTotal( getTotal() );
    if (comentarioNull 	) newObj.setNullComentario(); else newObj.setComentario( getComentario() );

    return newObj;
  }


  /**
   * Resets all the modified flags.
   */
  protected void resetModifiedFlags()
  {
    idConsumoModified = false;
    updateUserModified = false;
    updateDateModified = false;
    updateProgramModified = false;
    createDateModified = false;
    optimistLockModified = false;
    idPafuTermicasModified = false;
    codConceptoModified = false;
    inicioModified = false;
    acoplamientoModified = false;
    plenaCargaModified = false;
    totalModified = false;
    comentarioModified = false;

  }


  /**
   * Sets all the modified flags.
   */
  protected void setModifiedFlags()
  {
    idConsumoModified = true;
    updateUserModified = true;
    updateDateModified = true;
    updateProgramModified = true;
    createDateModified = true;
    optimistLockModified = true;
    idPafuTermicasModified = true;
    codConceptoModified = true;
    inicioModified = true;
    acoplamientoModified = true;
    plenaCargaModified = true;
    totalModified = true;
    comentarioModified = true;

  }


  /**
   * Inserts the data available in the object in the database.
   *
   * @param _connection connection to a database
   *
   * @return true if the insert succeed
   *
   * @exception SQLException thrown by the driver
   */
  public boolean insert(Connection _connection)
    throws  SQLException
  {
    StringBuffer strColumns = new StringBuffer(181);
    StringBuffer strValues = new StringBuffer(39);

    char cFirstTime = ' ';

    if (idConsumoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_CONSUMO");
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

    if (idPafuTermicasModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ID_PAFU_TERMICAS");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (codConceptoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COD_CONCEPTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (inicioModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("INICIO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (acoplamientoModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("ACOPLAMIENTO");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (plenaCargaModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("PLENA_CARGA");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (totalModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("TOTAL");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      cFirstTime = ',';
    }

    if (comentarioModified)
    {
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("COMENTARIO");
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


    StringBuffer strSentence = new StringBuffer(49+strColumns.length()+strValues.length());
    strSentence.append("INSERT INTO CENOPE_PAFU_TERMICAS_CONS(");
    strSentence.append(strColumns);
    strSentence.append(") VALUES (");
    strSentence.append(strValues);
    strSentence.append(")");

    PreparedStatement ps = null;

    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(strSentence.toString());

      if (idConsumoModified)
      {
        if (idConsumoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idConsumo);
        iIndex++;
      }

      if (updateUserModified)
      {
        if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateUser);
        iIndex++;
      }

      if (updateDateModified)
      {
        if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
        iIndex++;
      }

      if (updateProgramModified)
      {
        if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateProgram);
        iIndex++;
      }

      if (createDateModified)
      {
        if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
        iIndex++;
      }

      if (idPafuTermicasModified)
      {
        if (idPafuTermicasNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idPafuTermicas);
        iIndex++;
      }

      if (codConceptoModified)
      {
        if (codConceptoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, codConcepto);
        iIndex++;
      }

      if (inicioModified)
      {
        if (inicioNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, inicio);
        iIndex++;
      }

      if (acoplamientoModified)
      {
        if (acoplamientoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, acoplamiento);
        iIndex++;
      }

      if (plenaCargaModified)
      {
        if (plenaCargaNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, plenaCarga);
        iIndex++;
      }

      if (totalModified)
      {
        if (totalNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, total);
        iIndex++;
      }

      if (comentarioModified)
      {
        if (comentarioNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, comentario);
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
   * Inserts all the data available in the object in the database.
   *
   * @param _connection connection to a database
   *
   * @return true if the insert succeed
   *
   * @exception SQLException thrown by the driver
   */
  public boolean insertAll(Connection _connection)
    throws  SQLException
  {
    PreparedStatement ps = null;

    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_INSERT_ALL);

      if (idConsumoNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idConsumo);
      iIndex++;

      if (updateUserNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateUser);
      iIndex++;

      if (updateDateNull) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
      iIndex++;

      if (updateProgramNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, updateProgram);
      iIndex++;

      if (createDateNull) ps.setNull(iIndex, java.sql.Types.DATE); else ps.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
      iIndex++;

      if (idPafuTermicasNull) ps.setNull(iIndex, java.sql.Types.NUMERIC); else ps.setLong(iIndex, idPafuTermicas);
      iIndex++;

      if (codConceptoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, codConcepto);
      iIndex++;

      if (inicioNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, inicio);
      iIndex++;

      if (acoplamientoNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, acoplamiento);
      iIndex++;

      if (plenaCargaNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, plenaCarga);
      iIndex++;

      if (totalNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, total);
      iIndex++;

      if (comentarioNull) ps.setNull(iIndex, java.sql.Types.VARCHAR); else ps.setString(iIndex, comentario);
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
   * Updates in the database the data available in the object.
   *
   * @param _connection connection to a database
   *
   * @return true if the update succeed
   *
   * @exception isf.persistence.GcgcCorruptedRegisterException if data accessed does not match database
   *
   * @exception SQLException thrown by the driver
   */
  public boolean update(Connection _connection)
    throws  SQLException, GcgcCorruptedRegisterException
  {
    StringBuffer strSet = new StringBuffer(207);

    char cFirstTime = ' ';

    boolean hasColumnToUpdate = false;
    long lNextOptimistLock = 1;


    if (idConsumoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_CONSUMO");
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

    if (updateDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("UPDATE_DATE");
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

    if (createDateModified)
    {
      strSet.append(cFirstTime);
      strSet.append("CREATE_DATE");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (idPafuTermicasModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ID_PAFU_TERMICAS");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (codConceptoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COD_CONCEPTO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (inicioModified)
    {
      strSet.append(cFirstTime);
      strSet.append("INICIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (acoplamientoModified)
    {
      strSet.append(cFirstTime);
      strSet.append("ACOPLAMIENTO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (plenaCargaModified)
    {
      strSet.append(cFirstTime);
      strSet.append("PLENA_CARGA");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (totalModified)
    {
      strSet.append(cFirstTime);
      strSet.append("TOTAL");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

    if (comentarioModified)
    {
      strSet.append(cFirstTime);
      strSet.append("COMENTARIO");
      strSet.append("=?");
      cFirstTime = ',';
      hasColumnToUpdate = true;
    }

      strSet.append(cFirstTime);
      strSet.append("OPTIMIST_LOCK");
      strSet.append("=?");

      if (hasColumnToUpdate)
      {
        StringBuffer strSentence = new StringBuffer(76+strSet.length());
        strSentence.append("UPDATE CENOPE_PAFU_TERMICAS_CONS SET ");
        strSentence.append(strSet);
        strSentence.append(" WHERE ID_CONSUMO=? AND OPTIMIST_LOCK=?");

        PreparedStatement psUpdate = null;
        int iIndex = 1;
        try
        {
          psUpdate = _connection.prepareStatement(strSentence.toString());

          if (idConsumoModified)
          {
            if (idConsumoNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, idConsumo);
            iIndex++;
          }

          if (updateUserModified)
          {
            if (updateUserNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, updateUser);
            iIndex++;
          }

          if (updateDateModified)
          {
            if (updateDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(updateDate.getTime()));
            iIndex++;
          }

          if (updateProgramModified)
          {
            if (updateProgramNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, updateProgram);
            iIndex++;
          }

          if (createDateModified)
          {
            if (createDateNull) psUpdate.setNull(iIndex, java.sql.Types.DATE); else psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(createDate.getTime()));
            iIndex++;
          }

          if (idPafuTermicasModified)
          {
            if (idPafuTermicasNull) psUpdate.setNull(iIndex, java.sql.Types.NUMERIC); else psUpdate.setLong(iIndex, idPafuTermicas);
            iIndex++;
          }

          if (codConceptoModified)
          {
            if (codConceptoNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, codConcepto);
            iIndex++;
          }

          if (inicioModified)
          {
            if (inicioNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, inicio);
            iIndex++;
          }

          if (acoplamientoModified)
          {
            if (acoplamientoNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, acoplamiento);
            iIndex++;
          }

          if (plenaCargaModified)
          {
            if (plenaCargaNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, plenaCarga);
            iIndex++;
          }

          if (totalModified)
          {
            if (totalNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, total);
            iIndex++;
          }

          if (comentarioModified)
          {
            if (comentarioNull) psUpdate.setNull(iIndex, java.sql.Types.VARCHAR); else psUpdate.setString(iIndex, comentario);
            iIndex++;
          }
          if (optimistLock<99)
          	{lNextOptimistLock = optimistLock+1;}
          else
          	{lNextOptimistLock = 1;}

          psUpdate.setLong(iIndex, lNextOptimistLock);
          iIndex++;
          psUpdate.setLong(iIndex, idConsumo);
          iIndex++;
          psUpdate.setLong(iIndex, optimistLock);
          if (psUpdate.executeUpdate() == 0)
          {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERMICAS_CONS");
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
   * Deletes the data from the database that matches the data available in the object. You only need to provide the primary key attributes.
   *
   * @param _connection connection to a database
   *
   * @return true if the delete succeed.
   *
   * @exception isf.persistence.GcgcCorruptedRegisterException if data accessed does not match database
   *
   * @exception SQLException thrown by the driver
   */
  public boolean delete(Connection _connection)
   throws SQLException, GcgcCorruptedRegisterException
  {
    PreparedStatement ps = null;
    int iIndex = 1;
    try
    {
      ps = _connection.prepareStatement(SQL_DELETE);

      ps.setLong(iIndex, idConsumo);
      iIndex++;
      ps.setLong(iIndex, optimistLock);
      if (ps.executeUpdate() == 0)
      {
        throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PAFU_TERMICAS_CONS");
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
   * Reads data from a table.
   *
   * @param _connection connection to a database
   *
   * @param _idConsumo primary key of the record to read
   *
   * @return a new object with the data found or null if not found.
   *
   * @exception SQLException thrown by the driver
   */
  public static CenopePafuTermicasCons read(Connection _connection, long _idConsumo)
    throws SQLException
  {
    CenopePafuTermicasCons refCenopePafuTermicasCons = new CenopePafuTermicasCons();
    PreparedStatement ps = null;
    int iIndex = 1;


      ps = _connection.prepareStatement(SQL_READ);

      ps.setLong(iIndex, _idConsumo);
      iIndex++;
    ResultSet rs = ps.executeQuery();

    if (rs.next())
    {
      refCenopePafuTermicasCons.loadResultSet(rs);
    }
    else
    {
      refCenopePafuTermicasCons = null;
    }

    ps.close();
    return refCenopePafuTermicasCons;
  }


  /**
   * Loads the values of the currently positioned record in a ResultSet into the object.
   *
   * @param _rs resulset with the data
   *
   * @exception SQLException if fails
   */
  public void loadResultSet(ResultSet _rs)
    throws SQLException
  {
    
    idConsumo = _rs.getLong("ID_CONSUMO");
    idConsumoNull = _rs.wasNull();

    updateUser = _rs.getString("UPDATE_USER");
    updateUserNull = _rs.wasNull();

    if (_rs.getDate("UPDATE_DATE") != null) {
      updateDate = new Date( _rs.getDate("UPDATE_DATE").getTime() );
    } else {
      updateDate = null;
    }

    updateDateNull = _rs.wasNull();

    updateProgram = _rs.getString("UPDATE_PROGRAM");
    updateProgramNull = _rs.wasNull();

    if (_rs.getDate("CREATE_DATE") != null) {
      createDate = new Date( _rs.getDate("CREATE_DATE").getTime() );
    } else {
      createDate = null;
    }

    createDateNull = _rs.wasNull();

    optimistLock = _rs.getLong("OPTIMIST_LOCK");
    optimistLockNull = _rs.wasNull();

    idPafuTermicas = _rs.getLong("ID_PAFU_TERMICAS");
    idPafuTermicasNull = _rs.wasNull();

    codConcepto = _rs.getString("COD_CONCEPTO");
    codConceptoNull = _rs.wasNull();

    inicio = _rs.getString("INICIO");
    inicioNull = _rs.wasNull();

    acoplamiento = _rs.getString("ACOPLAMIENTO");
    acoplamientoNull = _rs.wasNull();

    plenaCarga = _rs.getString("PLENA_CARGA");
    plenaCargaNull = _rs.wasNull();

    total = _rs.getString("TOTAL");
    totalNull = _rs.wasNull();

    comentario = _rs.getString("COMENTARIO");
    comentarioNull = _rs.wasNull();

    resetModifiedFlags();
  }

  /**
   * Executes the query
   *
   * @param _connection connection to a database
   *
   * @param _where any valid SQL WHERE statement
   *
   * @param _sort any order by criteria without the "order by" keywords.
   *
   * @return a vector of CenopePafuTermicasCons objects that match the criteria
   *
   * @exception SQLException thrown by the driver
   */
  public static java.util.Vector search(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PAFU_TERMICAS_CONS ";
    if ( _where != null && _where.trim().length() > 0 )
    {
      query = query + "WHERE " + _where + " ";
    }
    if ( _sort != null && _sort.trim().length() > 0 )
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    java.util.Vector myCenopePafuTermicasConses = new java.util.Vector();
    while( ls_rs.next() )
    {
      CenopePafuTermicasCons myCenopePafuTermicasCons = new CenopePafuTermicasCons();
      myCenopePafuTermicasCons.loadResultSet(ls_rs);
      myCenopePafuTermicasConses.addElement( myCenopePafuTermicasCons );
    }
    ls_rs.close();
    myStatement.close();
    return myCenopePafuTermicasConses;
  }


  /**
   * Executes the query
   *
   * @param _connection connection to a database
   *
   * @param _where any valid SQL WHERE statement
   *
   * @param _sort any order by criteria without the "order by" keywords.
   *
   * @return an Iterator that iterates over each of the CenopePafuTermicasCons objects that match the criteria
   *
   * @exception SQLException thrown by the driver
   */
  public static isf.persistence.ISQLIterator searchIterator(Connection _connection, String _where, String _sort)
    throws SQLException
  {
    String query = "SELECT * FROM CENOPE_PAFU_TERMICAS_CONS ";
    if ( _where != null && _where.trim().length() > 0 )
    {
      query = query + "WHERE " + _where + " ";
    }
    if ( _sort != null && _sort.trim().length() > 0 )
    {
      query = query + " ORDER BY " + _sort + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    isf.persistence.ISQLIterator itCenopePafuTermicasConses = new SQLIterator(ls_rs);
    return itCenopePafuTermicasConses;
  }


  /**
   * Executes the query COUNT(*)
   *
   * @param _connection connection to a database
   *
   * @param _where any valid SQL WHERE statement
   *
   * @return the number of records that match the criteria
   *
   * @exception SQLException thrown by the driver
   */
  public static long countByCriteria(Connection _connection, String _where)
  	throws SQLException
  {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PAFU_TERMICAS_CONS ";
    if ( _where != null && _where.trim().length() > 0 )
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
   * Executes the query SUM(_columnName)
   *
   * @param _where  any valid SQL WHERE statement
   *
   * @param _connection connection to a database
   *
   * @param _columnName column name to apply the SUM function
   *
   * @return the result of applying the SUM function to the column
   *
   * @exception SQLException thrown by the driver
   */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName)
  	throws SQLException
  {
    String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PAFU_TERMICAS_CONS ";
    if ( _where != null && _where.trim().length() > 0 )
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
   * Executes a query with a SQL function
   *
   * @param _where  any valid SQL WHERE statement
   *
   * @param _connection connection to a database
   *
   * @param _columnName column name to apply the function
   *
   * @param _function SQL function to apply over the column
   *
   * @return the result of applying the SQL function to the column
   *
   * @exception SQLException thrown by the driver
   */
  private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function)
    throws SQLException
  {
    Object obj_result = null;
    String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PAFU_TERMICAS_CONS ";
    if ( _where != null && _where.trim().length() > 0 )
    {
      query = query + "WHERE " + _where + " ";
    }

    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);
    if (ls_rs.next())
    {
      obj_result = ls_rs.getObject("CALCULATION");
      if ( obj_result instanceof BigDecimal )
      {
        obj_result = new Double( ((BigDecimal)obj_result).doubleValue() );
      } else if (obj_result instanceof Timestamp) {
        obj_result = new Date(((Timestamp) obj_result).getTime());
      }
    }

    ls_rs.close();
    myStatement.close();
    return obj_result;
  }


  /**
   * Executes the query MAX(_columnName)
   *
   * @param _where  any valid SQL WHERE statement
   *
   * @param _connection connection to a database
   *
   * @param _columnName column name to apply the MAX function
   *
   * @return the result of applying the MAX function to the column
   *
   * @exception SQLException thrown by the driver
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName)
  	throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MAX");
  }


  /**
   * Executes the query MIN(_columnName)
   *
   * @param _where  any valid SQL WHERE statement
   *
   * @param _connection connection to a database
   *
   * @param _columnName column name to apply the MIN function
   *
   * @return the result of applying the MIN function to the column
   *
   * @exception SQLException thrown by the driver
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName)
  	throws SQLException
  {
    return functionByCriteria(_connection, _where, _columnName, "MIN");
  }


  /**
   * Executes the query to get a new value of the sequence
   *
   * @param _connection connection to a database
   *
   * @exception SQLException thrown by the driver
   */
  public void newId(Connection _connection)
  	throws SQLException
  {
    java.sql.ResultSet rs = null;
    java.sql.Statement st = null;

    try
    {
      st = _connection.createStatement();
      rs = st.executeQuery("SELECT CENOPE_SEQ_PAFU_TERMICAS_CONS.NEXTVAL FROM DUAL");

      if (rs.next())
      {
        setIdConsumo( rs.getLong( 1 ) );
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
   * Executes the query to get a new value of the sequence
   *
   * @exception SQLException thrown by the driver
   */
  public void newId()
  	throws SQLException
  {
    isf.db.Pool refPool = isf.db.Pool.getInstance();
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
   * Inner class to give an iterator to directly iterate over a result set.
   */
   protected static class SQLIterator implements ISQLIterator {
     //Data used by the iterator  
     ResultSet rs;
     boolean ne;

     //Constructor
     //@param _rs ResultSet to iterate over
     public SQLIterator(ResultSet _rs) throws SQLException
     {
       rs = _rs;  
       ne = rs.next();
     }

     //Exactly like hasNext in Iterator
     public boolean hasNext() throws SQLException { return ne;}

     //Exactly like next in Iterator
     public Object next() throws SQLException {
       if ( hasNext() ) {
         CenopePafuTermicasCons myCenopePafuTermicasCons = new CenopePafuTermicasCons();
         myCenopePafuTermicasCons.loadResultSet(rs);
         ne = rs.next();
         return myCenopePafuTermicasCons;
       }
       else throw new java.util.NoSuchElementException();
       }

    //Exactly like close in ISQLIterator
    public void close() throws SQLException {  
       Statement st = rs.getStatement();
       rs.close();
       st.close();

    }
  }

}
