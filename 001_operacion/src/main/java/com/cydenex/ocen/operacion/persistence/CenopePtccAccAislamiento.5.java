package com.cydenex.ocen.operacion.persistence;
import java.sql.Date;
import java.sql.PreparedStatement;

/**
 * One row of CENOPE_PTCC_ACC_AISLAMIENTO. Every column is a value field paired with a Null flag.
 * The flag, not the value, decides whether the column is written as SQL NULL.
 */
public class CenopePtccAccAislamiento {

private long idAccAislamiento;
  /**
   * All Null flags start true, so a new object inserts NULL in every column until its values are
   * set. Numeric fields cannot carry null themselves, so a zero in idAccAislamiento, for example,
   * is only written when idAccAislamientoNull is false.
   */
  private boolean idAccAislamientoNull = true;
  private long idPermTrabajo;
  private boolean idPermTrabajoNull = true;
  private long idVersionLaa;
  private boolean idVersionLaaNull = true;
  private String indAccionTarjeta;
  private boolean indAccionTarjetaNull = true;
  private long ordenEjec;
  private boolean ordenEjecNull = true;
  private long numTarjeta;
  private boolean numTarjetaNull = true;
  private String kks;
  private boolean kksNull = true;
  /**
   * These boolean columns go to the database as NUMERIC 1 or 0. A cleared flag makes them NULL,
   * which gives each one three states: true, false and unset.
   */
  private boolean secEjecValvAb;
  private boolean secEjecValvAbNull = true;
  private boolean secEjecValvCe;
  private boolean secEjecValvCeNull = true;
  private boolean secEjecValvBl;
  private boolean secEjecValvBlNull = true;
  private boolean secEjecIntAb;
  private boolean secEjecIntAbNull = true;
  private boolean secEjecIntCe;
  private boolean secEjecIntCeNull = true;
  private boolean secEjecIntEx;
  private boolean secEjecIntExNull = true;
  private boolean secEjecIntPt;
  private boolean secEjecIntPtNull = true;
  private boolean secEjecIntBl;
  private boolean secEjecIntBlNull = true;
  private boolean secLevValvAb;
  private boolean secLevValvAbNull = true;
  private boolean secLevValvCe;
  private boolean secLevValvCeNull = true;
  private boolean secLevValvBl;
  private boolean secLevValvBlNull = true;
  private boolean secLevIntAb;
  private boolean secLevIntAbNull = true;
  private boolean secLevIntCe;
  private boolean secLevIntCeNull = true;
  private boolean secLevIntEx;
  private boolean secLevIntExNull = true;
  private boolean secLevIntPt;
  private boolean secLevIntPtNull = true;
  private boolean secLevIntBl;
  private boolean secLevIntBlNull = true;
  private String observaciones;
  private boolean observacionesNull = true;
  private String codUsuAct;
  private boolean codUsuActNull = true;
  private Date fecHorAct;
  private boolean fecHorActNull = true;
  private long ordenLev;
  private boolean ordenLevNull = true;
  private boolean indAutorizado;
  private boolean indAutorizadoNull = true;
  private String otrosEjec;
  private boolean otrosEjecNull = true;
  private String otrosLev;
  private boolean otrosLevNull = true;
  private String itemF;
  private boolean itemFNull = true;
  private long idSecuencialElementos;
  private boolean idSecuencialElementosNull = true;
  private String nomFuncional;
  private boolean nomFuncionalNull = true;
  private long relTar;
  private boolean relTarNull = true;
  private String usuarioModif;
  private boolean usuarioModifNull = true;
  private String candado;
  private boolean candadoNull = true;
  private Date createDate;
  private boolean createDateNull = true;
  private boolean frontera;
  private boolean fronteraNull = true;
  private boolean manRealizConsig;
  private boolean manRealizConsigNull = true;
  private Date fecHorConsig;
  private boolean fecHorConsigNull = true;
  private boolean manRealizDescons;
  private boolean manRealizDesconsNull = true;
  private Date fecHorDescons;
  private boolean fecHorDesconsNull = true;
  private boolean indSecConsig;
  private boolean indSecConsigNull = true;
  private boolean indPosArriba;
  private boolean indPosArribaNull = true;
  private long idAccSubnivel;
  private boolean idAccSubnivelNull = true;
  private String secEjecAgenteDesc;
  private boolean secEjecAgenteDescNull = true;
  private boolean secEjecHecho;
  private boolean secEjecHechoNull = true;
  private Date secEjecFechaHecho;
  private boolean secEjecFechaHechoNull = true;
  private String secLevAgenteDesc;
  private boolean secLevAgenteDescNull = true;
  private boolean secLevHecho;
  private boolean secLevHechoNull = true;
  private Date secLevFechaHecho;
  private boolean secLevFechaHechoNull = true;
  private String location;
  private boolean locationNull = true;
  private boolean secEjecIntTag;
  private boolean secEjecIntTagNull = true;
  private boolean secEjecValvTag;
  private boolean secEjecValvTagNull = true;
  private boolean secLevValvTag;
  private boolean secLevValvTagNull = true;
  private boolean secLevIntTag;
  private boolean secLevIntTagNull = true;
/**
 * Writes all 56 data columns plus OPTIMIST_LOCK in a single insert. It returns true whenever it
 * returns at all; a failure surfaces only as SQLException. The caller owns the connection: it is
 * neither committed nor closed here.
 */
public boolean insertAll(java.sql.Connection _connection) throws java.sql.SQLException {
    PreparedStatement ps = null;
    // Parameters are bound by position. Each block below must sit in the same place as its column
    // in the INSERT list. To add a column, insert the column name, a placeholder and a bind block
    // at matching positions, or every later value shifts into the wrong column. After the last
    // bind iIndex is 58.
    int iIndex = 1;
    try {
      ps = _connection.prepareStatement("INSERT INTO CENOPE_PTCC_ACC_AISLAMIENTO(ID_ACC_AISLAMIENTO,ID_PERM_TRABAJO,ID_VERSION_LAA,IND_ACCION_TARJETA,ORDEN_EJEC,NUM_TARJETA,KKS,SEC_EJEC_VALV_AB,SEC_EJEC_VALV_CE,SEC_EJEC_VALV_BL,SEC_EJEC_INT_AB,SEC_EJEC_INT_CE,SEC_EJEC_INT_EX,SEC_EJEC_INT_PT,SEC_EJEC_INT_BL,SEC_LEV_VALV_AB,SEC_LEV_VALV_CE,SEC_LEV_VALV_BL,SEC_LEV_INT_AB,SEC_LEV_INT_CE,SEC_LEV_INT_EX,SEC_LEV_INT_PT,SEC_LEV_INT_BL,OBSERVACIONES,COD_USU_ACT,FEC_HOR_ACT,ORDEN_LEV,IND_AUTORIZADO,OTROS_EJEC,OTROS_LEV,ITEM_F,ID_SECUENCIAL_ELEMENTOS,NOM_FUNCIONAL,REL_TAR,USUARIO_MODIF,CANDADO,CREATE_DATE,FRONTERA,MAN_REALIZ_CONSIG,FEC_HOR_CONSIG,MAN_REALIZ_DESCONS,FEC_HOR_DESCONS,IND_SEC_CONSIG,IND_POS_ARRIBA,ID_ACC_SUBNIVEL,SEC_EJEC_AGENTE_DESC,SEC_EJEC_HECHO,SEC_EJEC_FECHA_HECHO,SEC_LEV_AGENTE_DESC,SEC_LEV_HECHO,SEC_LEV_FECHA_HECHO,LOCATION,SEC_EJEC_INT_TAG,SEC_EJEC_VALV_TAG,SEC_LEV_VALV_TAG,SEC_LEV_INT_TAG,OPTIMIST_LOCK) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
      if (idAccAislamientoNull) {
        // The SQL type passed to setNull must match the column kind used when the value is
        // present: NUMERIC for ids, counters and booleans, VARCHAR for strings, DATE for dates.
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idAccAislamiento);
      }
      if (idPermTrabajoNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idPermTrabajo);
      }
      if (idVersionLaaNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idVersionLaa);
      }
      if (indAccionTarjetaNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, indAccionTarjeta);
      }
      if (ordenEjecNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, ordenEjec);
      }
      if (numTarjetaNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, numTarjeta);
      }
      if (kksNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, kks);
      }
      if (secEjecValvAbNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        // true becomes 1 and false becomes 0. Read-back code must use the same mapping.
        ps.setInt(iIndex++, (secEjecValvAb) ? 1:0);
      }
      if (secEjecValvCeNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecValvCe) ? 1:0);
      }
      if (secEjecValvBlNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecValvBl) ? 1:0);
      }
      if (secEjecIntAbNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntAb) ? 1:0);
      }
      if (secEjecIntCeNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntCe) ? 1:0);
      }
      if (secEjecIntExNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntEx) ? 1:0);
      }
      if (secEjecIntPtNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntPt) ? 1:0);
      }
      if (secEjecIntBlNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntBl) ? 1:0);
      }
      if (secLevValvAbNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevValvAb) ? 1:0);
      }
      if (secLevValvCeNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevValvCe) ? 1:0);
      }
      if (secLevValvBlNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevValvBl) ? 1:0);
      }
      if (secLevIntAbNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntAb) ? 1:0);
      }
      if (secLevIntCeNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntCe) ? 1:0);
      }
      if (secLevIntExNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntEx) ? 1:0);
      }
      if (secLevIntPtNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntPt) ? 1:0);
      }
      if (secLevIntBlNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntBl) ? 1:0);
      }
      if (observacionesNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, observaciones);
      }
      if (codUsuActNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, codUsuAct);
      }
      if (fecHorActNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        // The field is a java.sql.Date, but binding it as a Timestamp built from getTime() keeps
        // the time of day in the column. When fecHorActNull is false, fecHorAct must be non-null,
        // or getTime() throws NullPointerException before the insert runs. The same rule holds for
        // every other Date field below.
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorAct.getTime()));
      }
      if (ordenLevNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, ordenLev);
      }
      if (indAutorizadoNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (indAutorizado) ? 1:0);
      }
      if (otrosEjecNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, otrosEjec);
      }
      if (otrosLevNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, otrosLev);
      }
      if (itemFNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, itemF);
      }
      if (idSecuencialElementosNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idSecuencialElementos);
      }
      if (nomFuncionalNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, nomFuncional);
      }
      if (relTarNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, relTar);
      }
      if (usuarioModifNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, usuarioModif);
      }
      if (candadoNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, candado);
      }
      // CREATE_DATE is written only from the field. Nothing here fills it in when the flag is
      // still set.
      if (createDateNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(createDate.getTime()));
      }
      if (fronteraNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (frontera) ? 1:0);
      }
      if (manRealizConsigNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (manRealizConsig) ? 1:0);
      }
      if (fecHorConsigNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorConsig.getTime()));
      }
      if (manRealizDesconsNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (manRealizDescons) ? 1:0);
      }
      if (fecHorDesconsNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(fecHorDescons.getTime()));
      }
      if (indSecConsigNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (indSecConsig) ? 1:0);
      }
      if (indPosArribaNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (indPosArriba) ? 1:0);
      }
      if (idAccSubnivelNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setLong(iIndex++, idAccSubnivel);
      }
      if (secEjecAgenteDescNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, secEjecAgenteDesc);
      }
      if (secEjecHechoNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecHecho) ? 1:0);
      }
      if (secEjecFechaHechoNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(secEjecFechaHecho.getTime()));
      }
      if (secLevAgenteDescNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, secLevAgenteDesc);
      }
      if (secLevHechoNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevHecho) ? 1:0);
      }
      if (secLevFechaHechoNull) {
        ps.setNull(iIndex++,java.sql.Types.DATE);
      } else {
        ps.setTimestamp(iIndex++, new java.sql.Timestamp(secLevFechaHecho.getTime()));
      }
      if (locationNull) {
        ps.setNull(iIndex++,java.sql.Types.VARCHAR);
      } else {
        ps.setString(iIndex++, location);
      }
      if (secEjecIntTagNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecIntTag) ? 1:0);
      }
      if (secEjecValvTagNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secEjecValvTag) ? 1:0);
      }
      if (secLevValvTagNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevValvTag) ? 1:0);
      }
      if (secLevIntTagNull) {
        ps.setNull(iIndex++,java.sql.Types.NUMERIC);
      } else {
        ps.setInt(iIndex++, (secLevIntTag) ? 1:0);
      }
      // a new row starts with optimistic lock version 1
      ps.setLong(iIndex++,1 );
      // The in-memory lock version is set before executeUpdate. If the insert throws, the object
      // still reports version 1 even though no row was written.
      setOptimistLock(1);
      ps.executeUpdate();
    } finally {
      // The statement is closed on success and on failure alike. If prepareStatement itself
      // throws, ps stays null and there is nothing to close.
      if (ps != null) {
        ps.close();
      }
    }
    // Reached only when executeUpdate returns without an exception. After a failed insert the
    // modified flags keep their values, so the same object can be retried as it stands.
    resetModifiedFlags();
    return true;
  }
}
