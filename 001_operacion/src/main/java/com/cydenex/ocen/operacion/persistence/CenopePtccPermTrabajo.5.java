package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * Row object for table CENOPE_PTCC_PERM_TRABAJO. Each column is held as three fields: the value, a
 * Null flag and a Modified flag. insert reads only the flags and values, and the flags decide what
 * SQL is built.
 */
public class CenopePtccPermTrabajo
{
   /**
    * A primitive long cannot hold SQL NULL, so idPermTrabajoNull carries that state. While the
    * Null flag is true, the value field is ignored when binding.
    */
   private long idPermTrabajo;
   /**
    * Null flags start true, so a fresh object describes a row whose columns are all NULL until a
    * value is set.
    */
   private boolean idPermTrabajoNull = true;
   /**
    * Modified flags start false, so a fresh object contributes no columns to insert except
    * OPTIMIST_LOCK.
    */
   private boolean idPermTrabajoModified = false;
   private String codPermTrabajo;
   private boolean codPermTrabajoNull = true;
   private boolean codPermTrabajoModified = false;
   private long codNodoAsociado;
   private boolean codNodoAsociadoNull = true;
   private boolean codNodoAsociadoModified = false;
   private long codElemento;
   private boolean codElementoNull = true;
   private boolean codElementoModified = false;
   private String itemElemento;
   private boolean itemElementoNull = true;
   private boolean itemElementoModified = false;
   /**
    * Date fields are bound with setTimestamp built from getTime(), so the full millisecond value
    * goes to the database, time of day included. Their NULLs are sent as Types.DATE.
    */
   private Date fecHorSolicitud;
   private boolean fecHorSolicitudNull = true;
   private boolean fecHorSolicitudModified = false;
   private long idEstado;
   private boolean idEstadoNull = true;
   private boolean idEstadoModified = false;
   private String codSolicitante;
   private boolean codSolicitanteNull = true;
   private boolean codSolicitanteModified = false;
   private String codArea;
   private boolean codAreaNull = true;
   private boolean codAreaModified = false;
   private Date fecHorIni;
   private boolean fecHorIniNull = true;
   private boolean fecHorIniModified = false;
   private long duracion;
   private boolean duracionNull = true;
   private boolean duracionModified = false;
   /**
    * Boolean columns are written as NUMERIC 1 for true and 0 for false, or NULL when the Null flag
    * is set. The Null flag wins over the boolean value.
    */
   private boolean indDescargo;
   private boolean indDescargoNull = true;
   private boolean indDescargoModified = false;
   private long idDeinTiposDesc;
   private boolean idDeinTiposDescNull = true;
   private boolean idDeinTiposDescModified = false;
   private long idVersionLaa;
   private boolean idVersionLaaNull = true;
   private boolean idVersionLaaModified = false;
   private boolean indPruebas;
   private boolean indPruebasNull = true;
   private boolean indPruebasModified = false;
   private boolean indRiesgosEsp;
   private boolean indRiesgosEspNull = true;
   private boolean indRiesgosEspModified = false;
   private String codRiesgoEsp;
   private boolean codRiesgoEspNull = true;
   private boolean codRiesgoEspModified = false;
   private String alcance;
   private boolean alcanceNull = true;
   private boolean alcanceModified = false;
   private String codUsuAct;
   private boolean codUsuActNull = true;
   private boolean codUsuActModified = false;
   private Date fecHorAct;
   private boolean fecHorActNull = true;
   private boolean fecHorActModified = false;
   private String otros;
   private boolean otrosNull = true;
   private boolean otrosModified = false;
   private String codEjecutor;
   private boolean codEjecutorNull = true;
   private boolean codEjecutorModified = false;
   private String desEjecutor;
   private boolean desEjecutorNull = true;
   private boolean desEjecutorModified = false;
   private String otInterface;
   private boolean otInterfaceNull = true;
   private boolean otInterfaceModified = false;
   private String codSupervisor;
   private boolean codSupervisorNull = true;
   private boolean codSupervisorModified = false;
   private boolean generico;
   private boolean genericoNull = true;
   private boolean genericoModified = false;
   private String elementDesc;
   private boolean elementDescNull = true;
   private boolean elementDescModified = false;
   private String codAreaEjec;
   private boolean codAreaEjecNull = true;
   private boolean codAreaEjecModified = false;
   private String desAreaEjec;
   private boolean desAreaEjecNull = true;
   private boolean desAreaEjecModified = false;
   private boolean copiaSolicitante;
   private boolean copiaSolicitanteNull = true;
   private boolean copiaSolicitanteModified = false;
   private boolean ordEjecucion;
   private boolean ordEjecucionNull = true;
   private boolean ordEjecucionModified = false;
   private boolean ordLevantamiento;
   private boolean ordLevantamientoNull = true;
   private boolean ordLevantamientoModified = false;
   private boolean ordPruebas;
   private boolean ordPruebasNull = true;
   private boolean ordPruebasModified = false;
   private boolean ordVueltaDesc;
   private boolean ordVueltaDescNull = true;
   private boolean ordVueltaDescModified = false;
   private boolean indDescargado;
   private boolean indDescargadoNull = true;
   private boolean indDescargadoModified = false;
   private boolean indTierra;
   private boolean indTierraNull = true;
   private boolean indTierraModified = false;
   private long tomasTierra;
   private boolean tomasTierraNull = true;
   private boolean tomasTierraModified = false;
   private Date fecAutorizacion;
   private boolean fecAutorizacionNull = true;
   private boolean fecAutorizacionModified = false;
   private String desMediciones;
   private boolean desMedicionesNull = true;
   private boolean desMedicionesModified = false;
   private String observaciones;
   private boolean observacionesNull = true;
   private boolean observacionesModified = false;
   private long ejecutorExterno;
   private boolean ejecutorExternoNull = true;
   private boolean ejecutorExternoModified = false;
   private long descargoAut;
   private boolean descargoAutNull = true;
   private boolean descargoAutModified = false;
   private long pruebasAut;
   private boolean pruebasAutNull = true;
   private boolean pruebasAutModified = false;
   private String elementosAdicionales;

   // Inserts only the modified columns, plus OPTIMIST_LOCK set to 1
   public boolean insert(Connection _connection) throws SQLException
   {
      // These are starting capacities only, and StringBuffer grows past them, so they affect
      // allocation, not the SQL. The most this method can place in strValues is 77 placeholders
      // with a separator each, which is 154 chars and fits in 231.
      StringBuffer strColumns = new StringBuffer(1212);
      StringBuffer strValues  = new StringBuffer(231);
      // The separator written before each column is a space the first time and a comma after that.
      // This avoids a trailing comma. Both buffers take the same separator, so column names and
      // placeholders stay in step.
      char cFirstTime = ' ';

      // Columns are appended in a fixed order. The binding section further down must test the same
      // flags in exactly the same order, or values land in the wrong columns. When adding or
      // removing a column, change both places together.
      if (idPermTrabajoModified)
      {
         strColumns.append(cFirstTime);
         // Names are double-quoted, which makes them case-sensitive SQL identifiers. The
         // upper-case spelling here must match the table definition exactly.
         strColumns.append('"');
         strColumns.append("ID_PERM_TRABAJO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codPermTrabajoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_PERM_TRABAJO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codNodoAsociadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_NODO_ASOCIADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codElementoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_ELEMENTO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (itemElementoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ITEM_ELEMENTO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fecHorSolicitudModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_SOLICITUD");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (idEstadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_ESTADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codSolicitanteModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_SOLICITANTE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codAreaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_AREA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fecHorIniModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_INI");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (duracionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DURACION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indDescargoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_DESCARGO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (idDeinTiposDescModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_DEIN_TIPOS_DESC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (idVersionLaaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_VERSION_LAA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indPruebasModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_PRUEBAS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indRiesgosEspModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_RIESGOS_ESP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codRiesgoEspModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_RIESGO_ESP");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (alcanceModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ALCANCE");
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

      if (fecHorActModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_HOR_ACT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (otrosModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OTROS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codEjecutorModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_EJECUTOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (desEjecutorModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_EJECUTOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (otInterfaceModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OT_INTERFACE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codSupervisorModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_SUPERVISOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (genericoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("GENERICO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (elementDescModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ELEMENT_DESC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codAreaEjecModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_AREA_EJEC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (desAreaEjecModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_AREA_EJEC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (copiaSolicitanteModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COPIA_SOLICITANTE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ordEjecucionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ORD_EJECUCION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ordLevantamientoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ORD_LEVANTAMIENTO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ordPruebasModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ORD_PRUEBAS");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ordVueltaDescModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ORD_VUELTA_DESC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indDescargadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_DESCARGADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indTierraModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_TIERRA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (tomasTierraModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TOMAS_TIERRA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fecAutorizacionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FEC_AUTORIZACION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (desMedicionesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DES_MEDICIONES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (observacionesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OBSERVACIONES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (ejecutorExternoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("EJECUTOR_EXTERNO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (descargoAutModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DESCARGO_AUT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (pruebasAutModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PRUEBAS_AUT");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (elementosAdicionalesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ELEMENTOS_ADICIONALES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (otrasCondicionesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OTRAS_CONDICIONES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codAreaSupervisorModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_AREA_SUPERVISOR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (elemAdicAutorizanteModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ELEM_ADIC_AUTORIZANTE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (numDiasDevModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NUM_DIAS_DEV");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (idPtccTipoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("ID_PTCC_TIPO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (impresoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IMPRESO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (auxiliarModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("AUXILIAR");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (permTrAuxModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PERM_TR_AUX");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (pruebasLaaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("PRUEBAS_LAA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (otExternaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OT_EXTERNA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fechaFinAcordadaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FECHA_FIN_ACORDADA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (devDiariaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DEV_DIARIA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (devFindeModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DEV_FINDE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (sistemasControlModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("SISTEMAS_CONTROL");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (remotasTelecModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("REMOTAS_TELEC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (comunicacionesModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COMUNICACIONES");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (descDelegadoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("DESC_DELEGADO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (comprobCcphModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COMPROB_CCPH");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (numZonasTrabModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("NUM_ZONAS_TRAB");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (motivoAplazModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("MOTIVO_APLAZ");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (tramitacionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TRAMITACION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (observacionModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OBSERVACION");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (observProgramModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("OBSERV_PROGRAM");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (indMobileModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("IND_MOBILE");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (tabletOrigenModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TABLET_ORIGEN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (tabletDestinoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("TABLET_DESTINO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (userDestinoModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("USER_DESTINO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (userOrigenModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("USER_ORIGEN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (fechaDescargaModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("FECHA_DESCARGA");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (agenteDescModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("AGENTE_DESC");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (codHroModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("COD_HRO");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      if (sistemaOrigenModified)
      {
         strColumns.append(cFirstTime);
         strColumns.append('"');
         strColumns.append("SISTEMA_ORIGEN");
         strColumns.append('"');
         strValues.append(cFirstTime);
         strValues.append('?');
         cFirstTime = ',';
      }

      // OPTIMIST_LOCK is always appended, after every modified column. With only codPermTrabajo
      // modified, strColumns is ` "COD_PERM_TRABAJO","OPTIMIST_LOCK"` and strValues is ` ?,?`.
      // With nothing modified, they are ` "OPTIMIST_LOCK"` and ` ?`, so the statement stays valid.
      strColumns.append(cFirstTime);
      strColumns.append('"');
      strColumns.append("OPTIMIST_LOCK");
      strColumns.append('"');
      strValues.append(cFirstTime);
      strValues.append('?');
      // This assignment has no effect on the text, since nothing else is appended to either buffer
      // after OPTIMIST_LOCK.
      cFirstTime = ',';

      // 48 is the length of the fixed text: 37 chars of `INSERT INTO CENOPE_PTCC_PERM_TRABAJO(`,
      // 10 of `) VALUES (` and 1 of the closing `)`. The buffer is sized to the whole statement in
      // advance.
      StringBuffer strSentence = new StringBuffer(
                     (  48
                      + strColumns.length()
                      + strValues.length()
                     ));  // INSERT INTO CENOPE_PTCC_PERM_TRABAJO( + ) VALUES ( + )

      // Produces `INSERT INTO CENOPE_PTCC_PERM_TRABAJO( "A","B") VALUES ( ?,?)`. In standard SQL,
      // columns left out take their table default, which is not the same as an explicit NULL.
      strSentence.append("INSERT INTO CENOPE_PTCC_PERM_TRABAJO(");
      strSentence.append(strColumns);
      strSentence.append(") VALUES (");
      strSentence.append(strValues);
      strSentence.append(")");
      // ps starts as null so that finally can tell whether prepareStatement got far enough to need
      // closing.
      PreparedStatement ps = null;
      // JDBC parameter indexes start at 1. iIndex advances once per column actually written, so it
      // always points at the next `?`.
      int iIndex = 1;
      try
      {
         // Only column names and `?` markers are in the SQL text. Every value reaches the database
         // through the parameter setters below.
         ps = _connection.prepareStatement(strSentence.toString());

         // The binding order must match the column order above. Each block advances iIndex only
         // when its Modified flag is set, just as only then a `?` was emitted.
         if (idPermTrabajoModified)
         {
            // When a column is modified but its Null flag is set, an explicit NULL is written.
            // That overrides any table default, which would only apply if the column were left
            // out.
            if (idPermTrabajoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idPermTrabajo); }
            // iIndex is advanced whether a value or NULL was bound, because either way one
            // placeholder was consumed.
            iIndex++;
         }

         if (codPermTrabajoModified)
         {
            if (codPermTrabajoNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codPermTrabajo); }
            iIndex++;
         }

         if (codNodoAsociadoModified)
         {
            if (codNodoAsociadoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, codNodoAsociado); }
            iIndex++;
         }

         if (codElementoModified)
         {
            if (codElementoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, codElemento); }
            iIndex++;
         }

         if (itemElementoModified)
         {
            if (itemElementoNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, itemElemento); }
            iIndex++;
         }

         if (fecHorSolicitudModified)
         {
            // A java.sql.Date is turned into a Timestamp from its millisecond value, so the hours
            // and minutes it holds are sent as well. The null case is typed as DATE, while the
            // value is sent as a timestamp.
            if (fecHorSolicitudNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fecHorSolicitud.getTime())); }
            iIndex++;
         }

         if (idEstadoModified)
         {
            if (idEstadoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idEstado); }
            iIndex++;
         }

         if (codSolicitanteModified)
         {
            if (codSolicitanteNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codSolicitante); }
            iIndex++;
         }

         if (codAreaModified)
         {
            if (codAreaNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codArea); }
            iIndex++;
         }

         if (fecHorIniModified)
         {
            if (fecHorIniNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fecHorIni.getTime())); }
            iIndex++;
         }

         if (duracionModified)
         {
            if (duracionNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, duracion); }
            iIndex++;
         }

         if (indDescargoModified)
         {
            // The boolean is written as integer 1 or 0 and typed NUMERIC when NULL, so the column
            // holds a number, not a database boolean.
            if (indDescargoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indDescargo){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (idDeinTiposDescModified)
         {
            if (idDeinTiposDescNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idDeinTiposDesc); }
            iIndex++;
         }

         if (idVersionLaaModified)
         {
            if (idVersionLaaNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idVersionLaa); }
            iIndex++;
         }

         if (indPruebasModified)
         {
            if (indPruebasNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indPruebas){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (indRiesgosEspModified)
         {
            if (indRiesgosEspNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indRiesgosEsp){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (codRiesgoEspModified)
         {
            if (codRiesgoEspNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codRiesgoEsp); }
            iIndex++;
         }

         if (alcanceModified)
         {
            if (alcanceNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, alcance); }
            iIndex++;
         }

         if (codUsuActModified)
         {
            if (codUsuActNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codUsuAct); }
            iIndex++;
         }

         if (fecHorActModified)
         {
            if (fecHorActNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fecHorAct.getTime())); }
            iIndex++;
         }

         if (otrosModified)
         {
            if (otrosNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, otros); }
            iIndex++;
         }

         if (codEjecutorModified)
         {
            if (codEjecutorNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codEjecutor); }
            iIndex++;
         }

         if (desEjecutorModified)
         {
            if (desEjecutorNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, desEjecutor); }
            iIndex++;
         }

         if (otInterfaceModified)
         {
            if (otInterfaceNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, otInterface); }
            iIndex++;
         }

         if (codSupervisorModified)
         {
            if (codSupervisorNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codSupervisor); }
            iIndex++;
         }

         if (genericoModified)
         {
            if (genericoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (generico){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (elementDescModified)
         {
            if (elementDescNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, elementDesc); }
            iIndex++;
         }

         if (codAreaEjecModified)
         {
            if (codAreaEjecNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codAreaEjec); }
            iIndex++;
         }

         if (desAreaEjecModified)
         {
            if (desAreaEjecNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, desAreaEjec); }
            iIndex++;
         }

         if (copiaSolicitanteModified)
         {
            if (copiaSolicitanteNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (copiaSolicitante){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (ordEjecucionModified)
         {
            if (ordEjecucionNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (ordEjecucion){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (ordLevantamientoModified)
         {
            if (ordLevantamientoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (ordLevantamiento){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (ordPruebasModified)
         {
            if (ordPruebasNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (ordPruebas){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (ordVueltaDescModified)
         {
            if (ordVueltaDescNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (ordVueltaDesc){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (indDescargadoModified)
         {
            if (indDescargadoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indDescargado){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (indTierraModified)
         {
            if (indTierraNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indTierra){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (tomasTierraModified)
         {
            if (tomasTierraNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, tomasTierra); }
            iIndex++;
         }

         if (fecAutorizacionModified)
         {
            if (fecAutorizacionNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fecAutorizacion.getTime())); }
            iIndex++;
         }

         if (desMedicionesModified)
         {
            if (desMedicionesNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, desMediciones); }
            iIndex++;
         }

         if (observacionesModified)
         {
            if (observacionesNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, observaciones); }
            iIndex++;
         }

         if (ejecutorExternoModified)
         {
            if (ejecutorExternoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, ejecutorExterno); }
            iIndex++;
         }

         if (descargoAutModified)
         {
            if (descargoAutNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, descargoAut); }
            iIndex++;
         }

         if (pruebasAutModified)
         {
            if (pruebasAutNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, pruebasAut); }
            iIndex++;
         }

         if (elementosAdicionalesModified)
         {
            if (elementosAdicionalesNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, elementosAdicionales); }
            iIndex++;
         }

         if (otrasCondicionesModified)
         {
            if (otrasCondicionesNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, otrasCondiciones); }
            iIndex++;
         }

         if (codAreaSupervisorModified)
         {
            if (codAreaSupervisorNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codAreaSupervisor); }
            iIndex++;
         }

         if (elemAdicAutorizanteModified)
         {
            if (elemAdicAutorizanteNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, elemAdicAutorizante); }
            iIndex++;
         }

         if (numDiasDevModified)
         {
            if (numDiasDevNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, numDiasDev); }
            iIndex++;
         }

         if (idPtccTipoModified)
         {
            if (idPtccTipoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, idPtccTipo); }
            iIndex++;
         }

         if (impresoModified)
         {
            if (impresoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (impreso){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (auxiliarModified)
         {
            if (auxiliarNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (auxiliar){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (permTrAuxModified)
         {
            if (permTrAuxNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, permTrAux); }
            iIndex++;
         }

         if (pruebasLaaModified)
         {
            if (pruebasLaaNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (pruebasLaa){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (otExternaModified)
         {
            if (otExternaNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (otExterna){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (fechaFinAcordadaModified)
         {
            if (fechaFinAcordadaNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fechaFinAcordada.getTime())); }
            iIndex++;
         }

         if (devDiariaModified)
         {
            if (devDiariaNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, devDiaria); }
            iIndex++;
         }

         if (devFindeModified)
         {
            if (devFindeNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, devFinde); }
            iIndex++;
         }

         if (sistemasControlModified)
         {
            if (sistemasControlNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (sistemasControl){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (remotasTelecModified)
         {
            if (remotasTelecNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (remotasTelec){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (comunicacionesModified)
         {
            if (comunicacionesNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (comunicaciones){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (descDelegadoModified)
         {
            if (descDelegadoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (descDelegado){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (comprobCcphModified)
         {
            if (comprobCcphNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, comprobCcph); }
            iIndex++;
         }

         if (numZonasTrabModified)
         {
            if (numZonasTrabNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, numZonasTrab); }
            iIndex++;
         }

         if (motivoAplazModified)
         {
            if (motivoAplazNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, motivoAplaz); }
            iIndex++;
         }

         if (tramitacionModified)
         {
            if (tramitacionNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, tramitacion); }
            iIndex++;
         }

         if (observacionModified)
         {
            if (observacionNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, observacion); }
            iIndex++;
         }

         if (observProgramModified)
         {
            if (observProgramNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, observProgram); }
            iIndex++;
         }

         if (indMobileModified)
         {
            if (indMobileNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else if (indMobile){ ps.setInt(iIndex, 1); } else { ps.setInt(iIndex, 0); }
            iIndex++;
         }

         if (tabletOrigenModified)
         {
            if (tabletOrigenNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, tabletOrigen); }
            iIndex++;
         }

         if (tabletDestinoModified)
         {
            if (tabletDestinoNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, tabletDestino); }
            iIndex++;
         }

         // userDestino and userOrigen are bound as numbers, with NUMERIC as their NULL type,
         // unlike the tablet columns next to them, which are strings.
         if (userDestinoModified)
         {
            if (userDestinoNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, userDestino); }
            iIndex++;
         }

         if (userOrigenModified)
         {
            if (userOrigenNull){ ps.setNull(iIndex, java.sql.Types.NUMERIC); }
            else{ ps.setLong(iIndex, userOrigen); }
            iIndex++;
         }

         if (fechaDescargaModified)
         {
            if (fechaDescargaNull){ ps.setNull(iIndex, java.sql.Types.DATE); }
            else{ ps.setTimestamp(iIndex, new Timestamp(fechaDescarga.getTime())); }
            iIndex++;
         }

         if (agenteDescModified)
         {
            if (agenteDescNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, agenteDesc); }
            iIndex++;
         }

         if (codHroModified)
         {
            if (codHroNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, codHro); }
            iIndex++;
         }

         if (sistemaOrigenModified)
         {
            if (sistemaOrigenNull){ ps.setNull(iIndex, java.sql.Types.VARCHAR); }
            else{ ps.setString(iIndex, sistemaOrigen); }
            iIndex++;
         }


         // OPTIMIST_LOCK is the last placeholder. After the loop, iIndex is one past the last
         // modified column: with three modified columns it is 4 here, the fourth `?`. The literal
         // `1l` is long 1.
         ps.setLong(iIndex, 1l);
         // The object's lock value is set to the same 1 written to OPTIMIST_LOCK, so later
         // operations that rely on it start from the stored value. This call happens before
         // executeUpdate runs.
         setOptimistLock(1l);


         // The affected-row count is not read. Success is signalled only by the absence of an
         // SQLException.
         ps.executeUpdate();
      }
      finally
      {
         // The statement is closed on both the normal and the exception path. The connection is
         // neither closed nor committed here, so the caller owns it. With auto-commit off, the
         // caller must also commit.
         if (ps != null) ps.close();
      }

      // This is reached only after executeUpdate returns, since an SQLException propagates out
      // past finally. After a failure the Modified flags are still set, and calling insert again
      // builds the same column list.
      resetModifiedFlags();  // reset all modified flags

      // The method always returns true when it returns at all. Every failure surfaces as an
      // SQLException instead of false.
      return true;
   }

}
