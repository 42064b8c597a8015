package com.cydenex.ocen.operacion.persistence;

import isf.db.Pool;
import isf.db.SequenceGeneratorManager;
import isf.persistence.GcgcCorruptedRegisterException;
import isf.persistence.ISQLIterator;

import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.NoSuchElementException;
import java.util.Vector;

public class CenopeIndispComActi {
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_INDISP_COM_ACTI(ID_INDISP_COM_ACTI,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,COD_ATIV_MINIMA,ID_INDISP_COM_EQUIPO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_INDISP_COM_ACTI WHERE ID_INDISP_COM_ACTI=? AND OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_INDISP_COM_ACTI WHERE ID_INDISP_COM_ACTI=?";

    private long idIndispComActi;
    private boolean idIndispComActiNull = true;
    private boolean idIndispComActiModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private java.sql.Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private java.sql.Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;
    private long codAtivMinima;
    private boolean codAtivMinimaNull = true;
    private boolean codAtivMinimaModified = false;
    private long idIndispComEquipo;
    private boolean idIndispComEquipoNull = true;
    private boolean idIndispComEquipoModified = false;

    ///////////////////
    //ID_INDISP_COM_ACTI
    public long getIdIndispComActi() {
        return idIndispComActi;
    }

    public void setIdIndispComActi(long _idIndispComActi) {
        idIndispComActi = _idIndispComActi;
        idIndispComActiModified = true;
        idIndispComActiNull = false;
    }

    public void setNullIdIndispComActi() {
        idIndispComActi = 0;
        idIndispComActiModified = true;
        idIndispComActiNull = true;
    }

    public static double sumIdIndispComActi(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_INDISP_COM_ACTI");
    }

    public boolean isNullIdIndispComActi() {
        return idIndispComActiNull;
    }

    ///////////////////
    //UPDATE_PROGRAM
    public String getUpdateProgram() {
        if (updateProgram == null) {
            return "";
        } else if (updateProgram.equals("null")) {
            return "";
        } else
            return updateProgram;
    }

    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    ///////////////////
    //UPDATE_USER
    public String getUpdateUser() {
        if (updateUser == null) {
            return "";
        } else if (updateUser.equals("null")) {
            return "";
        } else
            return updateUser;
    }

    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    ///////////////////
    //CREATE_DATE_TS
    public java.sql.Timestamp getCreateDateTs() {
        return createDateTs;
    }

    public void setCreateDateTs(java.sql.Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    
    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    ///////////////////
    //UPDATE_DATE_TS
    public java.sql.Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    public void setUpdateDateTs(java.sql.Timestamp _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    
    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    ///////////////////
    //OPTIMIST_LOCK
    public long getOptimistLock() {
        return optimistLock;
    }

    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    public static double sumOptimistLock(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    ///////////////////
    //COD_ATIV_MINIMA
    public long getCodAtivMinima() {
        return codAtivMinima;
    }

    public void setCodAtivMinima(long _codAtivMinima) {
        codAtivMinima = _codAtivMinima;
        codAtivMinimaModified = true;
        codAtivMinimaNull = false;
    }

    public void setNullCodAtivMinima() {
        codAtivMinima = 0;
        codAtivMinimaModified = true;
        codAtivMinimaNull = true;
    }

    public static double sumCodAtivMinima(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "COD_ATIV_MINIMA");
    }

    public boolean isNullCodAtivMinima() {
        return codAtivMinimaNull;
    }

    ///////////////////
    //ID_INDISP_COM_EQUIPO
    public long getIdIndispComEquipo() {
        return idIndispComEquipo;
    }

    public void setIdIndispComEquipo(long _idIndispComEquipo) {
        idIndispComEquipo = _idIndispComEquipo;
        idIndispComEquipoModified = true;
        idIndispComEquipoNull = false;
    }

    public void setNullIdIndispComEquipo() {
        idIndispComEquipo = 0;
        idIndispComEquipoModified = true;
        idIndispComEquipoNull = true;
    }

    public static double sumIdIndispComEquipo(Connection _connection, String _where) throws java.sql.SQLException {
        return sumByCriteria(_connection, _where, "ID_INDISP_COM_EQUIPO");
    }

    public boolean isNullIdIndispComEquipo() {
        return idIndispComEquipoNull;
    }

    public CenopeIndispComActi() {
    }

    /** Copia los valores que ya existian
     * @return Devuelve un objeto clonado del actual.
     */
    public CenopeIndispComActi copy() {
        CenopeIndispComActi newObj = new CenopeIndispComActi();
        /* idIndispComActi */
        if (idIndispComActiNull) {
            newObj.setNullIdIndispComActi();
        } else {
            newObj.setIdIndispComActi(this.getIdIndispComActi());
        }
        /* updateProgram */
        if (updateProgramNull) {
            newObj.setNullUpdateProgram();
        } else {
            newObj.setUpdateProgram(this.getUpdateProgram());
        }
        /* updateUser */
        if (updateUserNull) {
            newObj.setNullUpdateUser();
        } else {
            newObj.setUpdateUser(this.getUpdateUser());
        }
        /* createDateTs */
        if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            newObj.setCreateDateTs(this.getCreateDateTs());
        }
        /* updateDateTs */
        if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(this.getUpdateDateTs());
        }
        /* optimistLock */
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(this.getOptimistLock());
        }
        /* codAtivMinima */
        if (codAtivMinimaNull) {
            newObj.setNullCodAtivMinima();
        } else {
            newObj.setCodAtivMinima(this.getCodAtivMinima());
        }
        /* idIndispComEquipo */
        if (idIndispComEquipoNull) {
            newObj.setNullIdIndispComEquipo();
        } else {
            newObj.setIdIndispComEquipo(this.getIdIndispComEquipo());
        }
        return newObj;
    }

    protected void resetModifiedFlags() {
        idIndispComActiModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        optimistLockModified = false;
        codAtivMinimaModified = false;
        idIndispComEquipoModified = false;
    }

    protected void setModifiedFlags() {
        idIndispComActiModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        optimistLockModified = true;
        codAtivMinimaModified = true;
        idIndispComEquipoModified = true;
    }

    /** Inserta en la tabla CENOPE_INDISP_COM_ACTI las columnas modificadas y el 'OPTIMIST_LOCK' con valor 1.
     * Los campos modificados que contengan un <I>null</I> se insertan como NULL.
     * @param _connection conexion ya preparada
     * @return boolean que indica el resultado de la consulta
     * @exception java.sql.SQLException lanzada cuando ocurre algun error en la inserción.
     */
    public boolean insert(Connection _connection) throws java.sql.SQLException {
        StringBuffer strColumns = new StringBuffer(143);
        StringBuffer strValues = new StringBuffer(24); //valores+coma
        char cFirstTime = ' ';
        if (idIndispComActiModified) {
      strColumns.append(cFirstTime).append('"').append("ID_INDISP_COM_ACTI").append('"');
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
        if (updateDateTsModified) {
      strColumns.append(cFirstTime).append('"').append("UPDATE_DATE_TS").append('"');
          strValues.append(cFirstTime).append('?');
          cFirstTime = ',';
        }
        if (codAtivMinimaModified) {
      strColumns.append(cFirstTime).append('"').append("COD_ATIV_MINIMA").append('"');
          strValues.append(cFirstTime).append('?');
          cFirstTime = ',';
        }
        if (idIndispComEquipoModified) {
      strColumns.append(cFirstTime).append('"').append("ID_INDISP_COM_EQUIPO").append('"');
          strValues.append(cFirstTime).append('?');
          cFirstTime = ',';
        }
        strColumns.append(cFirstTime).append('"').append("OPTIMIST_LOCK").append('"');
        strValues.append((cFirstTime)).append('?');
        cFirstTime = ',';
        StringBuffer strSentence = new StringBuffer(46+strColumns.length()+strValues.length());
        strSentence.append("INSERT INTO CENOPE_INDISP_COM_ACTI(").append(strColumns).append(") VALUES (").append(strValues).append(")");

        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idIndispComActiModified) {
            if (idIndispComActiNull) {
              ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
              ps.setLong(iIndex,idIndispComActi);
            }
            iIndex++;
            }

            if (updateProgramModified) {
            if (updateProgramNull) {
              ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
              ps.setString(iIndex,updateProgram);
            }
            iIndex++;
            }

            if (updateUserModified) {
            if (updateUserNull) {
              ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
              ps.setString(iIndex,updateUser);
            }
            iIndex++;
            }

            if (createDateTsModified) {
            if (createDateTsNull) {
              ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            } else {
              ps.setTimestamp(iIndex,createDateTs);
            }
            iIndex++;
            }

            if (updateDateTsModified) {
            if (updateDateTsNull) {
              ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            } else {
              ps.setTimestamp(iIndex,updateDateTs);
            }
            iIndex++;
            }

            if (codAtivMinimaModified) {
            if (codAtivMinimaNull) {
              ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
              ps.setLong(iIndex,codAtivMinima);
            }
            iIndex++;
            }

            if (idIndispComEquipoModified) {
            if (idIndispComEquipoNull) {
              ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
              ps.setLong(iIndex,idIndispComEquipo);
            }
            iIndex++;
            }
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /** Inserta todas las columnas de la tabla CENOPE_INDISP_COM_ACTI.
     * Utiliza un SQL pre-generado.
     * @param _connection conexion ya preparada
     * @return boolean que devuelve el resultado de la consulta
     * @exception java.sql.SQLException lanzada cuando ocurre algun error en la inserción.
     * @see #SQL_INSERT_ALL
     */
    public boolean insertAll(Connection _connection) throws java.sql.SQLException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);
            if (idIndispComActiNull) {
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
            ps.setLong(iIndex,idIndispComActi);
            }
            iIndex++;

            if (updateProgramNull) {
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
            ps.setString(iIndex,updateProgram);
            }
            iIndex++;

            if (updateUserNull) {
            ps.setNull(iIndex,java.sql.Types.VARCHAR);
            } else {
            ps.setString(iIndex,updateUser);
            }
            iIndex++;

            if (createDateTsNull) {
            ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            } else {
            ps.setTimestamp(iIndex,new java.sql.Timestamp(createDateTs.getTime()));
            }
            iIndex++;

            if (updateDateTsNull) {
            ps.setNull(iIndex,java.sql.Types.TIMESTAMP);
            } else {
            ps.setTimestamp(iIndex,new java.sql.Timestamp(updateDateTs.getTime()));
            }
            iIndex++;

            if (codAtivMinimaNull) {
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
            ps.setLong(iIndex,codAtivMinima);
            }
            iIndex++;

            if (idIndispComEquipoNull) {
            ps.setNull(iIndex,java.sql.Types.NUMERIC);
            } else {
            ps.setLong(iIndex,idIndispComEquipo);
            }
            iIndex++;
            ps.setLong(iIndex,1L);
            setOptimistLock(1L);
            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        resetModifiedFlags();
        return true;
    }

    /** Actualiza en la tabla las columnas modificadas y el 'OPTIMIST_LOCK'. Si no hay columnas modificadas no se actualiza nada.
     * La fila se elige por la clave primaria y además por el 'OPTIMIST_LOCK'.
     * @param _connection Conexion de la base de datos
     * @return boolean
     * @exception java.sql.SQLException lanza un error en la actualizacion de la fila
     * @exception GcgcCorruptedRegisterException si no se actualiza ninguna fila.
     */
    public boolean update(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        StringBuffer strSet = new StringBuffer(159);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;
        if (idIndispComActiModified) {
            strSet.append(cFirstTime).append("ID_INDISP_COM_ACTI").append("=?");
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

        if (updateDateTsModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codAtivMinimaModified) {
            strSet.append(cFirstTime).append("COD_ATIV_MINIMA").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idIndispComEquipoModified) {
            strSet.append(cFirstTime).append("ID_INDISP_COM_EQUIPO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");
        if (hasColumnToUpdate) {
            //Constuye el update
            StringBuffer strSentence = new StringBuffer(81+strSet.length());
            strSentence.append("UPDATE ").append("CENOPE_INDISP_COM_ACTI").append(" SET ").append(strSet).append(" WHERE ID_INDISP_COM_ACTI=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try{
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idIndispComActiModified) {
                if (idIndispComActiNull) {
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  psUpdate.setLong(iIndex,idIndispComActi);
                }
                iIndex++;
                }

                if (updateProgramModified) {
                if (updateProgramNull) {
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                  psUpdate.setString(iIndex,updateProgram);
                }
                iIndex++;
                }

                if (updateUserModified) {
                if (updateUserNull) {
                  psUpdate.setNull(iIndex,java.sql.Types.VARCHAR);
                } else {
                  psUpdate.setString(iIndex,updateUser);
                }
                iIndex++;
                }

                if (createDateTsModified) {
                if (createDateTsNull) {
                  psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
                } else {
                  psUpdate.setTimestamp(iIndex,createDateTs);
                }
                iIndex++;
                }

                if (updateDateTsModified) {
                if (updateDateTsNull) {
                  psUpdate.setNull(iIndex,java.sql.Types.TIMESTAMP);
                } else {
                  psUpdate.setTimestamp(iIndex,updateDateTs);
                }
                iIndex++;
                }

                if (codAtivMinimaModified) {
                if (codAtivMinimaNull) {
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  psUpdate.setLong(iIndex,codAtivMinima);
                }
                iIndex++;
                }

                if (idIndispComEquipoModified) {
                if (idIndispComEquipoNull) {
                  psUpdate.setNull(iIndex,java.sql.Types.NUMERIC);
                } else {
                  psUpdate.setLong(iIndex,idIndispComEquipo);
                }
                iIndex++;
                }
                if (this.optimistLock < 99) {
                    lNextOptimistLock = this.optimistLock + 1;
                } else {
                    lNextOptimistLock = 1;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;
                psUpdate.setLong(iIndex, idIndispComActi);
                iIndex++;
                psUpdate.setLong(iIndex, this.optimistLock);
                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COM_ACTI");
                }
            } finally {
                if (psUpdate != null) {
                  psUpdate.close();
                }
            }
            setOptimistLock(lNextOptimistLock);
            resetModifiedFlags();
        }
        return true;
    }

    /** Borra la fila que coincida con la clave primaria y el 'OPTIMIST_LOCK' asignados.
     * @param _connection conexion a la base de datos.
     * @return boolean determina el resultado de la operacion.
     * @exception java.sql.SQLException lanza la excepcion si ocurre un error en el acceso a base de datos.
     * @exception GcgcCorruptedRegisterException si el 'OPTIMIST_LOCK' no coincide.
     */
    public boolean delete(Connection _connection) throws java.sql.SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;
        int iIndex = 1;
        try{
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idIndispComActi);
            iIndex++;
            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_INDISP_COM_ACTI");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        setModifiedFlags(); //Lo pone todo a true.
        return true;
    }

    /** Lee la fila de la BD que tenga el indice indicado.
     * @param _connection Conexion de la base de datos.
     * @param _idIndispComActi valor a consultar.
     * @return CenopeIndispComActi objeto que se devuelve con la fila pasada como parámetro, o null si no existe.
     * @exception java.sql.SQLException lanza un error cuando se produce un error en el acceso a base de datos.
     */
    public static CenopeIndispComActi read(Connection _connection, long _idIndispComActi ) throws java.sql.SQLException {
        CenopeIndispComActi refCenopeIndispComActi = new CenopeIndispComActi();
        PreparedStatement ps = null;
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idIndispComActi);
        iIndex++;
        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeIndispComActi.loadResultSet(rs);
        } else {
            refCenopeIndispComActi = null;
        }
        ps.close();
        return refCenopeIndispComActi;
    }

    /** Carga los valores del ResultSet en el objeto CenopeIndispComActi
     * @param _rs conjunto de resultados.
     * @exception java.sql.SQLException lanza un error en el acceso a base de datos.
     */
    public void loadResultSet(ResultSet _rs) throws java.sql.SQLException {
        idIndispComActi = _rs.getLong("ID_INDISP_COM_ACTI");
        idIndispComActiNull = _rs.wasNull();
        updateProgram = _rs.getString("UPDATE_PROGRAM");
        updateProgramNull = _rs.wasNull();
        updateUser = _rs.getString("UPDATE_USER");
        updateUserNull = _rs.wasNull();
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        if (_rs.getTimestamp("UPDATE_DATE_TS") != null) {
            updateDateTs = _rs.getTimestamp("UPDATE_DATE_TS");
        } else {
            updateDateTs = null;
        }
        updateDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        codAtivMinima = _rs.getLong("COD_ATIV_MINIMA");
        codAtivMinimaNull = _rs.wasNull();
        idIndispComEquipo = _rs.getLong("ID_INDISP_COM_EQUIPO");
        idIndispComEquipoNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /** Busca varios registros con una condición de búsqueda y una ordenación.
     * @param _connection conexion a la Base de datos.
     * @param _where condicion de la sentencia.
     * @param _sort ordenacion de los datos.
     * @exception java.sql.SQLException lanza un error en el acceso a base de datos.
     * @return Vector con el objeto CenopeIndispComActi cargado.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws java.sql.SQLException {
        String query = "SELECT * FROM CENOPE_INDISP_COM_ACTI ";
        if (_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Vector myCenopeIndispComActies = new Vector();
        while (ls_rs.next()) {
            CenopeIndispComActi myCenopeIndispComActi = new CenopeIndispComActi();
            myCenopeIndispComActi.loadResultSet(ls_rs);
            myCenopeIndispComActies.addElement(myCenopeIndispComActi);
        }
        ls_rs.close();
        myStatement.close();
        return myCenopeIndispComActies;
    }

    /** Devuelve un iterador que recorre los registros encontrados por la busqueda.
     * @param _connection conexion a la Base de datos.
     * @param _where condicion de la sentencia.
     * @param _sort ordenacion de los datos.
     * @exception java.sql.SQLException lanza un error en el acceso a base de datos.
     * @return Iterator que posee un cursor en el primer registro encontrado por la busqueda.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws java.sql.SQLException{
        String query = "SELECT * FROM CENOPE_INDISP_COM_ACTI ";
        if (_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length()>0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopeIndispComActies = new SQLIterator(ls_rs);
        return itCenopeIndispComActies;
    }

    /** Devuelve el n&ordm; de registros de esta busqueda sin cargar los datos de los registros. <b>Sugerencia</b>: Utilice este metodo para obtener datos sumarios rapidos.
     * @param _connection Conexion a la BD.
     * @param _where Condicion de la sentencia 'Where'.
     * @return long Cantidad de registros que cumplen la condicion.
     * @exception java.sql.SQLException
     */
    public static long countByCriteria(Connection _connection, String _where) throws java.sql.SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_INDISP_COM_ACTI ";
        if (_where != null && _where.trim().length()>0) {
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

    /** Devuelve el funcion SUM de los registros. Maneja la variable <CODE>_where</CODE> igual que el SQL.
     * @param _connection 'Conexion' a la Base de Datos.
     * @param _where Clausula 'Where' de la 'Sentencia'.
     * @param _columnName columna donde se efectuara la exprecion de sumatoria.
     * @return double
     * @exception java.sql.SQLException
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_INDISP_COM_ACTI ";
        if (_where != null && _where.trim().length()>0) {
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

    /** Devuelve la funcion pasada de los registros. Maneja la variables igual que el SQL.
     * @param _connection 'Conexion' a la Base de Datos.
     * @param _where Clausula 'Where' de la 'Sentencia'.
     * @param _columnName columna donde se efectuara la funcion.
     * @param _function 'Set de Funcion' de la expresion SQL.
     * @return valor calculado.
     * @exception java.sql.SQLException
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws java.sql.SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_INDISP_COM_ACTI ";
        if (_where != null && _where.trim().length()>0) {
            query += "WHERE " + _where + " ";
        }

        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof BigDecimal) {
                obj_result = new Double(((BigDecimal)obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new java.sql.Date(((java.sql.Timestamp)obj_result).getTime());
            }
        }
        ls_rs.close();
        myStatement.close();
        return obj_result;
    }

    /** Devuelve la función<module>MAX</module> de los registros. Maneja las variables igual que el SQL.
     * @param _connection 'Conexion' a la Base de Datos.
     * @param _where Cláusula 'Where' de la 'Sentencia'.
     * @param _columnName columna donde se efectuará la exprecion de máximo.
     * @return valor calculado.
     * @exception java.sql.SQLException
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /** Devuelve la función<module>MIN</module> de los registros. Maneja las variables igual que el SQL.
     * @param _connection 'Conexion' a la Base de Datos.
     * @param _where Cláusula 'Where' de la 'Sentencia'.
     * @param _columnName columna donde se efectuará la exprecion de mínimo.
     * @return valor calculado.
     * @exception java.sql.SQLException
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws java.sql.SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /** Obtiene un nuevo valor disponible mediante la secuencia CENOPE_SEQ_INDISP_COM_ACTI.
     * Asigna el nuevo ID al objeto actual.
     * @param _connection 'Conexión' a base de datos.
     * @exception java.sql.SQLException lanza errores en el acceso a base de datos.
     */
    public void newId(Connection _connection) throws java.sql.SQLException {
        this.setIdIndispComActi(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_INDISP_COM_ACTI", this.getClass().getName(), _connection));
    }

    /** Toma una conexión interna para obtener un nuevo ID.
     * Asigna el nuevo ID al objeto actual.
     * @exception java.sql.SQLException lanza errores en el acceso a base de datos.
     */
    public void newId() throws java.sql.SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;

        try {
            conn = refPool.getConnection();
            this.newId(conn);
        } finally {
            if (conn != null) {
                refPool.freeConnection(conn);
            }
        }
    }

    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws java.sql.SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws java.sql.SQLException {
            return ne;
        }

        public Object next() throws java.sql.SQLException {
            if (hasNext()) {
                CenopeIndispComActi myCenopeIndispComActi = new CenopeIndispComActi();
                myCenopeIndispComActi.loadResultSet(rs);
                ne = rs.next();
                return myCenopeIndispComActi;
            } else {
                throw new NoSuchElementException();
            }
        }

        public void close() throws java.sql.SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }
}
