package com.cydenex.ocen.operacion.persistence;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;
import isf.persistence.SQLLanguageHelper;

import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

/**
CENOPE_RELA_REL_FACTURACION.
*/
public class CenopeRelaRelFacturacion
{
    private static final String SQL_INSERT_ALL = 
"INSERT " +
  "INTO CENOPE_RELA_REL_FACTURACION(ID_RELA_REL_FACTURACION,COD_USU_ACT,FEC_HORA_ACT,ID_RELA_APUNTES,FACTURABLE,DES_COMENTARIO,OPTIMIST_LOCK) " +
  "VALUES(?,?,?,?,?,?,?)";

    private static final String SQL_DELETE = 
"DELETE FROM CENOPE_RELA_REL_FACTURACION WHERE ID_RELA_REL_FACTURACION=? AND OPTIMIST_LOCK=?";

    private static final String SQL_READ = 
"SELECT * FROM CENOPE_RELA_REL_FACTURACION WHERE ID_RELA_REL_FACTURACION=?";

    private long idRelaRelFacturacion;
    private boolean idRelaRelFacturacionNull = true;
    private boolean idRelaRelFacturacionModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    private Date fecHoraAct;
    private boolean fecHoraActNull = true;
    private boolean fecHoraActModified = false;
    private long idRelaApuntes;
    private boolean idRelaApuntesNull = true;
    private boolean idRelaApuntesModified = false;
    private boolean facturable;
    private boolean facturableNull = true;
    private boolean facturableModified = false;
    private String desComentario;
    private boolean desComentarioNull = true;
    private boolean desComentarioModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

   /**
     * @return the idRelaRelFacturacion
     */
    public long getIdRelaRelFacturacion()
    {
        return idRelaRelFacturacion;
    }

    /**
     * @param idRelaRelFacturacion to set
     */
    public void setIdRelaRelFacturacion(long _idRelaRelFacturacion)
    {
        idRelaRelFacturacion = _idRelaRelFacturacion;
        idRelaRelFacturacionModified = true;
      idRelaRelFacturacionNull = false;
    }

    /**
     * Set to null idRelaRelFacturacion property.
     */
    public void setNullIdRelaRelFacturacion()
    {
        idRelaRelFacturacion = 0L;
        idRelaRelFacturacionModified = true;
        idRelaRelFacturacionNull = true;
    }
  /**
     * Account elements within a column of this table.
     * @param _connection database connection.
     * @param _where condition predicate to sum elements.
     * @return the result of the sum.
     */
    public static double sumIdRelaRelFacturacion(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "ID_RELA_REL_FACTURACION");
    }

    /**
     * @return true if idRelaRelFacturacion property have null value,
     * or false in otherwise.
     */
    public boolean isNullIdRelaRelFacturacion()
    {
        return idRelaRelFacturacionNull;
    }

    /**
     * @return the codUsuAct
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
     * @param codUsuAct to set
     */
    public void setCodUsuAct(String _codUsuAct)
    {
        codUsuAct = _codUsuAct;
        codUsuActModified = true;
        codUsuActNull = codUsuAct == null;
    }

    /**
     * Set to null codUsuAct property.
     */
    public void setNullCodUsuAct()
    {
        codUsuAct = null;
        codUsuActModified = true;
        codUsuActNull = true;
    }

    /**
     * @return true if codUsuAct property have null value,
     * or false in otherwise.
     */
    public boolean isNullCodUsuAct()
    {
        return codUsuActNull;
    }

    /**
     * @return the fecHoraAct
     */
    public Date getFecHoraAct()
    {
        return fecHoraAct;
    }

    /**
     * @param fecHoraAct to set
     */
    public void setFecHoraAct(Date _fecHoraAct)
    {
        fecHoraAct = SQLLanguageHelper.simpleDateWithoutTime(_fecHoraAct);
        fecHoraActModified = true;
      fecHoraActNull = fecHoraAct == null;
    }

    /**
     * Date with time. To set only date use setFecHoraAct.
     */
    public void setFecHoraActExtended(Date _fecHoraAct)
    {
        fecHoraAct = _fecHoraAct;
        fecHoraActModified = true;
      fecHoraActNull = fecHoraAct == null;
    }

    /**
     * Set to null fecHoraAct property.
     */
    public void setNullFecHoraAct()
    {
        fecHoraAct = null;
        fecHoraActModified = true;
        fecHoraActNull = true;
    }

    /**
     * @return true if fecHoraAct property have null value,
     * or false in otherwise.
     */
    public boolean isNullFecHoraAct()
    {
        return fecHoraActNull;
    }

    /**
     * @return the idRelaApuntes
     */
    public long getIdRelaApuntes()
    {
        return idRelaApuntes;
    }

    /**
     * @param idRelaApuntes to set
     */
    public void setIdRelaApuntes(long _idRelaApuntes)
    {
        idRelaApuntes = _idRelaApuntes;
        idRelaApuntesModified = true;
      idRelaApuntesNull = false;
    }

    /**
     * Set to null idRelaApuntes property.
     */
    public void setNullIdRelaApuntes()
    {
        idRelaApuntes = 0L;
        idRelaApuntesModified = true;
        idRelaApuntesNull = true;
    }
  /**
     * Account elements within a column of this table.
     * @param _connection database connection.
     * @param _where condition predicate to sum elements.
     * @return the result of the sum.
     */
    public static double sumIdRelaApuntes(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "ID_RELA_APUNTES");
    }

    /**
     * @return true if idRelaApuntes property have null value,
     * or false in otherwise.
     */
    public boolean isNullIdRelaApuntes()
    {
        return idRelaApuntesNull;
    }

    /**
     * @return the facturable
     */
    public boolean getFacturable()
    {
        return facturable;
    }

    /**
     * @param facturable to set
     */
    public void setFacturable(boolean _facturable)
    {
        facturable = _facturable;
        facturableModified = true;
      facturableNull = false;
    }

    /**
     * Set to null facturable property.
     */
    public void setNullFacturable()
    {
        facturable = false;
        facturableModified = true;
        facturableNull = true;
    }
  /**
     * Account elements within a column of this table.
     * @param _connection database connection.
     * @param _where condition predicate to sum elements.
     * @return the result of the sum.
     */
    public static double sumFacturable(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "FACTURABLE");
    }

    /**
     * @return true if facturable property have null value,
     * or false in otherwise.
     */
    public boolean isNullFacturable()
    {
        return facturableNull;
    }

    /**
     * @return the desComentario
     */
    public String getDesComentario()
    {
      if (desComentario == null)
      {
        return "";
      }
      if (desComentario.equals("null"))
      {
        return "";
      }
        return desComentario;
    }

    /**
     * @param desComentario to set
     */
    public void setDesComentario(String _desComentario)
    {
        desComentario = _desComentario;
        desComentarioModified = true;
        desComentarioNull = desComentario == null;
    }

    /**
     * Set to null desComentario property.
     */
    public void setNullDesComentario()
    {
        desComentario = null;
        desComentarioModified = true;
        desComentarioNull = true;
    }

    /**
     * @return true if desComentario property have null value,
     * or false in otherwise.
     */
    public boolean isNullDesComentario()
    {
        return desComentarioNull;
    }

    /**
     * @return the optimistLock
     */
    public long getOptimistLock()
    {
        return optimistLock;
    }

    /**
     * @param optimistLock to set
     */
    public void setOptimistLock(long _optimistLock)
    {
        optimistLock = _optimistLock;
        optimistLockModified = true;
      optimistLockNull = false;
    }

    /**
     * Set to null optimistLock property.
     */
    public void setNullOptimistLock()
    {
        optimistLock = 0L;
        optimistLockModified = true;
        optimistLockNull = true;
    }
  /**
     * Account elements within a column of this table.
     * @param _connection database connection.
     * @param _where condition predicate to sum elements.
     * @return the result of the sum.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException 
    {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * @return true if optimistLock property have null value,
     * or false in otherwise.
     */
    public boolean isNullOptimistLock()
    {
        return optimistLockNull;
    }

  /**
     * Create a copy of this object with the same values.
     *   @return the new object created with the persistence values.
     */
    public CenopeRelaRelFacturacion copy()
    {
          CenopeRelaRelFacturacion newObj = new CenopeRelaRelFacturacion();
        if (idRelaRelFacturacionNull)
            newObj.setNullIdRelaRelFacturacion();
        else
            newObj.setIdRelaRelFacturacion(this.getIdRelaRelFacturacion());
        if (codUsuActNull)
            newObj.setNullCodUsuAct();
        else
            newObj.setCodUsuAct(this.getCodUsuAct());
        if (fecHoraActNull)
            newObj.setNullFecHoraAct();
        else
            newObj.setFecHoraActExtended(this.getFecHoraAct());
        if (idRelaApuntesNull)
            newObj.setNullIdRelaApuntes();
        else
            newObj.setIdRelaApuntes(this.getIdRelaApuntes());
        if (facturableNull)
            newObj.setNullFacturable();
        else
            newObj.setFacturable(this.getFacturable());
        if (desComentarioNull)
            newObj.setNullDesComentario();
        else
            newObj.setDesComentario(this.getDesComentario());
        if (optimistLockNull)
            newObj.setNullOptimistLock();
        else
            newObj.setOptimistLock(this.getOptimistLock());
          return newObj;
    }

    protected void resetModifiedFlags()
    {
        idRelaRelFacturacionModified = false;
        codUsuActModified = false;
        fecHoraActModified = false;
        idRelaApuntesModified = false;
        facturableModified = false;
        desComentarioModified = false;
        optimistLockModified = false;
    }

  protected void setModifiedFlags()
  {
    idRelaRelFacturacionModified = true;
    codUsuActModified = true;
    fecHoraActModified = true;
    idRelaApuntesModified = true;
    facturableModified = true;
    desComentarioModified = true;
    optimistLockModified = true;
  }
    /**
       * Insert CenopeRelaRelFacturacion in persistent soport, only with the
     * modified columns and the optimist lock.
     * @param _connection Connection with the database.
     * @return true if inserted successfully.
       * @exception SQLException Fired in case of database errors.
       */
    public boolean insert(Connection _connection) throws SQLException
    {
        StringBuffer strColumns = new StringBuffer(119);
        StringBuffer strValues = new StringBuffer(21);
        char cFirstTime = ' ';
        
        if (idRelaRelFacturacionModified)
        {
          strColumns.append(cFirstTime);
          strColumns.append('"');
            strColumns.append("ID_RELA_REL_FACTURACION");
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
        if (fecHoraActModified)
        {
          strColumns.append(cFirstTime);
          strColumns.append('"');
            strColumns.append("FEC_HORA_ACT");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
        }
        if (idRelaApuntesModified)
        {
          strColumns.append(cFirstTime);
          strColumns.append('"');
            strColumns.append("ID_RELA_APUNTES");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
        }
        if (facturableModified)
        {
          strColumns.append(cFirstTime);
          strColumns.append('"');
            strColumns.append("FACTURABLE");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
        }
        if (desComentarioModified)
        {
          strColumns.append(cFirstTime);
          strColumns.append('"');
            strColumns.append("DES_COMENTARIO");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';
        }
        // Optimist Lock version.
          strColumns.append(cFirstTime);
          strColumns.append('"');
          strColumns.append("OPTIMIST_LOCK");
          strColumns.append('"');
          strValues.append(cFirstTime);
          strValues.append('?');
          cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(51+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_RELA_REL_FACTURACION(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");
        PreparedStatement ps = null;
      int iIndex = 1;
        try
        {
            ps = _connection.prepareStatement(strSentence.toString());
            if (idRelaRelFacturacionModified)
            {
                if (idRelaRelFacturacionNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idRelaRelFacturacion);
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
                    ps.setString(iIndex, this.codUsuAct);
                }
                iIndex++;
            }
            if (fecHoraActModified)
            {
                if (fecHoraActNull)
                {
                    ps.setNull(iIndex, java.sql.Types.DATE);
                }
                else
                {
                    ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHoraAct.getTime()));
                }
                iIndex++;
            }
            if (idRelaApuntesModified)
            {
                if (idRelaApuntesNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    ps.setLong(iIndex, this.idRelaApuntes);
                }
                iIndex++;
            }
            if (facturableModified)
            {
                if (facturableNull)
                {
                    ps.setNull(iIndex, java.sql.Types.NUMERIC);
                }
                else
                {
                    if (this.facturable)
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
            if (desComentarioModified)
            {
                if (desComentarioNull)
                {
                    ps.setNull(iIndex, java.sql.Types.VARCHAR);
                }
                else
                {
                    ps.setString(iIndex, this.desComentario);
                }
                iIndex++;
            }
            // Optimist Lock version.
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
       * Insert CenopeRelaRelFacturacion in persistent soport with all its columns.
       * @param _connection Connection with the database.
     * @return true if inserted successfully.
       * @exception SQLException Fired in case of database errors.
       */
    public boolean insertAll(Connection _connection) throws SQLException
    {
        PreparedStatement ps = null;
    int iIndex = 1;
        try
        {
          ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idRelaRelFacturacionNull)
          {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            ps.setLong(iIndex, this.idRelaRelFacturacion);
          }
          iIndex++;

            if (codUsuActNull)
          {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            ps.setString(iIndex, this.codUsuAct);
          }
          iIndex++;

            if (fecHoraActNull)
          {
            ps.setNull(iIndex, java.sql.Types.DATE);
          }
          else
          {
            ps.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHoraAct.getTime()));
          }
          iIndex++;

            if (idRelaApuntesNull)
          {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            ps.setLong(iIndex, this.idRelaApuntes);
          }
          iIndex++;

            if (facturableNull)
          {
            ps.setNull(iIndex, java.sql.Types.NUMERIC);
          }
          else
          {
            ps.setInt(iIndex, this.facturable ? 1 : 0);
          }
          iIndex++;

            if (desComentarioNull)
          {
            ps.setNull(iIndex, java.sql.Types.VARCHAR);
          }
          else
          {
            ps.setString(iIndex, this.desComentario);
          }
          iIndex++;

            // Optimist Lock version.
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
       * Update CenopeRelaRelFacturacion in persistent soport, only the
     * modified columns and the optimist lock.
     * @param _connection Connection with the database.
     * @return true if updated successfully.
       * @exception SQLException Fired in case of database errors.
     * @exception GcgcCorruptedRegisterException Fired in case that no
     * record matched the primary key and optimist lock.
       */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        StringBuffer strSet = new StringBuffer(133);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (idRelaRelFacturacionModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_REL_FACTURACION");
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
        if (fecHoraActModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FEC_HORA_ACT");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idRelaApuntesModified)
        {
            strSet.append(cFirstTime);
            strSet.append("ID_RELA_APUNTES");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (facturableModified)
        {
            strSet.append(cFirstTime);
            strSet.append("FACTURABLE");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (desComentarioModified)
        {
            strSet.append(cFirstTime);
            strSet.append("DES_COMENTARIO");
            strSet.append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        // Optimist Lock version.
        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) // If it is modified some value.
        {
          StringBuffer strSentence = new StringBuffer(91+strSet.length());
            strSentence.append("UPDATE CENOPE_RELA_REL_FACTURACION SET ");
          strSentence.append(strSet);
          strSentence.append(" WHERE ID_RELA_REL_FACTURACION=? AND OPTIMIST_LOCK=?");

          PreparedStatement psUpdate = null;
          int iIndex = 1;
            try
            {
                psUpdate = _connection.prepareStatement(strSentence.toString());
                if (idRelaRelFacturacionModified)
                {
                    if (idRelaRelFacturacionNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idRelaRelFacturacion);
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
                        psUpdate.setString(iIndex, this.codUsuAct);
                    }
                    iIndex++;
                }
                if (fecHoraActModified)
                {
                    if (fecHoraActNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.DATE);
                    }
                    else
                    {
                        psUpdate.setTimestamp(iIndex, new java.sql.Timestamp(this.fecHoraAct.getTime()));
                    }
                    iIndex++;
                }
                if (idRelaApuntesModified)
                {
                    if (idRelaApuntesNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        psUpdate.setLong(iIndex, this.idRelaApuntes);
                    }
                    iIndex++;
                }
                if (facturableModified)
                {
                    if (facturableNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.NUMERIC);
                    }
                    else
                    {
                        if (this.facturable)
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
                if (desComentarioModified)
                {
                    if (desComentarioNull)
                    {
                        psUpdate.setNull(iIndex, java.sql.Types.VARCHAR);
                    }
                    else
                    {
                        psUpdate.setString(iIndex, this.desComentario);
                    }
                    iIndex++;
                }

                // Optimist Lock version.
                if (optimistLock < 99) // 99 is the last value.
                {
                    lNextOptimistLock = optimistLock + 1;
                }
                else
                    {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, this.idRelaRelFacturacion);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                if (psUpdate.executeUpdate() == 0)
                {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_FACTURACION");
                }
            }
            finally
            {
                if (psUpdate != null)
                {
                    psUpdate.close();
                }
            }
            // Optimist Lock version.
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true; // If there was no exception it is correct.
    }

    /**
       * Delete CenopeRelaRelFacturacion from persistent soport.
       * @param _connection Connection with the database.
     * @return true if deleted successfully.
       * @exception SQLException Fired in case of database errors.
     * @exception GcgcCorruptedRegisterException Fired in case that no
     * record matched the primary key and optimist lock.
       */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException
    {
        PreparedStatement ps = null;
    int iIndex = 1;
        try
        {
          ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, this.idRelaRelFacturacion);
              iIndex++;
            // Optimist Lock version.
          ps.setLong(iIndex, this.optimistLock);
            if (ps.executeUpdate() == 0)
          {
            throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_RELA_REL_FACTURACION");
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
       * Retrives a CenopeRelaRelFacturacion by it's primary key.
       * @param _connection Connection with the database.
       * @return the CenopeRelaRelFacturacion asked, or null if it does not exist.
       * @exception SQLException Fired in case of database errors.
       */
    public static CenopeRelaRelFacturacion read(Connection _connection, long _idRelaRelFacturacion) throws SQLException
    {
        CenopeRelaRelFacturacion refCenopeRelaRelFacturacion = new CenopeRelaRelFacturacion();
        PreparedStatement ps = null;
        ResultSet rs = null;
      int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idRelaRelFacturacion);
        iIndex++;

        rs = ps.executeQuery();
        if (rs.next())
        {
            refCenopeRelaRelFacturacion.loadResultSet(rs);
        }
        else
        {
            refCenopeRelaRelFacturacion = null;
        }
        ps.close();
        return refCenopeRelaRelFacturacion;
    }

    /**
       * Fill this object with the results(one row) in the ResultSet parameter.
       * @param _rs result from a SQL query.
       * @exception SQLException Fired in case of database errors.
       */
    public void loadResultSet(ResultSet _rs) throws SQLException
    {
        this.idRelaRelFacturacion = _rs.getLong("ID_RELA_REL_FACTURACION");
        this.idRelaRelFacturacionNull = _rs.wasNull();
        this.codUsuAct = _rs.getString("COD_USU_ACT");
        this.codUsuActNull = _rs.wasNull();
        java.sql.Date tempFecHoraAct = _rs.getDate("FEC_HORA_ACT");
        if (tempFecHoraAct != null)
        {
          this.fecHoraAct = new Date(_rs.getTimestamp("FEC_HORA_ACT").getTime());
        }
        else
        {
          this.fecHoraAct = null;
        }
        this.fecHoraActNull = _rs.wasNull();
        this.idRelaApuntes = _rs.getLong("ID_RELA_APUNTES");
        this.idRelaApuntesNull = _rs.wasNull();
        this.facturable = _rs.getBoolean("FACTURABLE");
        this.facturableNull = _rs.wasNull();
        this.desComentario = _rs.getString("DES_COMENTARIO");
        this.desComentarioNull = _rs.wasNull();
        this.optimistLock = _rs.getLong("OPTIMIST_LOCK");
        this.optimistLockNull = _rs.wasNull();
            resetModifiedFlags();
    }

    /**
       * Search CenopeRelaRelFacturacion objects in persistence.
       * @param _connection Connection to use for database access.
     * @param _where condition predicate to search objects.
     * @param _sort field by which to order the result.
       * @exception SQLException Fired in case of database errors.
       */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException
    {
      String query = "SELECT * FROM CENOPE_RELA_REL_FACTURACION ";

      if(_where!=null && _where.trim().length()>0)
        query+="WHERE "+_where+" ";

    if(_sort != null && _sort.trim().length()>0)
          query+=" ORDER BY "+_sort+" ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      Vector myCenopeRelaRelFacturaciones = new Vector();

            while(ls_rs.next())
            {
              CenopeRelaRelFacturacion myCenopeRelaRelFacturacion = new CenopeRelaRelFacturacion();
              myCenopeRelaRelFacturacion.loadResultSet(ls_rs);
        myCenopeRelaRelFacturaciones.addElement(myCenopeRelaRelFacturacion);
      }

      ls_rs.close();
      myStatement.close();

      return myCenopeRelaRelFacturaciones;
    }

    /**
    * Search CenopeRelaRelFacturacion objects in persistence.
     * @param _connection Connection to use for database access.
     * @param _where condition predicate to search objects.
     * @param _sort field by which to order the result.
    * @see ISQLIterator
    */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException
    {
      String query = "SELECT * FROM CENOPE_RELA_REL_FACTURACION ";

      if(_where!=null && _where.trim().length() > 0)
        query+="WHERE "+_where+" ";

    if(_sort != null && _sort.trim().length() > 0)
          query+=" ORDER BY "+_sort+" ";

      Statement myStatement = _connection.createStatement();
      ResultSet ls_rs = myStatement.executeQuery(query);
      ISQLIterator itCenopeRelaRelFacturaciones = new CenopeRelaRelFacturacion.SQLIterator(ls_rs);

      return itCenopeRelaRelFacturaciones;
    }

  /**
   * Count elements in the table.
   * @param _connection database connection.
   * @param _where condition predicate to count elements.
   * @return the number of element that match with the predicate.
   */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException
    {
    String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_RELA_REL_FACTURACION ";

    if (_where != null && _where.trim().length() > 0)
        query += "WHERE " + _where + " ";


    Statement myStatement = _connection.createStatement();
    ResultSet ls_rs = myStatement.executeQuery(query);

    ls_rs.next();
    long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
    ls_rs.close();
    myStatement.close();
    return ll_recordCount;
    }


/**
 * Account elements within a column of this table.
 * @param _connection database connection.
 * @param _where condition predicate to sum elements.
 * @param _columnName name of the column to sum.
 * @return the result of the sum.
 */
  private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
  {
     String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_RELA_REL_FACTURACION ";
     if(_where != null && _where.trim().length()>0)
          query += "WHERE "+_where+" ";

     Statement myStatement = _connection.createStatement();
     ResultSet ls_rs = myStatement.executeQuery(query);
     double ld_sumatory ;

     ls_rs.next();
     ld_sumatory = ls_rs.getDouble("SUMATORY");
     ls_rs.close();
     myStatement.close();

     return ld_sumatory;
  }


  /**
   * Calculate a function of a column of this table.
   * @param _connection database connection.
   * @param _where condition predicate to filter elements.
   * @param _columnName name of the column.
   * @param _function function.
   * @return the result of the function, or null if there are not coincidences.
   */
  private static Object functionByCriteria(Connection _connection, 
                                          String _where, String _columnName, String _function) throws SQLException 
  {
     String query;
     query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_RELA_REL_FACTURACION ";
     if(_where != null && _where.trim().length()>0)
        query += "WHERE "+_where+" ";

     Statement myStatement = _connection.createStatement();
     ResultSet ls_rs = myStatement.executeQuery(query);
     Object obj_result = null;

     if (ls_rs.next())
     {
         obj_result = ls_rs.getObject("CALCULATION");
         if (obj_result instanceof java.math.BigDecimal)
         {
            obj_result = new Double(((java.math.BigDecimal)obj_result).doubleValue());
         }
         else if (obj_result instanceof java.sql.Timestamp)
         {
            obj_result = new Date(((java.sql.Timestamp)obj_result).getTime());
         }
     }

     ls_rs.close();
     myStatement.close();

     return obj_result;
  }


  /**
   * Get the maximum element of a column.
   * @param _connection database connection.
   * @param _where condition predicate to filter elements.
   * @param _columnName name of the column.
   * @return the maximum element of the column, null if there are not elements coincident
   * with the filter.
   */
  public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
  {
      return functionByCriteria(_connection, _where, _columnName, "MAX");
  }


  /**
   * Get the minimum element of a column.
   * @param _connection database connection.
   * @param _where condition predicate to filter elements.
   * @param _columnName name of the column.
   * @return the minimum element of the column, null if there are not elements coincident
   * with the filter.
   */
  public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException 
  {
      return functionByCriteria(_connection, _where, _columnName, "MIN");
  }


    /**
     * Generate and set the primary key.
     * @param _connection Connection with the database.
     * @exception SQLException Fired in case of database errors.
     */
    public void newId(Connection _connection) throws SQLException
    {
      setIdRelaRelFacturacion(isf.db.SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_RELA_FACTURACION", getClass().getName(), _connection));
    }

    /**
     * Generate and set the primary key.
     * @exception SQLException Fired in case of database errors.
     */
    public void newId() throws SQLException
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
     * Special index class to do not use more memory than one resultset row.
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

        @Override
        public boolean hasNext() throws SQLException
        {
            return ne;
        }

        public Object next() throws SQLException
        {
            CenopeRelaRelFacturacion myCenopeRelaRelFacturacion;

            if (hasNext())
            {
                myCenopeRelaRelFacturacion = new CenopeRelaRelFacturacion();
                myCenopeRelaRelFacturacion.loadResultSet(rs);
                ne = rs.next();
                return myCenopeRelaRelFacturacion;
            }
            else
            {
                throw new java.util.NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException
        {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }



}
