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
import java.sql.Types;
import java.util.NoSuchElementException;
import java.util.Vector;

/**
 * Clase de persistencia con los mĂ©todos bĂ sicos para la tabla "CENOPE_VERTI_DEGE". Esta clase la genera automĂ¡ticamente el GCGC, por lo
 * no deberĂ­a modificarse.
 * 
 */
@SuppressWarnings("all")
public class CenopeVertiDege {

    // ************************************************************************************
    // Consultas SQL de la clase de datos.
    // ************************************************************************************
    private final static String SQL_INSERT_ALL = "INSERT INTO CENOPE_VERTI_DEGE(ID_VERTI_DEGE,CREATE_PROGRAM,CREATE_USER,CREATE_DATE_TS,ID_VERTIDO,ID_DEGE_DESCARGO,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?)";
    private final static String SQL_DELETE = "DELETE FROM CENOPE_VERTI_DEGE WHERE ID_VERTI_DEGE=? AND OPTIMIST_LOCK=?";
    private final static String SQL_READ = "SELECT * FROM CENOPE_VERTI_DEGE WHERE ID_VERTI_DEGE=?";

    // ************************************************************************************
    // Atributos de la clase de datos.
    // En las variables booleanas
    // con terminaci&oacute;n "Modified" se indica que la columna ha sido
    // modificada o
    // no (por defecto estar&aacute;n puestas a false y se ponen a true cuando
    // se llama a
    // cualquier m&eacute;todo &quot;set&quot;).
    // En el resto de variables booleanas se indica si el valor de la columna es
    // o no NULL.
    // ************************************************************************************
    private long idVertiDege = 0L;
    private boolean idVertiDegeNull = true;
    private boolean idVertiDegeModified = false;

    private String createProgram = null;
    private boolean createProgramNull = true;
    private boolean createProgramModified = false;

    private String createUser = null;
    private boolean createUserNull = true;
    private boolean createUserModified = false;

    private java.sql.Timestamp createDateTs = null;
    private boolean createDateTsNull = true;
    private boolean createDateTsModified = false;

    private long optimistLock = 0L;
    private boolean optimistLockNull = true;
    private boolean optimistLockModified = false;

    private long idVertido = 0L;
    private boolean idVertidoNull = true;
    private boolean idVertidoModified = false;

    private long idDegeDescargo = 0L;
    private boolean idDegeDescargoNull = true;
    private boolean idDegeDescargoModified = false;

    // ************************************************************************************
    // Getters y setters
    // ************************************************************************************
    public long getIdVertiDege() {
        return idVertiDege;
    }

    public void setIdVertiDege(long _idVertiDege) {
        idVertiDege = _idVertiDege;

        idVertiDegeModified = true;
        idVertiDegeNull = false;
    }

    public void setNullIdVertiDege() {
        idVertiDege = 0;

        idVertiDegeModified = true;
        idVertiDegeNull = true;
    }

    /**
     * Calcula la suma de la columna "ID_VERTI_DEGE" para los registros definidos por el criterio "where".
     * 
     * @param _connection
     *            La conexiĂ³n a la base de datos.
     * @param _where
     *            El criterio de filtrado.
     * @return La suma.
     * @throws SQLException
     *             Si hay error en la base de datos.
     */
    public static double sumIdVertiDege(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_VERTI_DEGE");
    }

    public boolean isNullIdVertiDege() {
        return idVertiDegeNull;
    }

    public String getCreateProgram() {
        if (createProgram == null) {
            return "";
        } else if (createProgram.equals("null")) {
            return "";
        }
        return createProgram;
    }

    public void setCreateProgram(String _createProgram) {
        this.createProgram = _createProgram;

        createProgramModified = true;
        createProgramNull = (createProgram == null);
    }

    public void setNullCreateProgram() {
        createProgram = null;

        createProgramModified = true;
        createProgramNull = true;
    }

    public boolean isNullCreateProgram() {
        return createProgramNull;
    }

    public String getCreateUser() {
        if (createUser == null) {
            return "";
        } else if (createUser.equals("null")) {
            return "";
        }
        return createUser;
    }

    public void setCreateUser(String _createUser) {
        this.createUser = _createUser;

        createUserModified = true;
        createUserNull = (createUser == null);
    }

    public void setNullCreateUser() {
        createUser = null;

        createUserModified = true;
        createUserNull = true;
    }

    public boolean isNullCreateUser() {
        return createUserNull;
    }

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

    /**
     * Calcula la suma de la columna "OPTIMIST_LOCK" para los registros definidos por el criterio "where".
     * 
     * @param _connection
     *            La conexiĂ³n a la base de datos.
     * @param _where
     *            El criterio de filtrado.
     * @return La suma.
     * @throws SQLException
     *             Si hay error en la base de datos.
     */
    public static double sumOptimistLock(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "OPTIMIST_LOCK");
    }

    public boolean isNullOptimistLock() {
        return optimistLockNull;
    }

    public long getIdVertido() {
        return idVertido;
    }

    public void setIdVertido(long _idVertido) {
        idVertido = _idVertido;

        idVertidoModified = true;
        idVertidoNull = false;
    }

    public void setNullIdVertido() {
        idVertido = 0;

        idVertidoModified = true;
        idVertidoNull = true;
    }

    /**
     * Calcula la suma de la columna "ID_VERTIDO" para los registros definidos por el criterio "where".
     * 
     * @param _connection
     *            La conexiĂ³n a la base de datos.
     * @param _where
     *            El criterio de filtrado.
     * @return La suma.
     * @throws SQLException
     *             Si hay error en la base de datos.
     */
    public static double sumIdVertido(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_VERTIDO");
    }

    public boolean isNullIdVertido() {
        return idVertidoNull;
    }

    public long getIdDegeDescargo() {
        return idDegeDescargo;
    }

    public void setIdDegeDescargo(long _idDegeDescargo) {
        idDegeDescargo = _idDegeDescargo;

        idDegeDescargoModified = true;
        idDegeDescargoNull = false;
    }

    public void setNullIdDegeDescargo() {
        idDegeDescargo = 0;

        idDegeDescargoModified = true;
        idDegeDescargoNull = true;
    }

    /**
     * Calcula la suma de la columna "ID_DEGE_DESCARGO" para los registros definidos por el criterio "where".
     * 
     * @param _connection
     *            La conexiĂ³n a la base de datos.
     * @param _where
     *            El criterio de filtrado.
     * @return La suma.
     * @throws SQLException
     *             Si hay error en la base de datos.
     */
    public static double sumIdDegeDescargo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_DEGE_DESCARGO");
    }

    public boolean isNullIdDegeDescargo() {
        return idDegeDescargoNull;
    }

    // ************************************************************************************
    // M&eacute;todo para copiar.
    // ************************************************************************************
    /**
     * Copia el objeto, incluyendo en el clon los campos que ahora mismo sean nulos, por lo que no es seguro comparar este objeto con
     * el registro de la base de datos con el que est&aacute; enlazado.
     * 
     * @return El clon del objeto.
     */
    public CenopeVertiDege copy() {
        CenopeVertiDege newObj = new CenopeVertiDege();

        // Ahora se copian todas las columnas. Se controla si contienen o no
        // NULL
        if (idVertiDegeNull) {
            newObj.setNullIdVertiDege();
        } else {
            newObj.setIdVertiDege(getIdVertiDege());
        }
        if (createProgramNull) {
            newObj.setNullCreateProgram();
        } else {
            newObj.setCreateProgram(getCreateProgram());
        }
        if (createUserNull) {
            newObj.setNullCreateUser();
        } else {
            newObj.setCreateUser(getCreateUser());
        }
        if (createDateTsNull) {
            newObj.setNullCreateDateTs();
        } else {
            newObj.setCreateDateTs(getCreateDateTs());
        }
        if (optimistLockNull) {
            newObj.setNullOptimistLock();
        } else {
            newObj.setOptimistLock(getOptimistLock());
        }
        if (idVertidoNull) {
            newObj.setNullIdVertido();
        } else {
            newObj.setIdVertido(getIdVertido());
        }
        if (idDegeDescargoNull) {
            newObj.setNullIdDegeDescargo();
        } else {
            newObj.setIdDegeDescargo(getIdDegeDescargo());
        }

        return newObj;
    }

    // ************************************************************************************
    // M&eacute;todos para marcar si las columnas han sido modificadas o no.
    // ************************************************************************************
    protected void resetModifiedFlags() {
        idVertiDegeModified = false;
        createProgramModified = false;
        createUserModified = false;
        createDateTsModified = false;
        optimistLockModified = false;
        idVertidoModified = false;
        idDegeDescargoModified = false;
    }

    protected void setModifiedFlags() {
        idVertiDegeModified = true;
        createProgramModified = true;
        createUserModified = true;
        createDateTsModified = true;
        optimistLockModified = true;
        idVertidoModified = true;
        idDegeDescargoModified = true;
    }

    // ************************************************************************************
    // Inserta en la BD los cambios del objeto. La conexi&oacute;n debe estar
    // abierta. El valor del optimistLock lo pone a 1 en el objeto y en la
    // base de datos.
    // Cuando se llama al m&eacute;todo se cierra el statement utilizado.
    // ************************************************************************************
    public boolean insert(Connection _connection) throws SQLException {
        // Creo la lista de columnas y valores de la SQL
        StringBuffer strColumns = new StringBuffer(7 * 16);
        StringBuffer strValues = new StringBuffer(7 * 3);
        char cFirstTime = ' ';

        if (idVertiDegeModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_VERTI_DEGE").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (createProgramModified) {
            strColumns.append(cFirstTime).append('\"').append("CREATE_PROGRAM").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (createUserModified) {
            strColumns.append(cFirstTime).append('\"').append("CREATE_USER").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (createDateTsModified) {
            strColumns.append(cFirstTime).append('\"').append("CREATE_DATE_TS").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idVertidoModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_VERTIDO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        if (idDegeDescargoModified) {
            strColumns.append(cFirstTime).append('\"').append("ID_DEGE_DESCARGO").append('\"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }
        // El OPTIMIST_LOCK siempre tiene que ser pasado
        strColumns.append(cFirstTime).append('\"').append("OPTIMIST_LOCK").append('\"');
        strValues.append(cFirstTime).append('?');
        cFirstTime = ',';

        // Construyo la SQL
        StringBuffer strSentence = new StringBuffer(41 + strColumns.length() + strValues.length());
        strSentence.append("INSERT INTO CENOPE_VERTI_DEGE(").append(strColumns).append(") VALUES (").append(strValues).append(")");

        // Preparo el statement
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(strSentence.toString());

            // Pongo las columnas que estén marcadas como que han sido
            // modificadas.
            if (idVertiDegeModified) {
                if (idVertiDegeNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idVertiDege);
                }
                iIndex++;
            }
            if (createProgramModified) {
                if (createProgramNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, createProgram);
                }
                iIndex++;
            }
            if (createUserModified) {
                if (createUserNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, createUser);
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
            if (idVertidoModified) {
                if (idVertidoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idVertido);
                }
                iIndex++;
            }
            if (idDegeDescargoModified) {
                if (idDegeDescargoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idDegeDescargo);
                }
                iIndex++;
            }
            // La columna "OPTIMIST_LOCK" siempre hay que pasarla
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L); // Pongo el valor actualizado en el objeto

            // Ejecuto la SQL
            ps.executeUpdate();
        } finally {
            // Libero el statement
            if (ps != null) {
                ps.close();
            }
        }

        // Marco que todos los campos han sido guardados
        resetModifiedFlags();

        return true;
    }

    // ************************************************************************************
    // Inserta en la BD todos los datos del objeto. La conexi&oacute;n debe estar
    // abierta. El valor del optimistLock lo pone a 1 en la base de datos y en
    // el objeto.
    // Cuando se llama al m&eacute;todo se cierra el statement utilizado.
    // ************************************************************************************
    public boolean insertAll(Connection _connection) throws SQLException {
        // Preparo el statement
        PreparedStatement ps = null;
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            // Pongo todas las columnas
            if (idVertiDegeNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idVertiDege);
            }
            iIndex++;
            if (createProgramNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, createProgram);
            }
            iIndex++;
            if (createUserNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, createUser);
            }
            iIndex++;
            if (createDateTsNull) {
                ps.setNull(iIndex, Types.TIMESTAMP);
            } else {
                ps.setTimestamp(iIndex, new java.sql.Timestamp(createDateTs.getTime()));
            }
            iIndex++;
            if (idVertidoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idVertido);
            }
            iIndex++;
            if (idDegeDescargoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idDegeDescargo);
            }
            iIndex++;
            // La columna "OPTIMIST_LOCK" siempre hay que pasarla
            ps.setLong(iIndex, 1L);
            setOptimistLock(1L); // Pongo el valor actualizado en el objeto

            // Ejecuto la SQL
            ps.executeUpdate();
        } finally {
            // Libero el statement
            if (ps != null) {
                ps.close();
            }
        }

        // Marco que todos los campos han sido guardados
        resetModifiedFlags();

        return true;
    }

    // ************************************************************************************
    // Actualiza en la BD los cambios del objeto. La conexi&oacute;n debe
    // estar abierta.
    // El objeto actualiza el campo OPTIMIST_LOCK autom&aacute;ticamente
    // (vuelve a 1 tras llegar a 99).
    // No se actualiza el campo si en ella no se ha pasado un valor.
    // Si al actualizar no se ve que se haya actualizado ninguna fila,
    // entonces es porque el registro ha sido modificado desde que se
    // recuper&oacute;. En ese caso se lanza una
    // GcgcCorruptedRegisterException.
    // ************************************************************************************
    public boolean update(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        // Creo la parte SET de la sentencia SQL
        StringBuffer strSet = new StringBuffer(7 * 18);
        boolean hasColumnToUpdate = false;
        char cFirstTime = ' ';
        long lNextOptimistLock = 1L;

        if (idVertiDegeModified) {
            strSet.append(cFirstTime).append("ID_VERTI_DEGE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createProgramModified) {
            strSet.append(cFirstTime).append("CREATE_PROGRAM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createUserModified) {
            strSet.append(cFirstTime).append("CREATE_USER").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (createDateTsModified) {
            strSet.append(cFirstTime).append("CREATE_DATE_TS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idVertidoModified) {
            strSet.append(cFirstTime).append("ID_VERTIDO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        if (idDegeDescargoModified) {
            strSet.append(cFirstTime).append("ID_DEGE_DESCARGO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }
        strSet.append(cFirstTime).append("OPTIMIST_LOCK").append("=?");

        // Si hay alguna columna a actualizar ejecuto la SQL
        if (hasColumnToUpdate) {
            // Construyo la SQL
            StringBuffer strSentence = new StringBuffer(37 + 34 + strSet.length());
            strSentence.append("UPDATE CENOPE_VERTI_DEGE SET ").append(strSet).append(" WHERE ID_VERTI_DEGE=? AND OPTIMIST_LOCK=?");

            PreparedStatement psUpdate = null;
            int iIndex = 1;
            try {
                psUpdate = _connection.prepareStatement(strSentence.toString());

                // Pongo todas las columnas a ser actualizadas.
                if (idVertiDegeModified) {
                    if (idVertiDegeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idVertiDege);
                    }
                    iIndex++;
                }
                if (createProgramModified) {
                    if (createProgramNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, createProgram);
                    }
                    iIndex++;
                }
                if (createUserModified) {
                    if (createUserNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, createUser);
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
                if (idVertidoModified) {
                    if (idVertidoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idVertido);
                    }
                    iIndex++;
                }
                if (idDegeDescargoModified) {
                    if (idDegeDescargoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idDegeDescargo);
                    }
                    iIndex++;
                }
                // La columna "OPTIMIST_LOCK" siempre hay que pasarla
                if (optimistLock < 99) {
                    lNextOptimistLock = optimistLock + 1;
                } else {
                    lNextOptimistLock = 1L;
                }
                psUpdate.setLong(iIndex, lNextOptimistLock);
                iIndex++;

                // Hay que pasar los valores de la clave primaria y de su
                // OPTIMIST_LOCK en el WHERE para que el UPDATE encuentre
                // el registro
                psUpdate.setLong(iIndex, idVertiDege);
                iIndex++;
                psUpdate.setLong(iIndex, optimistLock);

                // Ejecuto el UPDATE y controlo si ha modificado los datos o no
                int noRows = psUpdate.executeUpdate();
                if (noRows == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_DEGE");
                }
            } finally {
                // Libero el statement
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }

            // Como la actualizaci&oacute;n ha sido realizada, actualizo el
            // valor del OPTIMIST_LOCK en el objeto
            setOptimistLock(lNextOptimistLock);

            // Marco que todos los campos han sido guardados, ya que el
            // campo "optimistLock" tambi&eacute;n estar&aacute; marcado al ser
            // actualizado el valor por el m&eacute;todo "setOptimistLock()"
            resetModifiedFlags();
        }

        return true;
    }

    // ************************************************************************************
    // Borra en la BD el objeto. La conexi&oacute;n debe estar abierta.
    // Cuando se llama al m&eacute;todo se cierra el statement utilizado.
    // ************************************************************************************
    public boolean delete(Connection _connection) throws SQLException, GcgcCorruptedRegisterException {
        PreparedStatement ps = null;

        // Preparo el statement
        int iIndex = 1;
        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            // Pongo la clave primaria y el OPTIMIST_LOCK del registro a borrar
            ps.setLong(iIndex, idVertiDege);
            iIndex++;
            ps.setLong(iIndex, optimistLock);

            // Ejecuto el DELETE y controlo si ha borrado los datos o no
            int noRows = ps.executeUpdate();
            if (noRows == 0) {
                throw new GcgcCorruptedRegisterException("No rows updated in table CENOPE_VERTI_DEGE");
            }
        } finally {
            // Libero el statement
            if (ps != null) {
                ps.close();
            }
        }

        // Pongo todas las columnas como que han sido modificadas
        setModifiedFlags();

        return true;
    }

    // ************************************************************************************
    // Recupera el objeto. La conexi&oacute;n debe estar abierta. Los
    // par&aacute;metros sirven para generar las sentencia WHERE de la SQL.
    // No se pone un l&iacute;mite de objetos recuperados, ya que al ser un
    // objeto recuperado directamente por su clave primaria nunca hay m&aacute;s
    // de un registro.
    // Cuando se llama al m&eacute;todo se cierra el statement utilizado.
    // ************************************************************************************
    /**
     * Lee un registro de la tabla CENOPE_VERTI_DEGE.
     * 
     * @param _connection
     *            Conexion activa de base de datos.
     * @return El registro recuperado.
     * @throws SQLException
     *             Si hay error en la base de datos.
     */
    public static CenopeVertiDege read(Connection _connection, long _idVertiDege) throws SQLException {
        CenopeVertiDege refCenopeVertiDege = new CenopeVertiDege();
        PreparedStatement ps = null;
        ResultSet rs = null;

        // Preparo la sentencia y asigno el valor de las claves
        int iIndex = 1;
        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _idVertiDege);
        iIndex++;

        // Ejecuto la consulta y recupero el objeto
        rs = ps.executeQuery();
        if (rs.next()) {
            refCenopeVertiDege.loadResultSet(rs);
        } else {
            refCenopeVertiDege = null;
        }

        // Cierro el statement
        ps.close();

        return refCenopeVertiDege; // devuelvo el objeto recuperado
    }

    // ************************************************************************************
    // Carga las columnas desde el ResultSet
    // ************************************************************************************
    /**
     * Carga un objeto a partir de un ResultSet.
     * 
     * @param _rs
     *            El ResultSet de la consulta sobre la base de datos.
     * @throws SQLException
     *             Si hay errores en la base de datos.
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {

        // **************************************************************************
        // Leo los valores del ResultSet
        // **************************************************************************
        idVertiDege = _rs.getLong("ID_VERTI_DEGE");
        idVertiDegeNull = _rs.wasNull();
        createProgram = _rs.getString("CREATE_PROGRAM");
        createProgramNull = _rs.wasNull();
        createUser = _rs.getString("CREATE_USER");
        createUserNull = _rs.wasNull();
        if (_rs.getTimestamp("CREATE_DATE_TS") != null) {
            createDateTs = _rs.getTimestamp("CREATE_DATE_TS");
        } else {
            createDateTs = null;
        }
        createDateTsNull = _rs.wasNull();
        optimistLock = _rs.getLong("OPTIMIST_LOCK");
        optimistLockNull = _rs.wasNull();
        idVertido = _rs.getLong("ID_VERTIDO");
        idVertidoNull = _rs.wasNull();
        idDegeDescargo = _rs.getLong("ID_DEGE_DESCARGO");
        idDegeDescargoNull = _rs.wasNull();

        // Marco que todos los campos han sido guardados
        resetModifiedFlags();

    } // loadResultSet

    // ************************************************************************************
    // Recupera un vector con los objetos segun los criterios indicados
    // La conexiĂ³n debe estar establecida.
    // ************************************************************************************
    /**
     * Recupera los objetos de la tabla CENOPE_VERTI_DEGE de acerdo con los criterios de bĂºsqueda.
     * 
     * @param _connection
     *            Conex iĂ³n activa a la BD.
     * @param _where
     *            CondiciĂ³n de bĂºsqueda (sin la palabra "WHERE"). El valor "null" indica que no hay condiciĂ³n de bĂºsqueda.
     * @param _sort
     *            Ordenaci&oacute;n (sin la palabra "ORDER BY"). El valor "null" indica que no hay orden establecido.
     * @return Vector con los objetos recuperados.
     * @throws SQLException
     *             Si hay error en la base de datos.
     */
    public static Vector search(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_VERTI_DEGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        // Ejecuto la SQL
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Cargo el vector con los registros recuperados
        Vector myCenopeVertiDegees = new Vector();
        while (ls_rs.next()) {
            CenopeVertiDege myCenopeVertiDege = new CenopeVertiDege();
            myCenopeVertiDege.loadResultSet(ls_rs);
            myCenopeVertiDegees.addElement(myCenopeVertiDege);
        }

        // Cierro el ResultSet y el Statement para liberar memoria.
        ls_rs.close();
        myStatement.close();

        // Devuelvo el vector
        return myCenopeVertiDegees;
    } // search

    // ************************************************************************************
    // Recupera un iterador con los datos
    // La conexi&oacute;n debe estar establecida.
    // ************************************************************************************
    /**
     * Devuelve un "ISQLIterator" con los registros de la tabla "CENOPE_VERTI_DEGE" que cumplen el criterio "where".
     * 
     * @param _connection
     *            Conexi&oacute; activa a la BD.
     * @param _where
     *            condici&oacute;n de b&uacute;squeda (sin la palabra "WHERE"). El valor "null" indica que no hay condici&oacute;n de
     *            b&uacute;squeda.
     * @param _sort
     *            Ordenaci&oacute;n (sin la palabra "ORDER BY"). El valor "null" indica que no hay orden establecido.
     * @return El iterador.
     * @throws SQLException
     *             Si hay error en la base de datos.
     */
    public static ISQLIterator searchIterator(Connection _connection, String _where, String _sort) throws SQLException {
        String query = "SELECT * FROM CENOPE_VERTI_DEGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }
        if (_sort != null && _sort.trim().length() > 0) {
            query += " ORDER BY " + _sort + " ";
        }

        // Ejecuto la SQL
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Creo el iterador sobre el ResultSet
        ISQLIterator itCenopeVertiDegees = new SQLIterator(ls_rs);
        return itCenopeVertiDegees;
    } // searchIterator

    /**
     * Cuenta el n&uacute;mero de registros que cumplen un criterio.
     * 
     * @param _connection
     *            La conexi&oacuten con la base de datos.
     * @param _where
     *            La condici&oacute;n de filtrado.
     * @return El n&uacute;mero de registros que cumplen el criterio.
     * @throws SQLException
     *             Si hay error en la consulta.
     */
    public static long countByCriteria(Connection _connection, String _where) throws SQLException {
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_VERTI_DEGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        // Ejecuto la SQL
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Recupero el resultado
        ls_rs.next();
        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");

        // Cierro el ResultSet y el Statement para liberar memoria.
        ls_rs.close();
        myStatement.close();

        // Devuelvo el contador.
        return ll_recordCount;
    } // countByCriteria

    /**
     * Suma los <code>double</code> de una columna para un criterio.
     * 
     * @param _connection
     *            La conexi&oacuten con la base de datos.
     * @param _where
     *            La condici&oacute;n de filtrado.
     * @param _columnName
     *            El nombre de la columna.
     * @return La suma.
     * @throws SQLException
     *             Si hay error en la consulta.
     */
    private static double sumByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        String query = "SELECT SUM(" + _columnName + ") AS SUMATORY FROM CENOPE_VERTI_DEGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        // Ejecuto la SQL
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Recupero el resultado
        ls_rs.next();
        double ld_sumatory = ls_rs.getDouble("SUMATORY");

        // Cierro el ResultSet y el Statement para liberar memoria.
        ls_rs.close();
        myStatement.close();

        // Devuelvo la suma.
        return ld_sumatory;
    } // sumByCriteria

    /**
     * Ejecuta una función de agregación sobre una columna para un criterio.
     * 
     * @param _connection
     *            La conexi&oacute;n con la base de datos.
     * @param _where
     *            La condici&oacute;n de filtrado.
     * @param _columnName
     *            El nombre de la columna.
     * @param _function
     *            La función a ejecutar.
     * @return El resultado, en el tipo de dato apropiado.
     * @throws SQLException
     *             Si hay error en la consulta.
     */
    private static Object functionByCriteria(Connection _connection, String _where, String _columnName, String _function) throws SQLException {
        String query = "SELECT " + _function + "(" + _columnName + ") AS CALCULATION FROM CENOPE_VERTI_DEGE ";
        if (_where != null && _where.trim().length() > 0) {
            query += "WHERE " + _where + " ";
        }

        // Ejecuto la SQL
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        // Recupero el resultado en el tipo de dato correcto.
        Object obj_result = null;
        if (ls_rs.next()) {
            obj_result = ls_rs.getObject("CALCULATION");
            if (obj_result instanceof java.math.BigDecimal) {
                obj_result = new java.lang.Double(((BigDecimal) obj_result).doubleValue());
            } else if (obj_result instanceof java.sql.Timestamp) {
                obj_result = new Date(((java.sql.Timestamp) obj_result).getTime());
            }
        }

        // Cierro el ResultSet y el Statement para liberar memoria.
        ls_rs.close();
        myStatement.close();

        // Devuelvo el resultado.
        return obj_result;
    } // functionByCriteria

    /**
     * Devuelve el mayor valor para la columna para un criterio.
     * 
     * @param _connection
     *            La conexi&oacute;n con la base de datos.
     * @param _where
     *            La condici&oacute;n de filtrado.
     * @param _columnName
     *            El nombre de la columna.
     * @return El mayor valor, en el tipo de dato apropiado.
     * @throws SQLException
     *             Si hay error en la consulta.
     */
    public static Object maxByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    } // maxByCriteria

    /**
     * Devuelve el menor valor para la columna para un criterio.
     * 
     * @param _connection
     *            La conexi&oacute;n con la base de datos.
     * @param _where
     *            La condici&oacute;n de filtrado.
     * @param _columnName
     *            El nombre de la columna.
     * @return El menor valor, en el tipo de dato apropiado.
     * @throws SQLException
     *             Si hay error en la consulta.
     */
    public static Object minByCriteria(Connection _connection, String _where, String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    } // minByCriteria

    // ************************************************************************************
    // Obtiene un Id nuevo para la tabla.
    // ************************************************************************************
    /**
     * Asigna un identificador nuevo al objeto.
     * 
     * @param _connection
     *            La conexi&oacute;n con la base de datos.
     * @throws SQLException
     *             Si se produce error de base de datos.
     */
    public void newId(Connection _connection) throws SQLException {
        setIdVertiDege(SequenceGeneratorManager.getInstance().getDefaultGenerator().getSequence("CENOPE_SEQ_VERTI_DEGE", getClass().getName(), _connection));
    }

    /**
     * Asigna una nueva identificador al objeto.
     * 
     * @throws SQLException
     *             Si se produce un error de base de datos.
     */
    public void newId() throws SQLException {
        // Obtengo un conexi&oacute;n al pool de conexiones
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

    // **************************************************************************
    // Clase para definir un iterador sobre los registros
    // **************************************************************************
    /**
     * Clase para generar iteradores desde los "search".
     */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        /**
         * Constructor
         * 
         * @param _rs
         *            el ResultSet.
         * @throws SQLException
         *             si hay error con la base de datos.
         */
        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        /* one element is already loaded: we can return true */
        @Override
        public boolean hasNext() throws SQLException {
            return ne;
        }

        /* returns the current and loads up the next */
        public Object next() throws SQLException {
            if (hasNext()) {
                CenopeVertiDege myCenopeVertiDege = new CenopeVertiDege();
                myCenopeVertiDege.loadResultSet(rs);
                ne = rs.next();

                return myCenopeVertiDege;
            } else {
                throw new NoSuchElementException();
            }
        }

        @Override
        public void close() throws SQLException {
            /* Close ResultSet and Statement */
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

}
