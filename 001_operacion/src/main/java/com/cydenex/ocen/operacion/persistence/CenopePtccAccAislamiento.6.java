package com.cydenex.ocen.operacion.persistence;
import isf.persistence.GcgcCorruptedRegisterException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Row object for table CENOPE_PTCC_ACC_AISLAMIENTO. Each column is held as three fields: the
 * value, a Null flag and a Modified flag. update() writes back only the columns whose Modified
 * flag is set.
 */
public class CenopePtccAccAislamiento {
    /**
     * The Null flags start true and the Modified flags start false. A field that is never set
     * therefore reads as SQL NULL and is left out of an UPDATE. The primitive value field is
     * ignored whenever its Null flag is true.
     */
    private long idAccAislamiento;
    private boolean idAccAislamientoNull = true;
    private boolean idAccAislamientoModified = false;
    private long idPermTrabajo;
    private boolean idPermTrabajoNull = true;
    private boolean idPermTrabajoModified = false;
    private long idVersionLaa;
    private boolean idVersionLaaNull = true;
    private boolean idVersionLaaModified = false;
    private String indAccionTarjeta;
    private boolean indAccionTarjetaNull = true;
    private boolean indAccionTarjetaModified = false;
    private long ordenEjec;
    private boolean ordenEjecNull = true;
    private boolean ordenEjecModified = false;
    private long numTarjeta;
    private boolean numTarjetaNull = true;
    private boolean numTarjetaModified = false;
    private String kks;
    private boolean kksNull = true;
    private boolean kksModified = false;
    /**
     * Boolean columns are written as NUMERIC 1 or 0, not as a SQL boolean. A NULL is sent when the
     * Null flag is set, so each one can hold three states.
     */
    private boolean secEjecValvAb;
    private boolean secEjecValvAbNull = true;
    private boolean secEjecValvAbModified = false;
    private boolean secEjecValvCe;
    private boolean secEjecValvCeNull = true;
    private boolean secEjecValvCeModified = false;
    private boolean secEjecValvBl;
    private boolean secEjecValvBlNull = true;
    private boolean secEjecValvBlModified = false;
    private boolean secEjecIntAb;
    private boolean secEjecIntAbNull = true;
    private boolean secEjecIntAbModified = false;
    private boolean secEjecIntCe;
    private boolean secEjecIntCeNull = true;
    private boolean secEjecIntCeModified = false;
    private boolean secEjecIntEx;
    private boolean secEjecIntExNull = true;
    private boolean secEjecIntExModified = false;
    private boolean secEjecIntPt;
    private boolean secEjecIntPtNull = true;
    private boolean secEjecIntPtModified = false;
    private boolean secEjecIntBl;
    private boolean secEjecIntBlNull = true;
    private boolean secEjecIntBlModified = false;
    private boolean secLevValvAb;
    private boolean secLevValvAbNull = true;
    private boolean secLevValvAbModified = false;
    private boolean secLevValvCe;
    private boolean secLevValvCeNull = true;
    private boolean secLevValvCeModified = false;
    private boolean secLevValvBl;
    private boolean secLevValvBlNull = true;
    private boolean secLevValvBlModified = false;
    private boolean secLevIntAb;
    private boolean secLevIntAbNull = true;
    private boolean secLevIntAbModified = false;
    private boolean secLevIntCe;
    private boolean secLevIntCeNull = true;
    private boolean secLevIntCeModified = false;
    private boolean secLevIntEx;
    private boolean secLevIntExNull = true;
    private boolean secLevIntExModified = false;
    private boolean secLevIntPt;
    private boolean secLevIntPtNull = true;
    private boolean secLevIntPtModified = false;
    private boolean secLevIntBl;
    private boolean secLevIntBlNull = true;
    private boolean secLevIntBlModified = false;
    private String observaciones;
    private boolean observacionesNull = true;
    private boolean observacionesModified = false;
    private String codUsuAct;
    private boolean codUsuActNull = true;
    private boolean codUsuActModified = false;
    /**
     * Date columns keep a java.sql.Date, but update() binds them through a Timestamp built from
     * its millisecond value. The time of day held in that value is passed on along with the date.
     */
    private Date fecHorAct;
    private boolean fecHorActNull = true;
    private boolean fecHorActModified = false;
    /**
     * Unlike the other columns, the lock has no Null or Modified flag. update() always writes a
     * new value for it and always checks the old one in the WHERE clause.
     */
    private long optimistLock;
    private long ordenLev;
    private boolean ordenLevNull = true;
    private boolean ordenLevModified = false;
    private boolean indAutorizado;
    private boolean indAutorizadoNull = true;
    private boolean indAutorizadoModified = false;
    private String otrosEjec;
    private boolean otrosEjecNull = true;
    private boolean otrosEjecModified = false;
    private String otrosLev;
    private boolean otrosLevNull = true;
    private boolean otrosLevModified = false;
    private String itemF;
    private boolean itemFNull = true;
    private boolean itemFModified = false;
    private long idSecuencialElementos;
    private boolean idSecuencialElementosNull = true;
    private boolean idSecuencialElementosModified = false;
    private String nomFuncional;
    private boolean nomFuncionalNull = true;
    private boolean nomFuncionalModified = false;
    private long relTar;
    private boolean relTarNull = true;
    private boolean relTarModified = false;
    private String usuarioModif;
    private boolean usuarioModifNull = true;
    private boolean usuarioModifModified = false;
    private String candado;
    private boolean candadoNull = true;
    private boolean candadoModified = false;
    private Date createDate;
    private boolean createDateNull = true;
    private boolean createDateModified = false;
    private boolean frontera;
    private boolean fronteraNull = true;
    private boolean fronteraModified = false;
    private boolean manRealizConsig;
    private boolean manRealizConsigNull = true;
    private boolean manRealizConsigModified = false;
    private Date fecHorConsig;
    private boolean fecHorConsigNull = true;
    private boolean fecHorConsigModified = false;
    private boolean manRealizDescons;
    private boolean manRealizDesconsNull = true;
    private boolean manRealizDesconsModified = false;
    private Date fecHorDescons;
    private boolean fecHorDesconsNull = true;
    private boolean indSecConsig;

    /**
     * Writes the modified columns of this row in one UPDATE, keyed on ID_ACC_AISLAMIENTO and
     * guarded by OPTIMIST_LOCK. It returns true whether or not anything was written. A failed
     * update is reported only by an exception: GcgcCorruptedRegisterException when no row matches,
     * SQLException from the driver.
     */
    public boolean update(Connection connection) throws SQLException, GcgcCorruptedRegisterException {
        // This is only a starting capacity. The buffer grows if the SET clause comes out longer.
        StringBuffer str = new StringBuffer(1074);
        // The first column added gets a leading space and every later one a comma. This gives "
        // A=?,B=?" with no leading or trailing comma, whichever subset of columns is modified.
        char separator = ' ';
        // Stays false unless at least one column's Modified flag is set. OPTIMIST_LOCK alone does
        // not count, so an unchanged row never reaches the database.
        boolean modified = false;
        long optimistLockValue = 1;
        
        // The order of these blocks fixes the order of the "=?" placeholders. The binding blocks
        // below must test the same flags in the same order, or values land in the wrong columns.
        // Any column added here needs a matching binding block at the same position.
        if (idAccAislamientoModified) {
            str.append(separator);
            // The key column itself can be in the SET list when its Modified flag is set.
            str.append("ID_ACC_AISLAMIENTO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (idPermTrabajoModified) {
            str.append(separator);
            str.append("ID_PERM_TRABAJO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (idVersionLaaModified) {
            str.append(separator);
            str.append("ID_VERSION_LAA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (indAccionTarjetaModified) {
            str.append(separator);
            str.append("IND_ACCION_TARJETA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (ordenEjecModified) {
            str.append(separator);
            str.append("ORDEN_EJEC");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (numTarjetaModified) {
            str.append(separator);
            str.append("NUM_TARJETA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (kksModified) {
            str.append(separator);
            str.append("KKS");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecValvAbModified) {
            str.append(separator);
            str.append("SEC_EJEC_VALV_AB");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecValvCeModified) {
            str.append(separator);
            str.append("SEC_EJEC_VALV_CE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecValvBlModified) {
            str.append(separator);
            str.append("SEC_EJEC_VALV_BL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntAbModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_AB");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntCeModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_CE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntExModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_EX");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntPtModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_PT");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntBlModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_BL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevValvAbModified) {
            str.append(separator);
            str.append("SEC_LEV_VALV_AB");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevValvCeModified) {
            str.append(separator);
            str.append("SEC_LEV_VALV_CE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevValvBlModified) {
            str.append(separator);
            str.append("SEC_LEV_VALV_BL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntAbModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_AB");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntCeModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_CE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntExModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_EX");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntPtModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_PT");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntBlModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_BL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (observacionesModified) {
            str.append(separator);
            str.append("OBSERVACIONES");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (codUsuActModified) {
            str.append(separator);
            str.append("COD_USU_ACT");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (fecHorActModified) {
            str.append(separator);
            str.append("FEC_HOR_ACT");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (ordenLevModified) {
            str.append(separator);
            str.append("ORDEN_LEV");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (indAutorizadoModified) {
            str.append(separator);
            str.append("IND_AUTORIZADO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (otrosEjecModified) {
            str.append(separator);
            str.append("OTROS_EJEC");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (otrosLevModified) {
            str.append(separator);
            str.append("OTROS_LEV");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (itemFModified) {
            str.append(separator);
            str.append("ITEM_F");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (idSecuencialElementosModified) {
            str.append(separator);
            str.append("ID_SECUENCIAL_ELEMENTOS");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (nomFuncionalModified) {
            str.append(separator);
            str.append("NOM_FUNCIONAL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (relTarModified) {
            str.append(separator);
            str.append("REL_TAR");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (usuarioModifModified) {
            str.append(separator);
            str.append("USUARIO_MODIF");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (candadoModified) {
            str.append(separator);
            str.append("CANDADO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (createDateModified) {
            str.append(separator);
            str.append("CREATE_DATE");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (fronteraModified) {
            str.append(separator);
            str.append("FRONTERA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (manRealizConsigModified) {
            str.append(separator);
            str.append("MAN_REALIZ_CONSIG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (fecHorConsigModified) {
            str.append(separator);
            str.append("FEC_HOR_CONSIG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (manRealizDesconsModified) {
            str.append(separator);
            str.append("MAN_REALIZ_DESCONS");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (fecHorDesconsModified) {
            str.append(separator);
            str.append("FEC_HOR_DESCONS");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (indSecConsigModified) {
            str.append(separator);
            str.append("IND_SEC_CONSIG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (indPosArribaModified) {
            str.append(separator);
            str.append("IND_POS_ARRIBA");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (idAccSubnivelModified) {
            str.append(separator);
            str.append("ID_ACC_SUBNIVEL");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecAgenteDescModified) {
            str.append(separator);
            str.append("SEC_EJEC_AGENTE_DESC");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecHechoModified) {
            str.append(separator);
            str.append("SEC_EJEC_HECHO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecFechaHechoModified) {
            str.append(separator);
            str.append("SEC_EJEC_FECHA_HECHO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevAgenteDescModified) {
            str.append(separator);
            str.append("SEC_LEV_AGENTE_DESC");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevHechoModified) {
            str.append(separator);
            str.append("SEC_LEV_HECHO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevFechaHechoModified) {
            str.append(separator);
            str.append("SEC_LEV_FECHA_HECHO");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (locationModified) {
            str.append(separator);
            str.append("LOCATION");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecIntTagModified) {
            str.append(separator);
            str.append("SEC_EJEC_INT_TAG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secEjecValvTagModified) {
            str.append(separator);
            str.append("SEC_EJEC_VALV_TAG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevValvTagModified) {
            str.append(separator);
            str.append("SEC_LEV_VALV_TAG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        if (secLevIntTagModified) {
            str.append(separator);
            str.append("SEC_LEV_INT_TAG");
            str.append("=?");
            separator = ',';
            modified = true;
        }
        
        // The lock column is appended last in every case, after whatever columns were modified.
        // Its placeholder is therefore the last one in the SET clause. If nothing was modified the
        // separator is still a space here, but then the statement is never built.
        str.append(separator);
        str.append("OPTIMIST_LOCK");
        str.append("=?");
        
        // With no modified column the SET text is thrown away. No statement is prepared, the lock
        // is not bumped and no flags are touched.
        if (modified) {
            // 86 is the exact length of the fixed text around the SET list. "UPDATE
            // CENOPE_PTCC_ACC_AISLAMIENTO SET " is 39 characters and " WHERE ID_ACC_AISLAMIENTO=?
            // AND OPTIMIST_LOCK=?" is 47, and 39 + 47 = 86.
            StringBuffer strSentence = new StringBuffer(86 + str.length());
            strSentence.append("UPDATE " + "CENOPE_PTCC_ACC_AISLAMIENTO" + " SET ");
            strSentence.append(str);
            // Only the row whose key and lock both match is changed. If another writer has bumped
            // the lock since this object was loaded, nothing matches and the row count check below
            // fails.
            strSentence.append(" WHERE ID_ACC_AISLAMIENTO=? AND OPTIMIST_LOCK=?");
            PreparedStatement psUpdate = null;
            // JDBC parameter positions start at 1. Each binding block advances the index once,
            // only when its column was put in the SET list.
            int iIndex = 1;
            try {
                // Column values are always bound as parameters, never written into the SQL text.
                // Only the fixed column and table names become part of the statement string.
                psUpdate = connection.prepareStatement(strSentence.toString());
                
                // The bindings follow the same column order as the SET list built above. An index
                // that drifts by one would shift every later value into the neighbouring column.
                if (idAccAislamientoModified) {
                    if (idAccAislamientoNull) {
                        // NULL numeric columns are sent with Types.NUMERIC, matching the setLong
                        // used for non-null values.
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idAccAislamiento);
                    }
                    iIndex++;
                }
                
                if (idPermTrabajoModified) {
                    if (idPermTrabajoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idPermTrabajo);
                    }
                    iIndex++;
                }
                
                if (idVersionLaaModified) {
                    if (idVersionLaaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idVersionLaa);
                    }
                    iIndex++;
                }
                
                if (indAccionTarjetaModified) {
                    if (indAccionTarjetaNull) {
                        // Text columns send NULL as Types.VARCHAR when the Null flag is set. The
                        // field value itself is not consulted in that case.
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, indAccionTarjeta);
                    }
                    iIndex++;
                }
                
                if (ordenEjecModified) {
                    if (ordenEjecNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, ordenEjec);
                    }
                    iIndex++;
                }
                
                if (numTarjetaModified) {
                    if (numTarjetaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, numTarjeta);
                    }
                    iIndex++;
                }
                
                if (kksModified) {
                    if (kksNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, kks);
                    }
                    iIndex++;
                }
                
                if (secEjecValvAbModified) {
                    if (secEjecValvAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        // true is stored as 1 and false as 0. Reading code is expected to map
                        // these same two numbers back.
                        if (secEjecValvAb) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecValvCeModified) {
                    if (secEjecValvCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecValvCe) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecValvBlModified) {
                    if (secEjecValvBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecValvBl) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntAbModified) {
                    if (secEjecIntAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntAb) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntCeModified) {
                    if (secEjecIntCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntCe) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntExModified) {
                    if (secEjecIntExNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntEx) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntPtModified) {
                    if (secEjecIntPtNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntPt) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecIntBlModified) {
                    if (secEjecIntBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntBl) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevValvAbModified) {
                    if (secLevValvAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevValvAb) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevValvCeModified) {
                    if (secLevValvCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevValvCe) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevValvBlModified) {
                    if (secLevValvBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevValvBl) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntAbModified) {
                    if (secLevIntAbNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntAb) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntCeModified) {
                    if (secLevIntCeNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntCe) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntExModified) {
                    if (secLevIntExNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntEx) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntPtModified) {
                    if (secLevIntPtNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntPt) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntBlModified) {
                    if (secLevIntBlNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntBl) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (observacionesModified) {
                    if (observacionesNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, observaciones);
                    }
                    iIndex++;
                }
                
                if (codUsuActModified) {
                    if (codUsuActNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, codUsuAct);
                    }
                    iIndex++;
                }
                
                if (fecHorActModified) {
                    if (fecHorActNull) {
                        // A NULL date is sent as Types.DATE. A non-null value goes through
                        // setTimestamp instead, so the column receives the full millisecond value
                        // held in the Date.
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime()));
                    }
                    iIndex++;
                }
                
                if (ordenLevModified) {
                    if (ordenLevNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, ordenLev);
                    }
                    iIndex++;
                }
                
                if (indAutorizadoModified) {
                    if (indAutorizadoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (indAutorizado) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (otrosEjecModified) {
                    if (otrosEjecNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, otrosEjec);
                    }
                    iIndex++;
                }
                
                if (otrosLevModified) {
                    if (otrosLevNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, otrosLev);
                    }
                    iIndex++;
                }
                
                if (itemFModified) {
                    if (itemFNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, itemF);
                    }
                    iIndex++;
                }
                
                if (idSecuencialElementosModified) {
                    if (idSecuencialElementosNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idSecuencialElementos);
                    }
                    iIndex++;
                }
                
                if (nomFuncionalModified) {
                    if (nomFuncionalNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, nomFuncional);
                    }
                    iIndex++;
                }
                
                if (relTarModified) {
                    if (relTarNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, relTar);
                    }
                    iIndex++;
                }
                
                if (usuarioModifModified) {
                    if (usuarioModifNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, usuarioModif);
                    }
                    iIndex++;
                }
                
                if (candadoModified) {
                    if (candadoNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, candado);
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
                
                if (fronteraModified) {
                    if (fronteraNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (frontera) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (manRealizConsigModified) {
                    if (manRealizConsigNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (manRealizConsig) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (fecHorConsigModified) {
                    if (fecHorConsigNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorConsig.getTime()));
                    }
                    iIndex++;
                }
                
                if (manRealizDesconsModified) {
                    if (manRealizDesconsNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (manRealizDescons) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (fecHorDesconsModified) {
                    if (fecHorDesconsNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(fecHorDescons.getTime()));
                    }
                    iIndex++;
                }
                
                if (indSecConsigModified) {
                    if (indSecConsigNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (indSecConsig) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (indPosArribaModified) {
                    if (indPosArribaNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (indPosArriba) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (idAccSubnivelModified) {
                    if (idAccSubnivelNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        psUpdate.setLong(iIndex, idAccSubnivel);
                    }
                    iIndex++;
                }
                
                if (secEjecAgenteDescModified) {
                    if (secEjecAgenteDescNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, secEjecAgenteDesc);
                    }
                    iIndex++;
                }
                
                if (secEjecHechoModified) {
                    if (secEjecHechoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecHecho) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecFechaHechoModified) {
                    if (secEjecFechaHechoNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(secEjecFechaHecho.getTime()));
                    }
                    iIndex++;
                }
                
                if (secLevAgenteDescModified) {
                    if (secLevAgenteDescNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, secLevAgenteDesc);
                    }
                    iIndex++;
                }
                
                if (secLevHechoModified) {
                    if (secLevHechoNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevHecho) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevFechaHechoModified) {
                    if (secLevFechaHechoNull) {
                        psUpdate.setNull(iIndex, Types.DATE);
                    } else {
                        psUpdate.setTimestamp(iIndex, new Timestamp(secLevFechaHecho.getTime()));
                    }
                    iIndex++;
                }
                
                if (locationModified) {
                    if (locationNull) {
                        psUpdate.setNull(iIndex, Types.VARCHAR);
                    } else {
                        psUpdate.setString(iIndex, location);
                    }
                    iIndex++;
                }
                
                if (secEjecIntTagModified) {
                    if (secEjecIntTagNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecIntTag) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secEjecValvTagModified) {
                    if (secEjecValvTagNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secEjecValvTag) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevValvTagModified) {
                    if (secLevValvTagNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevValvTag) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                if (secLevIntTagModified) {
                    if (secLevIntTagNull) {
                        psUpdate.setNull(iIndex, Types.NUMERIC);
                    } else {
                        if (secLevIntTag) {
                            psUpdate.setInt(iIndex, 1);
                        } else {
                            psUpdate.setInt(iIndex, 0);
                        }
                    }
                    iIndex++;
                }
                
                // the lock counter wraps back to 1 after 99
                if (this.optimistLock < 99) {
                    // For example, a stored lock of 41 writes 42 and a lock of 98 writes 99. A
                    // lock of 99 writes 1, so values stay between 1 and 99.
                    optimistLockValue = optimistLock + 1;
                } else {
                    optimistLockValue = 1;
                }
                // This fills the OPTIMIST_LOCK placeholder that was appended last to the SET list.
                // That is why it follows every column binding.
                psUpdate.setLong(iIndex, optimistLockValue);
                iIndex++;
                // The WHERE clause uses the key as it is held in memory now.
                psUpdate.setLong(iIndex, this.idAccAislamiento);
                iIndex++;
                // The WHERE clause checks the lock value loaded with this object, not the new one.
                // The new value only becomes current once the UPDATE has succeeded.
                psUpdate.setLong(iIndex, this.optimistLock);
                int nRowCount = psUpdate.executeUpdate();
                // Zero rows means either no row has this key or its lock no longer matches the one
                // held here. The exception is thrown before the lock and flags are updated below,
                // so the object keeps its old lock and its pending changes.
                if (nRowCount == 0) {
                    throw new GcgcCorruptedRegisterException("No rows updated in table " + "CENOPE_PTCC_ACC_AISLAMIENTO");
                }
            } finally {
                // The statement is closed even when binding, executing or the row count check
                // throws. psUpdate is still null if prepareStatement itself failed.
                if (psUpdate != null) {
                    psUpdate.close();
                }
            }
            // This runs only after a successful UPDATE. The next call will then check the lock
            // value just written, and only columns changed after this call will be resent.
            setOptimistLock(optimistLockValue);
            resetModifiedFlags();
            return true;
        } else {
            // Nothing was modified, so the database is not contacted. The method still returns
            // true, the same result as a successful write.
            return true;
        }
    }
}
