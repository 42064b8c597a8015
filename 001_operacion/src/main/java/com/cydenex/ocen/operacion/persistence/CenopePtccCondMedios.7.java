package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;

/**
 * Holds one row of CENOPE_PTCC_COND_MEDIOS, with one field per column plus a flag recording
 * whether that column is NULL.
 */
public class CenopePtccCondMedios
{
  /**
   * Field order here follows the column order of the insert, which keeps the setter blocks easy to
   * check against the SQL.
   */
  private long idCondMedios;
  /**
   * Every column value has a companion *Null flag that starts as true. The flag, not the value,
   * decides whether SQL NULL is written, since primitive long and boolean fields cannot hold null.
   * A freshly built object therefore inserts NULL in every column except OPTIMIST_LOCK.
   */
  private boolean idCondMediosNull = true;
  private String updateUser;
  private boolean updateUserNull = true;
  private Date createDate;
  private boolean createDateNull = true;
  private Date updateDate;
  private boolean updateDateNull = true;
  private String updateProgram;
  private boolean updateProgramNull = true;
  private long idOt;
  private boolean idOtNull = true;
  private String textoRiesgos;
  private boolean textoRiesgosNull = true;
  private String textoMedios;
  private boolean textoMediosNull = true;
  private boolean flgEvalRiesgos;
  private boolean flgEvalRiesgosNull = true;
  private boolean flgPreventivo;
  private boolean flgPreventivoNull = true;
  private boolean flgPrevSuperv;
  private boolean flgPrevSupervNull = true;
  private boolean flgTecPrev;
  private boolean flgTecPrevNull = true;
  private boolean flgRiesgoEsp;
  private boolean flgRiesgoEspNull = true;
  private String nombrePreventivo;
  private boolean nombrePreventivoNull = true;
  private Timestamp fecPreventivoTs;
  private boolean fecPreventivoTsNull = true;
  private String nombrePrevSuperv;
  private boolean nombrePrevSupervNull = true;
  private Timestamp fecPrevSupervTs;
  private boolean fecPrevSupervTsNull = true;
  private String nombreTecSuperv;
  private boolean nombreTecSupervNull = true;
  private Timestamp fecTecSupervTs;
  private boolean fecTecSupervTsNull = true;
  private String observaciones;
  private boolean observacionesNull = true;
  private long idSupervisor;
  private boolean idSupervisorNull = true;
  private long idSolicitante;
  private boolean idSolicitanteNull = true;
  private boolean flgDeleted;
  private boolean flgDeletedNull = true;
  private long idPermTrabajo;
  private boolean idPermTrabajoNull = true;
  private long idEjecutor;
  private boolean idEjecutorNull = true;
  private String codServEjecutor;
  private boolean codServEjecutorNull = true;
  private String empresa;
  private boolean empresaNull = true;
  private String alcanceTrabajo;
  private boolean alcanceTrabajoNull = true;
  private String nomEjecutor;
  private boolean nomEjecutorNull = true;
  private boolean flgExterno;
  private boolean flgExternoNull = true;
  private String textoInstrucciones;
  private boolean textoInstruccionesNull = true;
  private boolean flgPeligrosidad;
  private boolean flgPeligrosidadNull = true;
  private String textoPeligrosidad;
  private boolean textoPeligrosidadNull = true;
  private String concurrencia;
  private boolean concurrenciaNull = true;
  private boolean ausenciaTension;
  private boolean ausenciaTensionNull = true;
  private boolean informeIds;
  private boolean informeIdsNull = true;
  private boolean indMobile;
  private boolean indMobileNull = true;
  private boolean indFirmaPreventivo;
  private boolean indFirmaPreventivoNull = true;
  private boolean indFirmaPrevSuperv;
  private boolean indFirmaPrevSupervNull = true;
  private boolean indFirmaTecSuperv;
  private boolean indFirmaTecSupervNull = true;
  private boolean indFirmaPeligrSolic;
  private boolean indFirmaPeligrSolicNull = true;
  private boolean indFirmaRiesgJefeAutor;
  private boolean indFirmaRiesgJefeAutorNull = true;
  private boolean indFirmaRiesgJefeSolic;
  private boolean indFirmaRiesgJefeSolicNull = true;
  private boolean indFirmaRiesgJefeOm;
  private boolean indFirmaRiesgJefeOmNull = true;
  private boolean indFirmaAusenciaTension;
  private boolean indFirmaAusenciaTensionNull = true;
  private long idUserPreventivo;
  private boolean idUserPreventivoNull = true;
  private long idUserPrevSuperv;
  private boolean idUserPrevSupervNull = true;
  private long idUserTecSuperv;
  private boolean idUserTecSupervNull = true;
  private long idUserPeligrSolic;
  private boolean idUserPeligrSolicNull = true;
  private long idUserRiesgJefeAutor;
  private boolean idUserRiesgJefeAutorNull = true;
  private long idUserRiesgJefeSolic;
  private boolean idUserRiesgJefeSolicNull = true;
  private long idUserRiesgJefeOm;
  private boolean idUserRiesgJefeOmNull = true;
  private boolean flgEjecVerificaAusencia;
  private boolean flgEjecVerificaAusenciaNull = true;
  private long idUserEjecVerificaAusencia;
  private boolean idUserEjecVerificaAusenciaNull = true;
  private Timestamp fecEjecVerificaAusenciaTs;
  private boolean fecEjecVerificaAusenciaTsNull = true;
  private long idDeviceData;
  private boolean idDeviceDataNull = true;
  private Timestamp fecFirmaPeligrSolicTs;
  private boolean fecFirmaPeligrSolicTsNull = true;
  private Timestamp fecFirmaRiesgJefeAutorTs;

  /**
   * <pre>
   * 
   * Name			: INSERT_ALL
   * Desc			: Inserta en la tabla
   *
   * </pre>
   * 
   * @param _connection la {@link Connection} a la base de datos
   * @see java.sql.PreparedStatement#executeUpdate()
   * @throws SQLException si una excepcion ha ocurrido en la operacion del motor de BB.DD.
   * @return <code>true</code> si los datos han sido insertados.
   */
  public boolean insertAll(Connection _connection) throws SQLException
  {
    // The statement starts as null so the finally block can tell whether prepareStatement
    // succeeded before trying to close it.
    PreparedStatement ps = null;
    // Each field is bound at position iIndex and then iIndex advances by one, so the setter blocks
    // must stay in exactly the order of the column list. Adding, removing or swapping one block
    // shifts every later value into the wrong column without any error when the types happen to
    // match.
    int iIndex = 1;
    try {

        // The 70 columns listed here match the 70 placeholders below (7 rows of 10), and
        // OPTIMIST_LOCK is the 70th. A new column needs a name here, one more "?" and one more
        // setter block at the same position.
        String sql = "INSERT INTO CENOPE_PTCC_COND_MEDIOS("
                + "ID_COND_MEDIOS,"
                + "UPDATE_USER,"
                + "CREATE_DATE,"
                + "UPDATE_DATE,"
                + "UPDATE_PROGRAM,"
                + "ID_OT,"
                + "TEXTO_RIESGOS,"
                + "TEXTO_MEDIOS,"
                + "FLG_EVAL_RIESGOS,"
                + "FLG_PREVENTIVO,"
                + "FLG_PREV_SUPERV,"
                + "FLG_TEC_PREV,"
                + "FLG_RIESGO_ESP,"
                + "NOMBRE_PREVENTIVO,"
                + "FEC_PREVENTIVO_TS,"
                + "NOMBRE_PREV_SUPERV,"
                + "FEC_PREV_SUPERV_TS,"
                + "NOMBRE_TEC_SUPERV,"
                + "FEC_TEC_SUPERV_TS,"
                + "OBSERVACIONES,"
                + "ID_SUPERVISOR,"
                + "ID_SOLICITANTE,"
                + "FLG_DELETED,"
                + "ID_PERM_TRABAJO,"
                + "ID_EJECUTOR,"
                + "COD_SERV_EJECUTOR,"
                + "EMPRESA,"
                + "ALCANCE_TRABAJO,"
                + "NOM_EJECUTOR,"
                + "FLG_EXTERNO,"
                + "TEXTO_INSTRUCCIONES,"
                + "FLG_PELIGROSIDAD,"
                + "TEXTO_PELIGROSIDAD,"
                + "CONCURRENCIA,"
                + "AUSENCIA_TENSION,"
                + "INFORME_IDS,"
                + "IND_MOBILE,"
                + "IND_FIRMA_PREVENTIVO,"
                + "IND_FIRMA_PREV_SUPERV,"
                + "IND_FIRMA_TEC_SUPERV,"
                + "IND_FIRMA_PELIGR_SOLIC,"
                + "IND_FIRMA_RIESG_JEFE_AUTOR,"
                + "IND_FIRMA_RIESG_JEFE_SOLIC,"
                + "IND_FIRMA_RIESG_JEFE_OM,"
                + "IND_FIRMA_AUSENCIA_TENSION,"
                + "ID_USER_PREVENTIVO,"
                + "ID_USER_PREV_SUPERV,"
                + "ID_USER_TEC_SUPERV,"
                + "ID_USER_PELIGR_SOLIC,"
                + "ID_USER_RIESG_JEFE_AUTOR,"
                + "ID_USER_RIESG_JEFE_SOLIC,"
                + "ID_USER_RIESG_JEFE_OM,"
                + "FLG_EJEC_VERIFICA_AUSENCIA,"
                + "ID_USER_EJEC_VERIFICA_AUSENCIA,"
                + "FEC_EJEC_VERIFICA_AUSENCIA_TS,"
                + "ID_DEVICE_DATA,"
                + "FEC_FIRMA_PELIGR_SOLIC_TS,"
                + "FEC_FIRMA_RIESG_JEFE_AUTOR_TS,"
                + "FEC_FIRMA_RIESG_JEFE_SOLIC_TS,"
                + "FEC_FIRMA_RIESG_JEFE_OM_TS,"
                + "FEC_FIRMA_AUSENCIA_TENSION_TS,"
                + "IND_MOBILE_PREVENTIVO,"
                + "IND_MOBILE_PREV_SUPERV,"
                + "IND_MOBILE_TEC_SUPERV,"
                + "IND_MOBILE_PELIGR_SOLIC,"
                + "IND_MOBILE_RIESG_JEFE_AUTOR,"
                + "IND_MOBILE_RIESG_JEFE_SOLIC,"
                + "IND_MOBILE_RIESG_JEFE_OM,"
                + "IND_MOBILE_AUSENCIA_TENSION,"
                + "OPTIMIST_LOCK"
                +
        ") VALUES(" +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?," +
            "?,?,?,?,?,?,?,?,?,?" +
        ")";

      // The statement is prepared from the full column list every time, so every column is always
      // sent, including those whose flags mark them as NULL.
      ps = _connection.prepareStatement(sql);
              // ID_COND_MEDIOS is sent as NULL when its flag is still set. The insert then depends
              // on the table to supply or reject the key.
              if (this.idCondMediosNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idCondMedios);
      iIndex++;
      if (this.updateUserNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.updateUser);
      iIndex++;
      // createDate is a java.sql.Date but is bound as a Timestamp built from its milliseconds, so
      // any time-of-day it carries is passed through rather than cut to the day.
      if (this.createDateNull)
        ps.setNull(iIndex,Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.createDate.getTime()));
      iIndex++;
      if (this.updateDateNull)
        ps.setNull(iIndex,Types.DATE);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.updateDate.getTime()));
      iIndex++;
      if (this.updateProgramNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.updateProgram);
      iIndex++;
      if (this.idOtNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idOt);
      iIndex++;
      if (this.textoRiesgosNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.textoRiesgos);
      iIndex++;
      if (this.textoMediosNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.textoMedios);
      iIndex++;
      // Booleans are written as NUMERIC 1 for true and 0 for false. NULL is written only when the
      // companion flag is set, so a false value with a cleared flag is stored as 0, not NULL.
      if (this.flgEvalRiesgosNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgEvalRiesgos ? 1 : 0));
      iIndex++;
      if (this.flgPreventivoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgPreventivo ? 1 : 0));
      iIndex++;
      if (this.flgPrevSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgPrevSuperv ? 1 : 0));
      iIndex++;
      if (this.flgTecPrevNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgTecPrev ? 1 : 0));
      iIndex++;
      if (this.flgRiesgoEspNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgRiesgoEsp ? 1 : 0));
      iIndex++;
      if (this.nombrePreventivoNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.nombrePreventivo);
      iIndex++;
      // The value is copied through getTime(), which keeps whole milliseconds, so any
      // sub-millisecond nanoseconds in the stored Timestamp are not sent.
      if (this.fecPreventivoTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecPreventivoTs.getTime()));
      iIndex++;
      if (this.nombrePrevSupervNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.nombrePrevSuperv);
      iIndex++;
      if (this.fecPrevSupervTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecPrevSupervTs.getTime()));
      iIndex++;
      if (this.nombreTecSupervNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.nombreTecSuperv);
      iIndex++;
      if (this.fecTecSupervTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecTecSupervTs.getTime()));
      iIndex++;
      if (this.observacionesNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.observaciones);
      iIndex++;
      if (this.idSupervisorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idSupervisor);
      iIndex++;
      if (this.idSolicitanteNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idSolicitante);
      iIndex++;
      if (this.flgDeletedNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgDeleted ? 1 : 0));
      iIndex++;
      // Identifier columns use Types.NUMERIC for NULL and setLong otherwise. A value of 0 is
      // written as 0, because only the flag produces NULL.
      if (this.idPermTrabajoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idPermTrabajo);
      iIndex++;
      if (this.idEjecutorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idEjecutor);
      iIndex++;
      if (this.codServEjecutorNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.codServEjecutor);
      iIndex++;
      if (this.empresaNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.empresa);
      iIndex++;
      if (this.alcanceTrabajoNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.alcanceTrabajo);
      iIndex++;
      if (this.nomEjecutorNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.nomEjecutor);
      iIndex++;
      if (this.flgExternoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgExterno ? 1 : 0));
      iIndex++;
      if (this.textoInstruccionesNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.textoInstrucciones);
      iIndex++;
      if (this.flgPeligrosidadNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgPeligrosidad ? 1 : 0));
      iIndex++;
      if (this.textoPeligrosidadNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.textoPeligrosidad);
      iIndex++;
      if (this.concurrenciaNull)
        ps.setNull(iIndex,Types.VARCHAR);
      else
        ps.setString(iIndex,this.concurrencia);
      iIndex++;
      if (this.ausenciaTensionNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.ausenciaTension ? 1 : 0));
      // INFORME_IDS is bound as a 1/0 flag like the other boolean columns, not as a list of
      // identifiers.
      iIndex++;
      if (this.informeIdsNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.informeIds ? 1 : 0));
      iIndex++;
      if (this.indMobileNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobile ? 1 : 0));
      iIndex++;
      if (this.indFirmaPreventivoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaPreventivo ? 1 : 0));
      iIndex++;
      if (this.indFirmaPrevSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaPrevSuperv ? 1 : 0));
      iIndex++;
      if (this.indFirmaTecSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaTecSuperv ? 1 : 0));
      iIndex++;
      if (this.indFirmaPeligrSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaPeligrSolic ? 1 : 0));
      iIndex++;
      if (this.indFirmaRiesgJefeAutorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaRiesgJefeAutor ? 1 : 0));
      iIndex++;
      if (this.indFirmaRiesgJefeSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaRiesgJefeSolic ? 1 : 0));
      iIndex++;
      if (this.indFirmaRiesgJefeOmNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaRiesgJefeOm ? 1 : 0));
      iIndex++;
      if (this.indFirmaAusenciaTensionNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indFirmaAusenciaTension ? 1 : 0));
      iIndex++;
      if (this.idUserPreventivoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserPreventivo);
      iIndex++;
      if (this.idUserPrevSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserPrevSuperv);
      iIndex++;
      if (this.idUserTecSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserTecSuperv);
      iIndex++;
      if (this.idUserPeligrSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserPeligrSolic);
      iIndex++;
      if (this.idUserRiesgJefeAutorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserRiesgJefeAutor);
      iIndex++;
      if (this.idUserRiesgJefeSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserRiesgJefeSolic);
      iIndex++;
      if (this.idUserRiesgJefeOmNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserRiesgJefeOm);
      iIndex++;
      if (this.flgEjecVerificaAusenciaNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.flgEjecVerificaAusencia ? 1 : 0));
      iIndex++;
      if (this.idUserEjecVerificaAusenciaNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idUserEjecVerificaAusencia);
      iIndex++;
      if (this.fecEjecVerificaAusenciaTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecEjecVerificaAusenciaTs.getTime()));
      iIndex++;
      if (this.idDeviceDataNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setLong(iIndex, this.idDeviceData);
      iIndex++;
      // The FEC_FIRMA_*_TS columns use Types.TIMESTAMP for NULL, unlike CREATE_DATE and
      // UPDATE_DATE, which use Types.DATE for NULL even though their values are sent as Timestamp.
      if (this.fecFirmaPeligrSolicTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaPeligrSolicTs.getTime()));
      iIndex++;
      if (this.fecFirmaRiesgJefeAutorTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaRiesgJefeAutorTs.getTime()));
      iIndex++;
      if (this.fecFirmaRiesgJefeSolicTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaRiesgJefeSolicTs.getTime()));
      iIndex++;
      if (this.fecFirmaRiesgJefeOmTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaRiesgJefeOmTs.getTime()));
      iIndex++;
      if (this.fecFirmaAusenciaTensionTsNull)
        ps.setNull(iIndex,Types.TIMESTAMP);
      else
        ps.setTimestamp(iIndex, new Timestamp(this.fecFirmaAusenciaTensionTs.getTime()));
      iIndex++;
      // The IND_MOBILE_* columns follow the same 1/0 or NULL rule as IND_MOBILE above, one per
      // signature role, in the same role order as the IND_FIRMA_* and ID_USER_* columns.
      if (this.indMobilePreventivoNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobilePreventivo ? 1 : 0));
      iIndex++;
      if (this.indMobilePrevSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobilePrevSuperv ? 1 : 0));
      iIndex++;
      if (this.indMobileTecSupervNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileTecSuperv ? 1 : 0));
      iIndex++;
      if (this.indMobilePeligrSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobilePeligrSolic ? 1 : 0));
      iIndex++;
      if (this.indMobileRiesgJefeAutorNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileRiesgJefeAutor ? 1 : 0));
      iIndex++;
      if (this.indMobileRiesgJefeSolicNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileRiesgJefeSolic ? 1 : 0));
      iIndex++;
      if (this.indMobileRiesgJefeOmNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileRiesgJefeOm ? 1 : 0));
      iIndex++;
      if (this.indMobileAusenciaTensionNull)
        ps.setNull(iIndex,Types.NUMERIC);
      else
        ps.setInt(iIndex, (this.indMobileAusenciaTension ? 1 : 0));
      // After the 69 field blocks this increment leaves iIndex at 70, the OPTIMIST_LOCK
      // placeholder.
      iIndex++;
      // a new row always starts with optimistic lock version 1
      ps.setLong(iIndex, 1L);
      //updates entity
      this.setOptimistLock(1L);
      // The entity already holds lock version 1 when this runs. If the statement throws, the
      // entity keeps version 1 even though no row was written, and its modified flags are not
      // reset.
      ps.executeUpdate();
    }
    finally
    {
      // Closing here runs on both success and failure. The statement stays null only when building
      // or preparing it threw, and then there is nothing to close.
      if (ps != null) ps.close();
    }
//  resets flags
    this.resetModifiedFlags();
    // The modified flags are reset only when executeUpdate returned normally, because any
    // SQLException leaves the method before this point. The method never returns false: a failure
    // shows up only as an exception, and the updated row count is not checked.
    return true;
  }
}
