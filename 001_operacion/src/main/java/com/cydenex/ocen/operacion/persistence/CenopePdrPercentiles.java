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

public class CenopePdrPercentiles {
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PDR_PERCENTILES(ID_PDR_PERCENTIL,UPDATE_PROGRAM,UPDATE_USER,CREATE_DATE_TS,UPDATE_DATE_TS,DES_PDR_PERCENTIL,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PDR_PERCENTILES WHERE ID_PDR_PERCENTIL=? AND " + "OPTIMIST_LOCK=?";
    private static final String SQL_READ = "SELECT * FROM CENOPE_PDR_PERCENTILES WHERE ID_PDR_PERCENTIL=?";

    // Columnas del objeto.
    private long idPdrPercentil;
    private boolean idPdrPercentilNull = true;
    private boolean idPdrPercentilModified = false;
    private String updateProgram;
    private boolean updateProgramNull = true;
    private boolean updateProgramModified = false;
    private String updateUser;
    private boolean updateUserNull = true;
    private boolean updateUserModified = false;
    private Timestamp createDateTs;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;
    private Timestamp updateDateTs;
    private boolean updateDateTsNull = true;
    private boolean updateDateTsModified = false;
    private String desPdrPercentil;
    private boolean desPdrPercentilNull = true;
    private boolean desPdrPercentilModified = false;
    private long optimistLock;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    /**
     * Retorna el valor de la columna ID_PDR_PERCENTIL.
     */
    public long getIdPdrPercentil() {
        return idPdrPercentil;
    }

    /**
     * Establece el valor de la columna ID_PDR_PERCENTIL.
     *
     * @param _idPdrPercentil
     *            Nuevo valor de la columna ID_PDR_PERCENTIL.
     */
    public void setIdPdrPercentil(long _idPdrPercentil) {
        idPdrPercentil = _idPdrPercentil;
        idPdrPercentilModified = true;
        idPdrPercentilNull = false;
    }

    /**
     * Establece a <code>null</code> el valor colunna ID_PDR_PERCENTIL.
     */
    public void setNullIdPdrPercentil() {
        idPdrPercentil = 0;
        idPdrPercentilModified = true;
        idPdrPercentilNull = true;
    }

    /**
     * Suma el valor de la columna ID_PDR_PERCENTIL para un filtro dado.
     *
     * @param _connection
     *            Conexion a la base de datos.
     * @param _where
     *            Clausula <code>WHERE</code> a aplicar.
     *
     * @return Suma de la columna ID_PDR_PERCENTIL.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     */
    public static double sumIdPdrPercentil(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_PDR_PERCENTIL");
    }

    /**
     * Determina si la columna ID_PDR_PERCENTIL es nula.
     *
     * @return <code>true</code> si la columna ID_PDR_PERCENTIL es nula,
     * <code>false</code> en caso contrario.
     */
    public boolean isNullIdPdrPercentil() {
        return idPdrPercentilNull;
    }

    /**
     * Retorna el valor de la columna UPDATE_PROGRAM.
     */
    public String getUpdateProgram() {
        if (updateProgram == null) {
            return "";
        }
        if (updateProgram.equals("null")) {
            return "";
        }
        return updateProgram;
    }

    /**
     * Establece el valor de la columna UPDATE_PROGRAM.
     *
     * @param _updateProgram
     *            Nuevo valor de la columna UPDATE_PROGRAM.
     */
    public void setUpdateProgram(String _updateProgram) {
        updateProgram = _updateProgram;
        updateProgramModified = true;
        updateProgramNull = (updateProgram == null);
    }

    /**
     * Establece a <code>null</code> el valor colunna UPDATE_PROGRAM.
     */
    public void setNullUpdateProgram() {
        updateProgram = null;
        updateProgramModified = true;
        updateProgramNull = true;
    }

    /**
     * Determina si la columna UPDATE_PROGRAM es nula.
     *
     * @return <code>true</code> si la columna UPDATE_PROGRAM es nula, <code>false</code>
     *         en caso contrario.
     */
    public boolean isNullUpdateProgram() {
        return updateProgramNull;
    }

    /**
     * Retorna el valor de la columna UPDATE_USER.
     */
    public String getUpdateUser() {
        if (updateUser == null) {
            return "";
        }
        if (updateUser.equals("null")) {
            return "";
        }
        return updateUser;
    }

    /**
     * Establece el valor de la columna UPDATE_USER.
     *
     * @param _updateUser
     *            Nuevo valor de la columna UPDATE_USER.
     */
    public void setUpdateUser(String _updateUser) {
        updateUser = _updateUser;
        updateUserModified = true;
        updateUserNull = (updateUser == null);
    }

    /**
     * Establece a <code>null</code> el valor colunna UPDATE_USER.
     */
    public void setNullUpdateUser() {
        updateUser = null;
        updateUserModified = true;
        updateUserNull = true;
    }

    /**
     * Determina si la columna UPDATE_USER es nula.
     *
     * @return <code>true</code> si la columna UPDATE_USER es nula, <code>false</code> en
     *         caso contrario.
     */
    public boolean isNullUpdateUser() {
        return updateUserNull;
    }

    /**
     * Retorna el valor de la columna CREATE_DATE_TS.
     */
    public Timestamp getCreateDateTs() {
        return createDateTs;
    }

    /**
     * Establece el valor de la columna CREATE_DATE_TS.
     *
     * @param _createDateTs
     *            Nuevo valor de la columna CREATE_DATE_TS.
     */
    public void setCreateDateTs(Timestamp _createDateTs) {
        createDateTs = _createDateTs;
        createDateTsModified = true;
        createDateTsNull = (createDateTs == null);
    }

    /**
     * Establece a <code>null</code> el valor colunna CREATE_DATE_TS.
     */
    public void setNullCreateDateTs() {
        createDateTs = null;
        createDateTsModified = true;
        createDateTsNull = true;
    }

    /**
     * Determina si la columna CREATE_DATE_TS es nula.
     *
     * @return <code>true</code> si la columna CREATE_DATE_TS es nula, <code>false</code>
     *         en caso contrario.
     */
    public boolean isNullCreateDateTs() {
        return createDateTsNull;
    }

    /**
     * Retorna el valor de la columna UPDATE_DATE_TS.
     */
    public Timestamp getUpdateDateTs() {
        return updateDateTs;
    }

    /**
     * Establece el valor de la columna UPDATE_DATE_TS.
     *
     * @param _updateDateTs
     *            Nuevo valor de la columna UPDATE_DATE_TS.
     */
    public void setUpdateDateTs(Timestamp _updateDateTs) {
        updateDateTs = _updateDateTs;
        updateDateTsModified = true;
        updateDateTsNull = (updateDateTs == null);
    }

    /**
     * Establece a <code>null</code> el valor colunna UPDATE_DATE_TS.
     */
    public void setNullUpdateDateTs() {
        updateDateTs = null;
        updateDateTsModified = true;
        updateDateTsNull = true;
    }

    /**
     * Determina si la columna UPDATE_DATE_TS es nula.
     *
     * @return <code>true</code> si la columna UPDATE_DATE_TS es nula, <code>false</code>
     *         en caso contrario.
     */
    public boolean isNullUpdateDateTs() {
        return updateDateTsNull;
    }

    /**
     * Retorna el valor de la columna DES_PDR_PERCENTIL.
     */
    public String getDesPdrPercentil() {
        if (desPdrPercentil == null) {
            return "";
        }
        if (desPdrPercentil.equals("null")) {
            return "";
        }
        return desPdrPercentil;
    }

    /**
     * Establece el valor de la columna DES_PDR_PERCENTIL.
     *
     * @param _desPdrPercentil
     *            Nuevo valor de la columna DES_PDR_PERCENTIL.
     */
    public void setDesPdrPercentil(String _desPdrPercentil) {
        desPdrPercentil = _desPdrPercentil;
        desPdrPercentilModified = true;
        desPdrPercentilNull = (desPdrPercentil == null);
    }

    /**
     * Establece a <code>null</code> el valor colunna DES_PDR_PERCENTIL.
     */
    public void setNullDesPdrPercentil() {
        desPdrPercentil = null;
        desPdrPercentilModified = true;
        desPdrPercentilNull = true;
    }

    /**
     * Determina si la columna DES_PDR_PERCENTIL es nula.
     *
     * @return <code>true</code> si la columna DES_PDR_PERCENTIL es nula, <code>false</code>
     *         en caso contrario.
     */
    public boolean isNullDesPdrPercentil() {
        return desPdrPercentilNull;
    }

    /**
     * Retorna el valor de la columna OPTIMIST_LOCK.
     */
    public long getOptimistLock() {
        return optimistLock;
    }

    /**
     * Establece el valor de la columna OPTIMIST_LOCK.
     *
     * @param _optimistLock
     *            Nuevo valor de la columna OPTIMIST_LOCK.
     */
    public void setOptimistLock(long _optimistLock) {
        optimistLock = _optimistLock;
        optimistLockModified = true;
        optimistLockNull = false;
    }

    /**
     * Establece a <code>null</code> el valor colunna OPTIMIST_LOCK.
     */
    public void setNullOptimistLock() {
        optimistLock = 0;
        optimistLockModified = true;
        optimistLockNull = true;
    }

    /**
     * Suma el valor de la columna OPTIMIST_LOCK para un filtro dado.
     *
     * @param _connection
     *            Conexion a la base de datos.
     * @param _where
     *            Clausula <code>WHERE</code> a aplicar.
     *
     * @return Suma de la columna OPTIMIST_LOCK.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    /**
     * Determina si la columna OPTIMIST_LOCK es nula.
     *
     * @return <code>true</code> si la columna OPTIMIST_LOCK es nula, <code>false</code>
     *         en caso contrario.
     */
    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    /**
     * Crea una copia del objeto.
     *
     * @return Copia del objeto.
     */
    public CenopePdrPercentiles copy() {
        CenopePdrPercentiles newObj = new CenopePdrPercentiles();
        if (idPdrPercentilNull) {
            newObj.setNullIdPdrPercentil();
        } else {
            newObj.setIdPdrPercentil(getIdPdrPercentil());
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
        if (updateDateTsNull) {
            newObj.setNullUpdateDateTs();
        } else {
            newObj.setUpdateDateTs(getUpdateDateTs());
        }
        if (desPdrPercentilNull) {
            newObj.setNullDesPdrPercentil();
        } else {
            newObj.setDesPdrPercentil(getDesPdrPercentil());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        return newObj;
    }

    /**
     * Baja todos los flags de modificaciones.
     */
    protected void resetModifiedFlags() {
        idPdrPercentilModified = false;
        updateProgramModified = false;
        updateUserModified = false;
        createDateTsModified = false;
        updateDateTsModified = false;
        desPdrPercentilModified = false;
        optimistLockModified = false;
    }

    /**
     * Sube todos los flags de modificaciones.
     */
    protected void setModifiedFlags() {
        idPdrPercentilModified = true;
        updateProgramModified = true;
        updateUserModified = true;
        createDateTsModified = true;
        updateDateTsModified = true;
        desPdrPercentilModified = true;
        optimistLockModified = true;
    }

    /**
     * Realiza la insercion del objeto en la BD.
     *
     * @param _connection
     *            Conexion a la base de datos.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     *
     * @return <code>true</code> si la operacion fue exitosa, <code>false</code> en caso
     *         contrario.
     */
    public boolean insert(Connection _connection) throws SQLException {
        int iIndex;
        StringBuffer strColumns = new StringBuffer(8 * 15);

        StringBuffer strValues = new StringBuffer(7 * 3);
        char cFirstTime = ' ';

        if (idPdrPercentilModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("ID_PDR_PERCENTIL");
            strColumns.append('\"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (updateProgramModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_PROGRAM");
            strColumns.append('\"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (updateUserModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_USER");
            strColumns.append('\"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (createDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("CREATE_DATE_TS");
            strColumns.append('\"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (updateDateTsModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("UPDATE_DATE_TS");
            strColumns.append('\"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        if (desPdrPercentilModified) {
            strColumns.append(cFirstTime);
            strColumns.append('\"');
            strColumns.append("DES_PDR_PERCENTIL");
            strColumns.append('\"');

            strValues.append(cFirstTime);
            strValues.append('?');

            cFirstTime = ',';
        }

        strColumns.append(cFirstTime);
        strColumns.append('\"');
        strColumns.append("OPTIMIST_LOCK");
        strColumns.append('\"');

        strValues.append(cFirstTime);
        strValues.append('?');

        cFirstTime = ',';

        StringBuffer strSentence = new StringBuffer(24 + 22 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_PDR_PERCENTILES(");
        strSentence.append(strColumns);
        strSentence.append(") VALUES (");
        strSentence.append(strValues);
        strSentence.append(")");

        PreparedStatement ps = null;

        iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            if (idPdrPercentilModified) {
                if (idPdrPercentilNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idPdrPercentil);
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

            if (updateDateTsModified) {
                if (updateDateTsNull) {
                    ps.setNull(iIndex, Types.TIMESTAMP);
                } else {
                    ps.setTimestamp(iIndex, updateDateTs);
                }

                iIndex++;
            }

            if (desPdrPercentilModified) {
                if (desPdrPercentilNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, desPdrPercentil);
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
     * Realiza la insercion del objeto en la BD insertando todas las columnas.
     *
     * @param _connection
     *            Conexion a la base de datos.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     *
     * @return <code>true</code> si la operacion fue exitosa, <code>false</code> en caso
     *         contrario.
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        int iIndex;
        PreparedStatement ps = null;

        iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            if (idPdrPercentilNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idPdrPercentil);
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

            if (updateDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDateTs.getTime()));
            }

            iIndex++;

            if (desPdrPercentilNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, desPdrPercentil);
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
     * Realiza la actualizacion del objeto en la BD. Si no se produce ninguna
     * modificacion, sale con exito.
     *
     * @param _connection
     *            Conexion a la base de datos.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     * @exception GcgcCorruptedRegisterException
     *                Se intenta modificar un registro cuyo control optimista de
     *                concurrencia indica que ha sido alterado entretanto.
     *
     * @return <code>true</code> si la operacion fue exitosa, <code>false</code> en caso
     *         contrario.
     */
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        int iIndex;
        StringBuffer strSet = new StringBuffer(134);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;
        long lNextOptimistLock = 1;

        if (idPdrPercentilModified) {
            strSet.append(cFirstTime);
            strSet.append("ID_PDR_PERCENTIL");
            strSet.append("=?");

            cFirstTime = ',';

            hasColumnToUpdate = true;
        }

        if (updateProgramModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_PROGRAM");
            strSet.append("=?");

            cFirstTime = ',';

            hasColumnToUpdate = true;
        }

        if (updateUserModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_USER");
            strSet.append("=?");

            cFirstTime = ',';

            hasColumnToUpdate = true;
        }

        if (createDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("CREATE_DATE_TS");
            strSet.append("=?");

            cFirstTime = ',';

            hasColumnToUpdate = true;
        }

        if (updateDateTsModified) {
            strSet.append(cFirstTime);
            strSet.append("UPDATE_DATE_TS");
            strSet.append("=?");

            cFirstTime = ',';

            hasColumnToUpdate = true;
        }

        if (desPdrPercentilModified) {
            strSet.append(cFirstTime);
            strSet.append("DES_PDR_PERCENTIL");
            strSet.append("=?");

            cFirstTime = ',';

            hasColumnToUpdate = true;
        }

        strSet.append(cFirstTime);
        strSet.append("OPTIMIST_LOCK");
        strSet.append("=?");

        if (hasColumnToUpdate) {
            StringBuffer strSentence = new StringBuffer(79 + strSet.length());
            strSentence.append("UPDATE CENOPE_PDR_PERCENTILES SET ");
            strSentence.append(strSet);
            strSentence.append(" WHERE ID_PDR_PERCENTIL=?");
            strSentence.append(" AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;

            iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                if (idPdrPercentilModified) {
                    if (idPdrPercentilNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPdrPercentil);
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

                if (updateDateTsModified) {
                    if (updateDateTsNull) {
                        psUpdate.setNull(iIndex, Types.TIMESTAMP);
                    } else {
                        psUpdate.setTimestamp(iIndex, updateDateTs);
                    }

                    iIndex++;
                }

                if (desPdrPercentilModified) {
                    if (desPdrPercentilNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, desPdrPercentil);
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

                psUpdate.setLong(iIndex, idPdrPercentil);
                iIndex++;

                psUpdate.setLong(iIndex, optimistLock);

                if (psUpdate.executeUpdate() == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_PERCENTILES");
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

    /**
     * Realiza la supresion del objeto en la BD.
     *
     * @param _connection
     *            Conexion a la base de datos.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     * @exception GcgcCorruptedRegisterException
     *                Se intenta eliminar un registro cuyo control optimista de
     *                concurrencia indica que ha sido alterado entretanto.
     *
     * @return <code>true</code> si la operacion fue exitosa, <code>false</code> en caso
     *         contrario.
     */
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        int iIndex;
        PreparedStatement ps = null;

        iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);
            ps.setLong(iIndex, idPdrPercentil);
            iIndex++;

            ps.setLong(iIndex, optimistLock);
            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_PDR_PERCENTILES");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        setModifiedFlags();

        return true;
    }

    /**
     * Realiza la lectuar del objeto de la BD.
     *
     * @param _connection
     *            Conexion a la base de datos.
     * @param _idPdrPercentil
     *            Parametro para el criterio de lectura.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     *
     * @return una referencia al objeto creado.
     */
    public static CenopePdrPercentiles read(Connection _connection, long _idPdrPercentil) throws SQLException {
        CenopePdrPercentiles refCenopePdrPercentiles = new CenopePdrPercentiles();
        PreparedStatement ps = null;
        int iIndex;

        iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idPdrPercentil);
        iIndex++;

        ResultSet rs = ps.executeQuery();
        if (rs.next()) {
            refCenopePdrPercentiles.loadResultSet(rs);
        } else {
            refCenopePdrPercentiles = null;
        }

        ps.close();

        return refCenopePdrPercentiles;
    }

    /**
     * Este metodo carga el objeto con la instancia de <code>ResultSet</code> que se
     * proporciona. Deja todos los flags de modificaciones bajados.
     *
     * @param _rs
     *            Instancia de <code>ResultSet</code> desde la que se obtienen los valores.
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        idPdrPercentil = _rs.getLong("ID_PDR_PERCENTIL");
        idPdrPercentilNull = _rs.wasNull();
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
        desPdrPercentil = _rs.getString("DES_PDR_PERCENTIL");
        desPdrPercentilNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();

        resetModifiedFlags();
    }

    /**
     * Realiza una consulta en la BD que devuelve todas las columnas de
     * CENOPE_PDR_PERCENTILES que cumplan el criterio de filtrado.
     *
     * @param _connection
     *            Conexion a la base de datos.
     * @param _where
     *            Criterio de filtrado (sin la palabra clave WHERE).
     * @param _sort
     *            Criterio de ordenacion (sin la palabra clave ORDER BY).
     *
     * @return Una instancia de <code>Vector</code> que contiene todas las columnas de
     *         todos los registros en CENOPE_PDR_PERCENTILES que cumplan el criterio
     *         de filtrado.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PDR_PERCENTILES ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        Vector myCenopePdrPercentileses = new Vector();
        while (ls_rs.next()) {
            CenopePdrPercentiles myCenopePdrPercentiles = new CenopePdrPercentiles();
            myCenopePdrPercentiles.loadResultSet(ls_rs);
            myCenopePdrPercentileses.addElement(myCenopePdrPercentiles);
        }

        ls_rs.close();
        myStatement.close();
        return myCenopePdrPercentileses;
    }

    /**
     * Realiza una consulta en la BD que devuelve todas las columnas de
     * CENOPE_PDR_PERCENTILES que cumplan el criterio de filtrado.
     *
     * @param _connection
     *            Conexion a la base de datos.
     * @param _where
     *            Criterio de filtrado (sin la palabra clave WHERE).
     * @param _sort
     *            Criterio de ordenacion (sin la palabra clave ORDER BY).
     *
     * @return Un iterador (<code>ISQLIterator</code>) sobre los registros en
     *         CENOPE_PDR_PERCENTILES que cumplan el criterio de filtrado.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_PDR_PERCENTILES ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        ISQLIterator itCenopePdrPercentileses = new SQLIterator(ls_rs);
        return itCenopePdrPercentileses;
    }

    /**
     * Total de registros que cumplen el criterio de filtrado.
     *
     * @param _connection
     *            Conexion a la base de datos.
     * @param _where
     *            Criterio de filtrado (sin la palabra clave WHERE).
     *
     * @return Total de registros que cumple el criterio de filtrado.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PDR_PERCENTILES ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Suma de los registros en una columna numerica.
     *
     * @param _connection
     *            Conexion a la base de datos.
     * @param _where
     *            Criterio de filtrado (sin la palabra clave WHERE).
     * @param _columnName
     *            Nombre de la columna a sumar.
     *
     * @return Suma de la columna.
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_PDR_PERCENTILES ";
        if (_where != null && _where.trim().length() > 0) {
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
     * Aplica una funcion de agregacion SQL a una columna. Los valores decimales se
     * devuelven como <code>Double</code> y las marcas de tiempo como
     * <code>java.sql.Date</code>.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName,
            String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_PDR_PERCENTILES ";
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
     * Valor maximo en la columna.
     *
     * @param _connection
     *            Conexion a la base de datos.
     * @param _where
     *            Criterio de filtrado (sin la palabra clave WHERE).
     * @param _columnName
     *            Nombre de la columna.
     *
     * @return Valor maximo de la columna (objeto <code>java.sql.Date</code> si la
     *         columna es de fecha o tipo <code>java.lang.Double</code> en
     *         cualquier otro caso).
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Valor minimo en la columna.
     *
     * @param _connection
     *            Conexion a la base de datos.
     * @param _where
     *            Criterio de filtrado (sin la palabra clave WHERE).
     * @param _columnName
     *            Nombre de la columna.
     *
     * @return Valor minimo de la columna (objeto <code>java.sql.Date</code> si la
     *         columna es de fecha o tipo <code>java.lang.Double</code> en
     *         cualquier otro caso).
     *
     * @exception SQLException
     *                Error al tratar con la interface JDBC.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    //La clave primaria del objeto es autogenerada y aún no tiene
    //valor, lo que no permite su identificación.
    //Invoque a este método para obtener un nuevo valor de esta clave.
    public void newId(Connection _connection) throws SQLException {
        setIdPdrPercentil(
                (SequenceGeneratorManager.getInstance()).getDefaultGenerator().getSequence("CENOPE_SEQ_PDR_PERCENTILES",
                        getClass().getName(), _connection));

    }

    public void newId() throws SQLException {
        Pool refPool = Pool.getInstance();
        Connection conn = null;
        try {
            conn = refPool.getConnection();
            newId(conn);
        } finally {
            if (conn != null)
                refPool.freeConnection(conn);
        }
    }

    ////////////////////////////////////////////////////////////////////////
    // Clases internas
    ////////////////////////////////////////////////////////////////////////

    /**
     * Iterador de consulta
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            this.rs = _rs;
            this.ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePdrPercentiles myCenopePdrPercentiles = new CenopePdrPercentiles();
                myCenopePdrPercentiles.loadResultSet(rs);
                ne = rs.next();
                return myCenopePdrPercentiles;
            }

            throw new NoSuchElementException();
        }

        public void close() throws SQLException {
            Statement st = this.rs.getStatement();
            this.rs.close();
            st.close();
        }
    }

}
