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
 * This class is used to encapsulate the register of CENOPE_PTCC_CHKS_RIESGOS table.
 */
public class CenopePtccChksRiesgos {
    /**
    * SQL sentence to use in the method insertAll.
    */
    private static final String SQL_INSERT_ALL = "INSERT INTO CENOPE_PTCC_CHKS_RIESGOS(CHKS_RIESGOS,TIPO,DESCRIPCION,ID_SEC_ELEM,ACTIVO,CREATE_DATE,UPDATE_DATE,COD_USUARIO_ACT,TIPO_CONCU,ORDEN,VALOR_DEFECTO) VALUES(?,?,?,?,?,?,?,?,?,?,?)";

    /**
    * SQL sentence to use in the method delete.
    */
    private static final String SQL_DELETE = "DELETE FROM CENOPE_PTCC_CHKS_RIESGOS WHERE CHKS_RIESGOS=?";

    /**
    * SQL sentence to use in the method read.
    */
    private static final String SQL_READ = "SELECT * FROM CENOPE_PTCC_CHKS_RIESGOS WHERE CHKS_RIESGOS=?";

    /**
     * Returns the CHKS_RIESGOS.
     *
     * @return CHKS_RIESGOS
     */
    public long getChksRiesgos() {
        return chksRiesgos;
    }

    /**
     * Sets the CHKS_RIESGOS.
     *
     * @param _chksRiesgos field to set
     */
    public void setChksRiesgos(long _chksRiesgos) {
        chksRiesgos = _chksRiesgos;
        chksRiesgosModified = true;
        chksRiesgosNull = false;
    }

    /**
     * Sets to null the CHKS_RIESGOS.
     */
    public void setNullChksRiesgos() {
        chksRiesgos = 0;
        chksRiesgosModified = true;
        chksRiesgosNull = true;
    }

    /**
    * Sum the SUM function by the field CHKS_RIESGOS.
    *
    * @return result of the SUM fucntion
    */
    public static double sumChksRiesgos(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "CHKS_RIESGOS");
    }

    /**
     * Returns if the CHKS_RIESGOS is null.
     *
     * @return isNull
     */
    public boolean isNullChksRiesgos() {
        return chksRiesgosNull;
    }

    /**
     * Returns the TIPO.
     *
     * @return TIPO
     */
    public long getTipo() {
        return tipo;
    }

    /**
     * Sets the TIPO.
     *
     * @param _tipo field to set
     */
    public void setTipo(long _tipo) {
        tipo = _tipo;
        tipoModified = true;
        tipoNull = false;
    }

    /**
     * Sets to null the TIPO.
     */
    public void setNullTipo() {
        tipo = 0;
        tipoModified = true;
        tipoNull = true;
    }

    /**
    * Sum the SUM function by the field TIPO.
    *
    * @return result of the SUM fucntion
    */
    public static double sumTipo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "TIPO");
    }

    /**
     * Returns if the TIPO is null.
     *
     * @return isNull
     */
    public boolean isNullTipo() {
        return tipoNull;
    }

    /**
     * Returns the DESCRIPCION.
     *
     * @return DESCRIPCION
     */
    public String getDescripcion() {
        if (descripcion == null) {
            return "";
        } else {
            if (descripcion.equals("null")) {
                return "";
            } else {
                return descripcion;
            }
        }
    }

    /**
     * Sets the DESCRIPCION.
     *
     * @param _descripcion field to set
     */
    public void setDescripcion(String _descripcion) {
        descripcion = _descripcion;
        descripcionModified = true;
        descripcionNull = (descripcion == null);
    }

    /**
     * Sets to null the DESCRIPCION.
     */
    public void setNullDescripcion() {
        descripcion = null;
        descripcionModified = true;
        descripcionNull = true;
    }

    /**
     * Returns if the DESCRIPCION is null.
     *
     * @return isNull
     */
    public boolean isNullDescripcion() {
        return descripcionNull;
    }

    /**
     * Returns the ID_SEC_ELEM.
     *
     * @return ID_SEC_ELEM
     */
    public long getIdSecElem() {
        return idSecElem;
    }

    /**
     * Sets the ID_SEC_ELEM.
     *
     * @param _idSecElem field to set
     */
    public void setIdSecElem(long _idSecElem) {
        idSecElem = _idSecElem;
        idSecElemModified = true;
        idSecElemNull = false;
    }

    /**
     * Sets to null the ID_SEC_ELEM.
     */
    public void setNullIdSecElem() {
        idSecElem = 0;
        idSecElemModified = true;
        idSecElemNull = true;
    }

    /**
    * Sum the SUM function by the field ID_SEC_ELEM.
    *
    * @return result of the SUM fucntion
    */
    public static double sumIdSecElem(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ID_SEC_ELEM");
    }

    /**
     * Returns if the ID_SEC_ELEM is null.
     *
     * @return isNull
     */
    public boolean isNullIdSecElem() {
        return idSecElemNull;
    }

    /**
     * Returns the ACTIVO.
     *
     * @return ACTIVO
     */
    public boolean getActivo() {
        return activo;
    }

    /**
     * Sets the ACTIVO.
     *
     * @param _activo field to set
     */
    public void setActivo(boolean _activo) {
        activo = _activo;
        activoModified = true;
        activoNull = false;
    }

    /**
     * Sets to null the ACTIVO.
     */
    public void setNullActivo() {
        activo = false;
        activoModified = true;
        activoNull = true;
    }

    /**
    * Sum the SUM function by the field ACTIVO.
    *
    * @return result of the SUM fucntion
    */
    public static double sumActivo(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ACTIVO");
    }

    /**
     * Returns if the ACTIVO is null.
     *
     * @return isNull
     */
    public boolean isNullActivo() {
        return activoNull;
    }

    /**
     * Returns the CREATE_DATE.
     *
     * @return CREATE_DATE
     */
    public Date getCreateDate() {
        return createDate;
    }

    /**
     * Sets the CREATE_DATE.
     * Only the year, month and day of the date are stored. All the rest of fields are cleared.
     *
     * @param _createDate field to set
     */
    public void setCreateDate(Date _createDate) {
        createDate = SQLLanguageHelper.simpleDateWithoutTime(_createDate);
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
     * Sets the CREATE_DATE.
     * All the Date structure is stored.
     *
     * @param _createDate field to set
     */
    public void setCreateDateExtended(Date _createDate) {
        createDate = _createDate;
        createDateModified = true;
        createDateNull = (createDate == null);
    }

    /**
     * Sets to null the CREATE_DATE.
     */
    public void setNullCreateDate() {
        createDate = null;
        createDateModified = true;
        createDateNull = true;
    }

    /**
     * Returns if the CREATE_DATE is null.
     *
     * @return isNull
     */
    public boolean isNullCreateDate() {
        return createDateNull;
    }

    /**
     * Returns the UPDATE_DATE.
     *
     * @return UPDATE_DATE
     */
    public Date getUpdateDate() {
        return updateDate;
    }

    /**
     * Sets the UPDATE_DATE.
     * Only the year, month and day of the date are stored. All the rest of fields are cleared.
     *
     * @param _updateDate field to set
     */
    public void setUpdateDate(Date _updateDate) {
        updateDate = SQLLanguageHelper.simpleDateWithoutTime(_updateDate);
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Sets the UPDATE_DATE.
     * All the Date structure is stored.
     *
     * @param _updateDate field to set
     */
    public void setUpdateDateExtended(Date _updateDate) {
        updateDate = _updateDate;
        updateDateModified = true;
        updateDateNull = (updateDate == null);
    }

    /**
     * Sets to null the UPDATE_DATE.
     */
    public void setNullUpdateDate() {
        updateDate = null;
        updateDateModified = true;
        updateDateNull = true;
    }

    /**
     * Returns if the UPDATE_DATE is null.
     *
     * @return isNull
     */
    public boolean isNullUpdateDate() {
        return updateDateNull;
    }

    /**
     * Returns the COD_USUARIO_ACT.
     *
     * @return COD_USUARIO_ACT
     */
    public String getCodUsuarioAct() {
        if (codUsuarioAct == null) {
            return "";
        } else {
            if (codUsuarioAct.equals("null")) {
                return "";
            } else {
                return codUsuarioAct;
            }
        }
    }

    /**
     * Sets the COD_USUARIO_ACT.
     *
     * @param _codUsuarioAct field to set
     */
    public void setCodUsuarioAct(String _codUsuarioAct) {
        codUsuarioAct = _codUsuarioAct;
        codUsuarioActModified = true;
        codUsuarioActNull = (codUsuarioAct == null);
    }

    /**
     * Sets to null the COD_USUARIO_ACT.
     */
    public void setNullCodUsuarioAct() {
        codUsuarioAct = null;
        codUsuarioActModified = true;
        codUsuarioActNull = true;
    }

    /**
     * Returns if the COD_USUARIO_ACT is null.
     *
     * @return isNull
     */
    public boolean isNullCodUsuarioAct() {
        return codUsuarioActNull;
    }

    /**
     * Returns the TIPO_CONCU.
     *
     * @return TIPO_CONCU
     */
    public boolean getTipoConcu() {
        return tipoConcu;
    }

    /**
     * Sets the TIPO_CONCU.
     *
     * @param _tipoConcu field to set
     */
    public void setTipoConcu(boolean _tipoConcu) {
        tipoConcu = _tipoConcu;
        tipoConcuModified = true;
        tipoConcuNull = false;
    }

    /**
     * Sets to null the TIPO_CONCU.
     */
    public void setNullTipoConcu() {
        tipoConcu = false;
        tipoConcuModified = true;
        tipoConcuNull = true;
    }

    /**
    * Sum the SUM function by the field TIPO_CONCU.
    *
    * @return result of the SUM fucntion
    */
    public static double sumTipoConcu(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "TIPO_CONCU");
    }

    /**
     * Returns if the TIPO_CONCU is null.
     *
     * @return isNull
     */
    public boolean isNullTipoConcu() {
        return tipoConcuNull;
    }

    /**
     * Returns the ORDEN.
     *
     * @return ORDEN
     */
    public long getOrden() {
        return orden;
    }

    /**
     * Sets the ORDEN.
     *
     * @param _orden field to set
     */
    public void setOrden(long _orden) {
        orden = _orden;
        ordenModified = true;
        ordenNull = false;
    }

    /**
     * Sets to null the ORDEN.
     */
    public void setNullOrden() {
        orden = 0;
        ordenModified = true;
        ordenNull = true;
    }

    /**
    * Sum the SUM function by the field ORDEN.
    *
    * @return result of the SUM fucntion
    */
    public static double sumOrden(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "ORDEN");
    }

    /**
     * Returns if the ORDEN is null.
     *
     * @return isNull
     */
    public boolean isNullOrden() {
        return ordenNull;
    }

    /**
     * Returns the VALOR_DEFECTO.
     *
     * @return VALOR_DEFECTO
     */
    public boolean getValorDefecto() {
        return valorDefecto;
    }

    /**
     * Sets the VALOR_DEFECTO.
     *
     * @param _valorDefecto field to set
     */
    public void setValorDefecto(boolean _valorDefecto) {
        valorDefecto = _valorDefecto;
        valorDefectoModified = true;
        valorDefectoNull = false;
    }

    /**
     * Sets to null the VALOR_DEFECTO.
     */
    public void setNullValorDefecto() {
        valorDefecto = false;
        valorDefectoModified = true;
        valorDefectoNull = true;
    }

    /**
    * Sum the SUM function by the field VALOR_DEFECTO.
    *
    * @return result of the SUM fucntion
    */
    public static double sumValorDefecto(Connection _connection, String _where) throws SQLException {
        return sumByCriteria(_connection, _where, "VALOR_DEFECTO");
    }

    /**
     * Returns if the VALOR_DEFECTO is null.
     *
     * @return isNull
     */
    public boolean isNullValorDefecto() {
        return valorDefectoNull;
    }

    /**
     * Return a copy of the object.
     * @return CenopePtccChksRiesgos
     */
    public CenopePtccChksRiesgos copy() {
        CenopePtccChksRiesgos newObj = new CenopePtccChksRiesgos();

        if (chksRiesgosNull) {
            newObj.setNullChksRiesgos();
        } else {
            newObj.setChksRiesgos(getChksRiesgos());
        }

        if (tipoNull) {
            newObj.setNullTipo();
        } else {
            newObj.setTipo(getTipo());
        }

        if (descripcionNull) {
            newObj.setNullDescripcion();
        } else {
            newObj.setDescripcion(getDescripcion());
        }

        if (idSecElemNull) {
            newObj.setNullIdSecElem();
        } else {
            newObj.setIdSecElem(getIdSecElem());
        }

        if (activoNull) {
            newObj.setNullActivo();
        } else {
            newObj.setActivo(getActivo());
        }

        if (createDateNull) {
            newObj.setNullCreateDate();
        } else {
            newObj.setCreateDateExtended(getCreateDate());
        }

        if (updateDateNull) {
            newObj.setNullUpdateDate();
        } else {
            newObj.setUpdateDateExtended(getUpdateDate());
        }

        if (codUsuarioActNull) {
            newObj.setNullCodUsuarioAct();
        } else {
            newObj.setCodUsuarioAct(getCodUsuarioAct());
        }

        if (tipoConcuNull) {
            newObj.setNullTipoConcu();
        } else {
            newObj.setTipoConcu(getTipoConcu());
        }

        if (ordenNull) {
            newObj.setNullOrden();
        } else {
            newObj.setOrden(getOrden());
        }

        if (valorDefectoNull) {
            newObj.setNullValorDefecto();
        } else {
            newObj.setValorDefecto(getValorDefecto());
        }

        return newObj;
    }

    /**
     * Sets the possibles modify fields to false.
     */
    protected void resetModifiedFlags() {
        chksRiesgosModified = false;
        tipoModified = false;
        descripcionModified = false;
        idSecElemModified = false;
        activoModified = false;
        createDateModified = false;
        updateDateModified = false;
        codUsuarioActModified = false;
        tipoConcuModified = false;
        ordenModified = false;
        valorDefectoModified = false;
    }

    /**
     * Sets the possibles modify fields to true.
     */
    protected void setModifiedFlags() {
        chksRiesgosModified = true;
        tipoModified = true;
        descripcionModified = true;
        idSecElemModified = true;
        activoModified = true;
        createDateModified = true;
        updateDateModified = true;
        codUsuarioActModified = true;
        tipoConcuModified = true;
        ordenModified = true;
        valorDefectoModified = true;
    }

    /**
     * Insert a new row in the table using the values of the object.
     *
     * @param _connection Connection to the database
     *
     * @return the success of the sentence
     *
     * @throws SQLException is thrown if an error occurs while accesing the database
     */
    public boolean insert(Connection _connection) throws SQLException {
        //Clear buffers
        StringBuffer strColumns = new StringBuffer(142);
        StringBuffer strValues = new StringBuffer(33);
        char cFirstTime = ' ';

        //Append columns and values
        if (chksRiesgosModified) {
            strColumns.append(cFirstTime).append('"').append("CHKS_RIESGOS").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (tipoModified) {
            strColumns.append(cFirstTime).append('"').append("TIPO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (descripcionModified) {
            strColumns.append(cFirstTime).append('"').append("DESCRIPCION").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (idSecElemModified) {
            strColumns.append(cFirstTime).append('"').append("ID_SEC_ELEM").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (activoModified) {
            strColumns.append(cFirstTime).append('"').append("ACTIVO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (createDateModified) {
            strColumns.append(cFirstTime).append('"').append("CREATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (updateDateModified) {
            strColumns.append(cFirstTime).append('"').append("UPDATE_DATE").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (codUsuarioActModified) {
            strColumns.append(cFirstTime).append('"').append("COD_USUARIO_ACT").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (tipoConcuModified) {
            strColumns.append(cFirstTime).append('"').append("TIPO_CONCU").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (ordenModified) {
            strColumns.append(cFirstTime).append('"').append("ORDEN").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        if (valorDefectoModified) {
            strColumns.append(cFirstTime).append('"').append("VALOR_DEFECTO").append('"');
            strValues.append(cFirstTime).append('?');
            cFirstTime = ',';
        }

        //Build the SQL sentence
        StringBuffer strSentence = new StringBuffer(48 + strColumns.length() +
                strValues.length());
        strSentence.append("INSERT INTO CENOPE_PTCC_CHKS_RIESGOS(").append(strColumns)
                   .append(") VALUES (").append(strValues).append(")");

        //Preparing statement
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(strSentence.toString());

            //Set column values
            if (chksRiesgosModified) {
                if (chksRiesgosNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, chksRiesgos);
                }

                iIndex++;
            }

            if (tipoModified) {
                if (tipoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, tipo);
                }

                iIndex++;
            }

            if (descripcionModified) {
                if (descripcionNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, descripcion);
                }

                iIndex++;
            }

            if (idSecElemModified) {
                if (idSecElemNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, idSecElem);
                }

                iIndex++;
            }

            if (activoModified) {
                if (activoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (activo) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (createDateModified) {
                if (createDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                }

                iIndex++;
            }

            if (updateDateModified) {
                if (updateDateNull) {
                    ps.setNull(iIndex, Types.DATE);
                } else {
                    ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                }

                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    ps.setNull(iIndex, Types.VARCHAR);
                } else {
                    ps.setString(iIndex, codUsuarioAct);
                }

                iIndex++;
            }

            if (tipoConcuModified) {
                if (tipoConcuNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (tipoConcu) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (ordenModified) {
                if (ordenNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    ps.setLong(iIndex, orden);
                }

                iIndex++;
            }

            if (valorDefectoModified) {
                if (valorDefectoNull) {
                    ps.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (valorDefecto) {
                        ps.setInt(iIndex, 1);
                    } else {
                        ps.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        //Reset flags
        resetModifiedFlags();

        return true;
    }

    /**
     * Insert a new row in the table using all the properties.
     *
     * @param _connection Connection to the database
     *
     * @return the success of the sentence
     *
     * @throws SQLException is thrown if an error occurs while accesing the database
     */
    public boolean insertAll(Connection _connection) throws SQLException {
        //Preparing statement
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_INSERT_ALL);

            //Set column values
            if (chksRiesgosNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, chksRiesgos);
            }

            iIndex++;

            if (tipoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, tipo);
            }

            iIndex++;

            if (descripcionNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, descripcion);
            }

            iIndex++;

            if (idSecElemNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, idSecElem);
            }

            iIndex++;

            if (activoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                if (activo) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
            }

            iIndex++;

            if (createDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
            }

            iIndex++;

            if (updateDateNull) {
                ps.setNull(iIndex, Types.DATE);
            } else {
                ps.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
            }

            iIndex++;

            if (codUsuarioActNull) {
                ps.setNull(iIndex, Types.VARCHAR);
            } else {
                ps.setString(iIndex, codUsuarioAct);
            }

            iIndex++;

            if (tipoConcuNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                if (tipoConcu) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
            }

            iIndex++;

            if (ordenNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                ps.setLong(iIndex, orden);
            }

            iIndex++;

            if (valorDefectoNull) {
                ps.setNull(iIndex, Types.NUMERIC);
            } else {
                if (valorDefecto) {
                    ps.setInt(iIndex, 1);
                } else {
                    ps.setInt(iIndex, 0);
                }
            }

            iIndex++;

            ps.executeUpdate();
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        //Reset flags
        resetModifiedFlags();

        return true;
    }

    /**
     * Updates the row in the table with the values of the object.
     *
     * @param _connection Connection to the database
     *
     * @return the success of the sentence
     *
     * @throws SQLException is thrown if an error occurs while accesing the database
     * @throws GcgcCorruptedRegisterException is thrown when no update was made
     */
    public boolean update(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        //Clear buffers
        StringBuffer strSet = new StringBuffer(164);
        char cFirstTime = ' ';
        boolean hasColumnToUpdate = false;

        //Append columns
        if (chksRiesgosModified) {
            strSet.append(cFirstTime).append("CHKS_RIESGOS").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (tipoModified) {
            strSet.append(cFirstTime).append("TIPO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (descripcionModified) {
            strSet.append(cFirstTime).append("DESCRIPCION").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (idSecElemModified) {
            strSet.append(cFirstTime).append("ID_SEC_ELEM").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (activoModified) {
            strSet.append(cFirstTime).append("ACTIVO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (createDateModified) {
            strSet.append(cFirstTime).append("CREATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (updateDateModified) {
            strSet.append(cFirstTime).append("UPDATE_DATE").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (codUsuarioActModified) {
            strSet.append(cFirstTime).append("COD_USUARIO_ACT").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (tipoConcuModified) {
            strSet.append(cFirstTime).append("TIPO_CONCU").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (ordenModified) {
            strSet.append(cFirstTime).append("ORDEN").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (valorDefectoModified) {
            strSet.append(cFirstTime).append("VALOR_DEFECTO").append("=?");
            cFirstTime = ',';
            hasColumnToUpdate = true;
        }

        if (!hasColumnToUpdate) {
            return true;
        }

        //Build the SQL sentence
        StringBuffer strSentence = new StringBuffer(57 + strSet.length());
        strSentence.append("UPDATE CENOPE_PTCC_CHKS_RIESGOS SET ").append(strSet)
                   .append(" WHERE CHKS_RIESGOS=?");

        //Preparing statements
        PreparedStatement psUpdate = null;
        int iIndex = 1;

        try {
            psUpdate = _connection.prepareStatement(strSentence.toString());

            //Set the SET values
            if (chksRiesgosModified) {
                if (chksRiesgosNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, chksRiesgos);
                }

                iIndex++;
            }

            if (tipoModified) {
                if (tipoNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, tipo);
                }

                iIndex++;
            }

            if (descripcionModified) {
                if (descripcionNull) {
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, descripcion);
                }

                iIndex++;
            }

            if (idSecElemModified) {
                if (idSecElemNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, idSecElem);
                }

                iIndex++;
            }

            if (activoModified) {
                if (activoNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (activo) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (createDateModified) {
                if (createDateNull) {
                    psUpdate.setNull(iIndex, Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new Timestamp(createDate.getTime()));
                }

                iIndex++;
            }

            if (updateDateModified) {
                if (updateDateNull) {
                    psUpdate.setNull(iIndex, Types.DATE);
                } else {
                    psUpdate.setTimestamp(iIndex, new Timestamp(updateDate.getTime()));
                }

                iIndex++;
            }

            if (codUsuarioActModified) {
                if (codUsuarioActNull) {
                    psUpdate.setNull(iIndex, Types.VARCHAR);
                } else {
                    psUpdate.setString(iIndex, codUsuarioAct);
                }

                iIndex++;
            }

            if (tipoConcuModified) {
                if (tipoConcuNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (tipoConcu) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            if (ordenModified) {
                if (ordenNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    psUpdate.setLong(iIndex, orden);
                }

                iIndex++;
            }

            if (valorDefectoModified) {
                if (valorDefectoNull) {
                    psUpdate.setNull(iIndex, Types.NUMERIC);
                } else {
                    if (valorDefecto) {
                        psUpdate.setInt(iIndex, 1);
                    } else {
                        psUpdate.setInt(iIndex, 0);
                    }
                }

                iIndex++;
            }

            //Set the WHERE values
            psUpdate.setLong(iIndex, chksRiesgos);
            iIndex++;

            if (psUpdate.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_PTCC_CHKS_RIESGOS");
            }
        } finally {
            if (psUpdate != null) {
                psUpdate.close();
            }
        }

        //Reset flags
        resetModifiedFlags();

        return true;
    }

    /**
     * Deletes the row of the table that correspond to the object.
     *
     * @param _connection Connection to the database
     *
     * @return the success of the sentence
     *
     * @throws SQLException is thrown if an error occurs while accesing the database
     * @throws GcgcCorruptedRegisterException is thrown when no delete was made
     */
    public boolean delete(Connection _connection)
        throws SQLException, GcgcCorruptedRegisterException {
        //Preparing statement
        PreparedStatement ps = null;
        int iIndex = 1;

        try {
            ps = _connection.prepareStatement(SQL_DELETE);

            //Set the values
            ps.setLong(iIndex, chksRiesgos);
            iIndex++;

            if (ps.executeUpdate() == 0) {
                throw new GcgcCorruptedRegisterException(
                    "No rows updated in table CENOPE_PTCC_CHKS_RIESGOS");
            }
        } finally {
            if (ps != null) {
                ps.close();
            }
        }

        //Set the modified flags
        setModifiedFlags();

        return true;
    }

    /**
     * Gets the row of the table specified by the parameters and load it on a new object.
     *
     * @return the new object with the data
     */
    public static CenopePtccChksRiesgos read(Connection _connection,
        long _chksRiesgos) throws SQLException {
        //Create the object
        CenopePtccChksRiesgos refCenopePtccChksRiesgos = new CenopePtccChksRiesgos();

        //Preparing statement
        PreparedStatement ps = null;
        int iIndex = 1;

        ps = _connection.prepareStatement(SQL_READ);
        ps.setLong(iIndex, _chksRiesgos);
        iIndex++;

        //Load the object
        ResultSet rs = ps.executeQuery();

        if (rs.next()) {
            refCenopePtccChksRiesgos.loadResultSet(rs);
        } else {
            refCenopePtccChksRiesgos = null;
        }

        ps.close();

        return refCenopePtccChksRiesgos;
    }

    /**
     * Load all the field values into the object.
     *
     * @param _rs ResultSet positioned on the row to load
     *
     * @throws SQLException is thrown if an error occurs while accesing the database
     */
    public void loadResultSet(ResultSet _rs) throws SQLException {
        chksRiesgos = _rs.getLong("CHKS_RIESGOS");
        chksRiesgosNull = _rs.wasNull();
        tipo = _rs.getLong("TIPO");
        tipoNull = _rs.wasNull();
        descripcion = _rs.getString("DESCRIPCION");
        descripcionNull = _rs.wasNull();
        idSecElem = _rs.getLong("ID_SEC_ELEM");
        idSecElemNull = _rs.wasNull();
        activo = _rs.getBoolean("ACTIVO");
        activoNull = _rs.wasNull();

        if (_rs.getDate("CREATE_DATE") != null) {
            createDate = new Date(_rs.getDate("CREATE_DATE").getTime());
        } else {
            createDate = null;
        }

        createDateNull = _rs.wasNull();

        if (_rs.getDate("UPDATE_DATE") != null) {
            updateDate = new Date(_rs.getDate("UPDATE_DATE").getTime());
        } else {
            updateDate = null;
        }

        updateDateNull = _rs.wasNull();
        codUsuarioAct = _rs.getString("COD_USUARIO_ACT");
        codUsuarioActNull = _rs.wasNull();
        tipoConcu = _rs.getBoolean("TIPO_CONCU");
        tipoConcuNull = _rs.wasNull();
        orden = _rs.getLong("ORDEN");
        ordenNull = _rs.wasNull();
        valorDefecto = _rs.getBoolean("VALOR_DEFECTO");
        valorDefectoNull = _rs.wasNull();

        //Reset the modified flags, it is just to load data
        resetModifiedFlags();
    }

    /**
     * Returns a Vector filled with the elements of the table specified by the parameters.
     *
     * @param _connection Connection to the database
     * @param _where String sentence of the search you want to do
     * @param _sort String field used to order the vector
     *
     * @return vector with the results
     */
    public static Vector search(Connection _connection, String _where,
        String _sort) throws SQLException {
        //Select the rows
        String query = "SELECT * FROM CENOPE_PTCC_CHKS_RIESGOS ";

        //Prepare the WHERE section
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        //Check the order statement
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        //Generate the statement and execute it
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        //Generate the vector with the elements
        Vector myCenopePtccChksRiesgoses = new Vector();
        CenopePtccChksRiesgos myCenopePtccChksRiesgos;

        //Iterate the results
        while (ls_rs.next()) {
            myCenopePtccChksRiesgos = new CenopePtccChksRiesgos();
            myCenopePtccChksRiesgos.loadResultSet(ls_rs);
            myCenopePtccChksRiesgoses.addElement(myCenopePtccChksRiesgos);
        }

        ls_rs.close();
        myStatement.close();

        return myCenopePtccChksRiesgoses;
    }

    /**
     * Returns an iterator that works with the elements of the table specified by the parameters.
     * The iterator must be closed once is processed completely.
     *
     * @param _connection Connection to the database
     * @param _where String sentence of the search you want to do
     * @param _sort String field used to order the vector
     *
     * @return iterator with the results
     */
    public static ISQLIterator searchIterator(Connection _connection,
        String _where, String _sort) throws SQLException {
        //Generate the query
        String query = "SELECT * FROM CENOPE_PTCC_CHKS_RIESGOS ";

        //Prepare the WHERE section
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        //Check the order statement
        if ((_sort != null) && (_sort.trim().length() > 0)) {
            query += (" ORDER BY " + _sort + " ");
        }

        //Generate the statement and execute it
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);

        //Create the itetator
        ISQLIterator itCenopePtccChksRiesgoses = new SQLIterator(ls_rs);

        return itCenopePtccChksRiesgoses;
    }

    /**
     * Returns the number of rows that satisfy the condition specified in the parameter.
     *
     * @param _connection Connection to the database
     * @param _where String sentence of the search you want to do
     *
     * @return number with row count
     */
    public static long countByCriteria(Connection _connection, String _where)
        throws SQLException {
        //Generate the query
        String query = "SELECT COUNT(*) AS RECORD_COUNT FROM CENOPE_PTCC_CHKS_RIESGOS ";

        //Prepare the WHERE section
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        //Generate the statement and execute it
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        long ll_recordCount = ls_rs.getLong("RECORD_COUNT");
        ls_rs.close();
        myStatement.close();

        return ll_recordCount;
    }

    /**
     * Returns the value of the sum function on the column specified by the parameters.
     *
     * @param _connection Connection to the database
     * @param _where String sentence of the search you want to do
     * @param _columnName String with the column name
     *
     * @return value with the number
     */
    private static double sumByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        //Generate the query
        String query = "SELECT SUM(" + _columnName +
            ") AS SUMATORY FROM CENOPE_PTCC_CHKS_RIESGOS ";

        //Prepare the WHERE section
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        //Generate the statement and execute it
        Statement myStatement = _connection.createStatement();
        ResultSet ls_rs = myStatement.executeQuery(query);
        ls_rs.next();

        double ld_sumatory = ls_rs.getDouble("SUMATORY");
        ls_rs.close();
        myStatement.close();

        return ld_sumatory;
    }

    /**
     * Returns the result of a function on the column specified by the parameters.
     *
     * @param _connection Connection to the database
     * @param _where String sentence of the search you want to do
     * @param _columnName String with the column name
     * @param _function String with the function name
     *
     * @return value with the calculation
     */
    private static Object functionByCriteria(Connection _connection,
        String _where, String _columnName, String _function)
        throws SQLException {
        //Generate the query
        String query = "SELECT " + _function + "(" + _columnName +
            ") AS CALCULATION FROM CENOPE_PTCC_CHKS_RIESGOS ";

        //Prepare the WHERE section
        if ((_where != null) && (_where.trim().length() > 0)) {
            query += ("WHERE " + _where + " ");
        }

        //Generate the statement and execute it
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
     * Returns the result of the max function has been applied on the column specified by the parameters.
     *
     * @param _connection Connection to the database
     * @param _where String sentence of the search you want to do
     * @param _columnName String with the column name
     *
     * @return value with the maximum value
     */
    public static Object maxByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MAX");
    }

    /**
     * Returns the result of the min function has been applied on the column specified by the parameters.
     *
     * @param _connection Connection to the database
     * @param _where String sentence of the search you want to do
     * @param _columnName String with the column name
     *
     * @return value with the minimum value
     */
    public static Object minByCriteria(Connection _connection, String _where,
        String _columnName) throws SQLException {
        return functionByCriteria(_connection, _where, _columnName, "MIN");
    }

    /**
     * Generate a new identificator for the protected field.
     *
     * @param _connection Connection to the database
     *
     * @throws SQLException is thrown when an error in the database
     */
    public void newId(Connection _connection) throws SQLException {
        setChksRiesgos(SequenceGeneratorManager.getInstance()
                                               .getDefaultGenerator()
                                               .getSequence("cenope_seq_ptcc_chks_riesgos",
                getClass().getName(), _connection));
    }

    /**
     * Generate a new identificator for the protected field.
     * This method get one connection from the Pool of connections.
     *
     * @throws SQLException is thrown when an error in the database
     */
    public void newId() throws SQLException {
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

    /**
    * Nested class in charge to return the resulset iteratively.
    */
    protected static class SQLIterator implements ISQLIterator {
        ResultSet rs;
        boolean ne;

        public SQLIterator(ResultSet _rs) throws SQLException {
            rs = _rs;
            ne = rs.next();
        }

        public boolean hasNext() throws SQLException {
            return ne;
        }

        public Object next() throws SQLException {
            if (hasNext()) {
                CenopePtccChksRiesgos myCenopePtccChksRiesgos = new CenopePtccChksRiesgos();
                myCenopePtccChksRiesgos.loadResultSet(rs);
                ne = rs.next();

                return myCenopePtccChksRiesgos;
            }

            throw new NoSuchElementException();
        }

        public void close() throws SQLException {
            Statement st = rs.getStatement();
            rs.close();
            st.close();
        }
    }

    /** Protected fields of the table */
    private long chksRiesgos;

    /** Protected fields of the table */
    private boolean chksRiesgosNull = true;

    /** Protected fields of the table */
    private boolean chksRiesgosModified = false;

    /** Protected fields of the table */
    private long tipo;

    /** Protected fields of the table */
    private boolean tipoNull = true;

    /** Protected fields of the table */
    private boolean tipoModified = false;

    /** Protected fields of the table */
    private String descripcion;

    /** Protected fields of the table */
    private boolean descripcionNull = true;

    /** Protected fields of the table */
    private boolean descripcionModified = false;

    /** Protected fields of the table */
    private long idSecElem;

    /** Protected fields of the table */
    private boolean idSecElemNull = true;

    /** Protected fields of the table */
    private boolean idSecElemModified = false;

    /** Protected fields of the table */
    private boolean activo;

    /** Protected fields of the table */
    private boolean activoNull = true;

    /** Protected fields of the table */
    private boolean activoModified = false;

    /** Protected fields of the table */
    private Date createDate;

    /** Protected fields of the table */
    private boolean createDateNull = true;

    /** Protected fields of the table */
    private boolean createDateModified = false;

    /** Protected fields of the table */
    private Date updateDate;

    /** Protected fields of the table */
    private boolean updateDateNull = true;

    /** Protected fields of the table */
    private boolean updateDateModified = false;

    /** Protected fields of the table */
    private String codUsuarioAct;

    /** Protected fields of the table */
    private boolean codUsuarioActNull = true;

    /** Protected fields of the table */
    private boolean codUsuarioActModified = false;

    /** Protected fields of the table */
    private boolean tipoConcu;

    /** Protected fields of the table */
    private boolean tipoConcuNull = true;

    /** Protected fields of the table */
    private boolean tipoConcuModified = false;

    /** Protected fields of the table */
    private long orden;

    /** Protected fields of the table */
    private boolean ordenNull = true;

    /** Protected fields of the table */
    private boolean ordenModified = false;

    /** Protected fields of the table */
    private boolean valorDefecto;

    /** Protected fields of the table */
    private boolean valorDefectoNull = true;

    /** Protected fields of the table */
    private boolean valorDefectoModified = false;
}
