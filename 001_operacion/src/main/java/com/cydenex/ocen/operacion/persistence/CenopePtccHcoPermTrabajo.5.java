package com.cydenex.ocen.operacion.persistence;
import java.sql.Connection;
import java.sql.Date;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;

/**
 * One row of CENOPE_PTCC_HCO_PERM_TRABAJO held in memory. Every column has its value, a Null flag
 * and a Modified flag. Only columns whose Modified flag is set take part in the INSERT, and the
 * Null flag decides whether a modified column is written as NULL or as its value.
 */
public class CenopePtccHcoPermTrabajo 
{
  //  Columnas disponibles
  private long              idHcoPermTrabajo;
  /**
   * Every column starts out as NULL and not modified. Assigning the field alone therefore does not
   * make it reach the database; the Null flag has to be cleared and the Modified flag set as well.
   */
  private boolean           idHcoPermTrabajoNull                = true;
  private boolean           idHcoPermTrabajoModified            = false;

  private long              idPermTrabajo;
  private boolean           idPermTrabajoNull                   = true;
  private boolean           idPermTrabajoModified               = false;

  private String            codPermTrabajo;
  private boolean           codPermTrabajoNull                  = true;
  private boolean           codPermTrabajoModified              = false;

  private long              codNodoAsociado;
  private boolean           codNodoAsociadoNull                 = true;
  private boolean           codNodoAsociadoModified             = false;

  private long              codElemento;
  private boolean           codElementoNull                     = true;
  private boolean           codElementoModified                 = false;

  private String            itemElemento;
  private boolean           itemElementoNull                    = true;
  private boolean           itemElementoModified                = false;

  private Date              fecHorSolicitud;
  private boolean           fecHorSolicitudNull                 = true;
  private boolean           fecHorSolicitudModified             = false;

  private long              idEstado;
  private boolean           idEstadoNull                        = true;
  private boolean           idEstadoModified                    = false;

  private String            codSolicitante;
  private boolean           codSolicitanteNull                  = true;
  private boolean           codSolicitanteModified              = false;

  private String            codArea;
  private boolean           codAreaNull                         = true;
  private boolean           codAreaModified                     = false;

  private Date              fecHorIni;
  private boolean           fecHorIniNull                       = true;
  private boolean           fecHorIniModified                   = false;

  private long              duracion;
  private boolean           duracionNull                        = true;
  private boolean           duracionModified                    = false;

  private boolean           indDescargo;
  private boolean           indDescargoNull                     = true;
  private boolean           indDescargoModified                 = false;

  private long              idDeinTiposDesc;
  private boolean           idDeinTiposDescNull                 = true;
  private boolean           idDeinTiposDescModified             = false;

  private boolean           indPruebas;
  private boolean           indPruebasNull                      = true;
  private boolean           indPruebasModified                  = false;

  private boolean           indRiesgosEsp;
  private boolean           indRiesgosEspNull                   = true;
  private boolean           indRiesgosEspModified               = false;

  private String            codRiesgoEsp;
  private boolean           codRiesgoEspNull                    = true;
  private boolean           codRiesgoEspModified                = false;

  private String            alcance;
  private boolean           alcanceNull                         = true;
  private boolean           alcanceModified                     = false;

  private String            codUsuAct;
  private boolean           codUsuActNull                       = true;
  private boolean           codUsuActModified                   = false;

  private Date              fecHorAct;
  private boolean           fecHorActNull                       = true;
  private boolean           fecHorActModified                   = false;

  private String            otros;
  private boolean           otrosNull                           = true;
  private boolean           otrosModified                       = false;

  private String            codEjecutor;
  private boolean           codEjecutorNull                     = true;
  private boolean           codEjecutorModified                 = false;

  private String            desEjecutor;
  private boolean           desEjecutorNull                     = true;
  private boolean           desEjecutorModified                 = false;

  private String            otInterface;
  private boolean           otInterfaceNull                     = true;
  private boolean           otInterfaceModified                 = false;

  private String            codSupervisor;
  private boolean           codSupervisorNull                   = true;
  private boolean           codSupervisorModified               = false;

  private boolean           generico;
  private boolean           genericoNull                        = true;
  private boolean           genericoModified                    = false;

  private String            elementDesc;
  private boolean           elementDescNull                     = true;
  private boolean           elementDescModified                 = false;

  private String            codAreaEjec;
  private boolean           codAreaEjecNull                     = true;
  private boolean           codAreaEjecModified                 = false;

  private String            desAreaEjec;
  private boolean           desAreaEjecNull                     = true;
  private boolean           desAreaEjecModified                 = false;

  private boolean           copiaSolicitante;
  private boolean           copiaSolicitanteNull                = true;
  private boolean           copiaSolicitanteModified            = false;

  private boolean           indDescargado;
  private boolean           indDescargadoNull                   = true;
  private boolean           indDescargadoModified               = false;

  private boolean           indTierra;
  private boolean           indTierraNull                       = true;
  private boolean           indTierraModified                   = false;

  private long              tomasTierra;
  private boolean           tomasTierraNull                     = true;
  private boolean           tomasTierraModified                 = false;

  private long              pruebasAut;
  private boolean           pruebasAutNull                      = true;
  private boolean           pruebasAutModified                  = false;

  private long              descargoAut;
  private boolean           descargoAutNull                     = true;
  private boolean           descargoAutModified                 = false;

  private String            elementosAdicionales;
  private boolean           elementosAdicionalesNull            = true;
  private boolean           elementosAdicionalesModified        = false;

  private long              ejecutorExterno;
  private boolean           ejecutorExternoNull                 = true;
  private boolean           ejecutorExternoModified             = false;

  private String            otrasCondiciones;
  private boolean           otrasCondicionesNull                = true;
  private boolean           otrasCondicionesModified            = false;

  private String            codAreaSupervisor;
  private boolean           codAreaSupervisorNull               = true;
  private boolean           codAreaSupervisorModified           = false;

  private String            elemAdicAutorizante;
  private boolean           elemAdicAutorizanteNull             = true;
  private boolean           elemAdicAutorizanteModified         = false;

  private long              numDiasDev;
  private boolean           numDiasDevNull                      = true;
  private boolean           numDiasDevModified                  = false;


  private long              idPtccTipo;									
  private boolean           idPtccTipoNull                      = true;
  private boolean           idPtccTipoModified                  = false;


  private boolean           auxiliar;
  private boolean           auxiliarNull                        = true;

  private String            accion;

  // Inserta una fila con las columnas modificadas (o NULL) y el bloqueo optimista inicial,
  // y despues limpia los indicadores de modificacion.
  public boolean insert(Connection _connection) throws SQLException
  {
    // Obtener la SQL
    StringBuffer strColumns = new StringBuffer(1100);
    // The initial capacities are only sizing hints: each placeholder takes two characters
    // including its separator, and each quoted column name is longer. StringBuffer grows beyond
    // these sizes when more columns are modified.
    StringBuffer strValues = new StringBuffer(210);
    // The separator starts as a space and becomes a comma once the first column is written, so no
    // leading comma is ever produced. With only COD_AREA modified, the columns read
    // "COD_AREA","OPTIMIST_LOCK" and the values read  ?,?. Each block has to set the separator to
    // a comma after writing, or the next column would be joined without one.
    char cFirstTime = ' ';
    int iIndex = 1;

    // Every optional column follows this same block: the separator, the quoted name, then one
    // matching placeholder in the values list. That keeps exactly one ? for each listed column.
    if( idHcoPermTrabajoModified )
    {
      strColumns.append( cFirstTime );
      // Column names are written in double quotes, which makes them case-sensitive identifiers in
      // SQL. The names must stay in upper case to match the table as it is declared.
      strColumns.append( '"' );
      strColumns.append( "ID_HCO_PERM_TRABAJO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( idPermTrabajoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ID_PERM_TRABAJO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codPermTrabajoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_PERM_TRABAJO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codNodoAsociadoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_NODO_ASOCIADO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codElementoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_ELEMENTO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( itemElementoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ITEM_ELEMENTO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( fecHorSolicitudModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FEC_HOR_SOLICITUD" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( idEstadoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ID_ESTADO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codSolicitanteModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_SOLICITANTE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codAreaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_AREA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( fecHorIniModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FEC_HOR_INI" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( duracionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DURACION" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indDescargoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_DESCARGO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( idDeinTiposDescModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ID_DEIN_TIPOS_DESC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indPruebasModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_PRUEBAS" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indRiesgosEspModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_RIESGOS_ESP" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codRiesgoEspModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_RIESGO_ESP" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( alcanceModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ALCANCE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codUsuActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_USU_ACT" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( fecHorActModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FEC_HOR_ACT" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( otrosModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OTROS" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codEjecutorModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_EJECUTOR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( desEjecutorModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DES_EJECUTOR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( otInterfaceModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OT_INTERFACE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codSupervisorModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_SUPERVISOR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( genericoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "GENERICO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( elementDescModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ELEMENT_DESC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codAreaEjecModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_AREA_EJEC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( desAreaEjecModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DES_AREA_EJEC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( copiaSolicitanteModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COPIA_SOLICITANTE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indDescargadoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_DESCARGADO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indTierraModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_TIERRA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( tomasTierraModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "TOMAS_TIERRA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( pruebasAutModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "PRUEBAS_AUT" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( descargoAutModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DESCARGO_AUT" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( elementosAdicionalesModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ELEMENTOS_ADICIONALES" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( ejecutorExternoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "EJECUTOR_EXTERNO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( otrasCondicionesModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OTRAS_CONDICIONES" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codAreaSupervisorModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_AREA_SUPERVISOR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( elemAdicAutorizanteModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ELEM_ADIC_AUTORIZANTE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( numDiasDevModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "NUM_DIAS_DEV" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( idPtccTipoModified )
    {
   	  strColumns.append( cFirstTime );
   	  strColumns.append( '"' );
   	  strColumns.append( "ID_PTCC_TIPO" );
   	  strColumns.append( '"' );
   	  strValues.append( cFirstTime );
   	  strValues.append( '?' );
      cFirstTime = ',';
    }
    if( auxiliarModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "AUXILIAR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( otExternaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OT_EXTERNA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( fechaFinAcordadaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FECHA_FIN_ACORDADA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( devDiariaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DEV_DIARIA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( devFindeModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DEV_FINDE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( sistemasControlModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "SISTEMAS_CONTROL" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( remotasTelecModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "REMOTAS_TELEC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( comunicacionesModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COMUNICACIONES" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( descDelegadoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "DESC_DELEGADO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( comprobCcphModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COMPROB_CCPH" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( numZonasTrabModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "NUM_ZONAS_TRAB" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( motivoAplazModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "MOTIVO_APLAZ" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( tramitacionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "TRAMITACION" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( observacionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OBSERVACION" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( observProgramModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OBSERV_PROGRAM" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( indMobileModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "IND_MOBILE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( accionModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "ACCION" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( tabletOrigenModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "TABLET_ORIGEN" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( tabletDestinoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "TABLET_DESTINO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( observacionesModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "OBSERVACIONES" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( userDestinoModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "USER_DESTINO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( userOrigenModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "USER_ORIGEN" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( agenteDescModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "AGENTE_DESC" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( fechaDescargaModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "FECHA_DESCARGA" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( autorizadoElectrModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "AUTORIZADO_ELECTR" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( modMobileModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "MOD_MOBILE" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    if( codHroModified )
    {
      strColumns.append( cFirstTime );
      strColumns.append( '"' );
      strColumns.append( "COD_HRO" );
      strColumns.append( '"' );
      strValues.append( cFirstTime );
      strValues.append( '?' );
      cFirstTime = ',';
    }
    // OPTIMIST_LOCK
    strColumns.append( cFirstTime );
    // OPTIMIST_LOCK is appended unconditionally and always last, after every optional column.
    // Because of this the column and value lists are never empty, and the statement stays valid
    // even when no column was modified: INSERT INTO CENOPE_PTCC_HCO_PERM_TRABAJO( "OPTIMIST_LOCK")
    // VALUES ( ?). Its placeholder is always the final one, which is where the bind section puts
    // it.
    strColumns.append( '"' );
    strColumns.append( "OPTIMIST_LOCK" );
    strColumns.append( '"' );
    strValues.append( cFirstTime );
    strValues.append( '?' );
    cFirstTime = ',';

    // 52 is exactly the length of the fixed text around the lists: 41 characters for the opening
    // INSERT INTO with the table name and parenthesis, 10 for the closing parenthesis and VALUES
    // with its opening parenthesis, and 1 for the final parenthesis. The buffer is therefore sized
    // to the finished statement. Changing the table name or the literal text only changes the
    // initial capacity, because StringBuffer grows as needed.
    StringBuffer strSentence = new StringBuffer(52 + strColumns.length() + strValues.length());
    strSentence.append( "INSERT INTO CENOPE_PTCC_HCO_PERM_TRABAJO(" );
    strSentence.append( strColumns );
    strSentence.append( ") VALUES (" );
    strSentence.append( strValues );
    strSentence.append( ")" );
    // Fin del SQL

    PreparedStatement ps = null;
    // JDBC parameter positions are 1-based. The counter restarts here so binding begins at the
    // first placeholder of the statement that was just built.
    iIndex = 1;
    try
	{
      // The connection belongs to the caller. It is neither committed nor closed here, so
      // transaction boundaries and closing are decided outside this method.
      ps = _connection.prepareStatement( strSentence.toString() );
      // Binding has to visit the same Modified flags in exactly the same order as the column list
      // built above. iIndex counts only the placeholders actually emitted, so each bound column
      // takes the next free position. If a column is added, removed or reordered in only one of
      // the two sections, every later value lands in the wrong column or the parameter count no
      // longer matches the placeholders. For example, with only ID_PERM_TRABAJO and COD_AREA
      // modified, ID_PERM_TRABAJO binds at 1, COD_AREA at 2 and OPTIMIST_LOCK at 3.
      if( idHcoPermTrabajoModified )
      {
        // For a modified column the Null flag wins over the stored value: the column is written as
        // an explicit NULL whatever the field holds. This is different from an unmodified column,
        // which is left out of the INSERT entirely so the database applies its own default.
        if( idHcoPermTrabajoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idHcoPermTrabajo);
        iIndex++;
      }

      if( idPermTrabajoModified )
      {
        if( idPermTrabajoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idPermTrabajo);
        iIndex++;
      }

      if( codPermTrabajoModified )
      {
        if( codPermTrabajoNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codPermTrabajo);
        iIndex++;
      }

      if( codNodoAsociadoModified )
      {
        if( codNodoAsociadoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, codNodoAsociado);
        iIndex++;
      }

      if( codElementoModified )
      {
        if( codElementoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, codElemento);
        iIndex++;
      }

      if( itemElementoModified )
      {
        if( itemElementoNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, itemElemento);
        iIndex++;
      }

      // The field is a java.sql.Date but it is bound as a Timestamp built from the same
      // milliseconds. This keeps whatever time of day those milliseconds carry instead of binding
      // a date-only value. A NULL is bound with Types.DATE.
      if( fecHorSolicitudModified )
      {
        if( fecHorSolicitudNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fecHorSolicitud.getTime() )); 
        iIndex++;
      }

      if( idEstadoModified )
      {
        if( idEstadoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idEstado);
        iIndex++;
      }

      if( codSolicitanteModified )
      {
        if( codSolicitanteNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codSolicitante);
        iIndex++;
      }

      if( codAreaModified )
      {
        if( codAreaNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codArea);
        iIndex++;
      }

      if( fecHorIniModified )
      {
        if( fecHorIniNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fecHorIni.getTime() )); 
        iIndex++;
      }

      if( duracionModified )
      {
        if( duracionNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, duracion);
        iIndex++;
      }

      // Boolean indicators are stored as NUMERIC 1 or 0. The nested else first tests the Null flag
      // and only then looks at the boolean, so false is written as 0 and never as NULL. A NULL is
      // written only when the Null flag is set.
      if( indDescargoModified )
      {
        if( indDescargoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indDescargo )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( idDeinTiposDescModified )
      {
        if( idDeinTiposDescNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, idDeinTiposDesc);
        iIndex++;
      }

      if( indPruebasModified )
      {
        if( indPruebasNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indPruebas )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( indRiesgosEspModified )
      {
        if( indRiesgosEspNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indRiesgosEsp )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( codRiesgoEspModified )
      {
        if( codRiesgoEspNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codRiesgoEsp);
        iIndex++;
      }

      if( alcanceModified )
      {
        if( alcanceNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, alcance);
        iIndex++;
      }

      if( codUsuActModified )
      {
        if( codUsuActNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codUsuAct);
        iIndex++;
      }

      if( fecHorActModified )
      {
        if( fecHorActNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fecHorAct.getTime() )); 
        iIndex++;
      }

      if( otrosModified )
      {
        if( otrosNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, otros);
        iIndex++;
      }

      if( codEjecutorModified )
      {
        if( codEjecutorNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codEjecutor);
        iIndex++;
      }

      if( desEjecutorModified )
      {
        if( desEjecutorNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, desEjecutor);
        iIndex++;
      }

      if( otInterfaceModified )
      {
        if( otInterfaceNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, otInterface);
        iIndex++;
      }

      if( codSupervisorModified )
      {
        if( codSupervisorNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codSupervisor);
        iIndex++;
      }

      if( genericoModified )
      {
        if( genericoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( generico )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( elementDescModified )
      {
        if( elementDescNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, elementDesc);
        iIndex++;
      }

      if( codAreaEjecModified )
      {
        if( codAreaEjecNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codAreaEjec);
        iIndex++;
      }

      if( desAreaEjecModified )
      {
        if( desAreaEjecNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, desAreaEjec);
        iIndex++;
      }

      if( copiaSolicitanteModified )
      {
        if( copiaSolicitanteNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( copiaSolicitante )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( indDescargadoModified )
      {
        if( indDescargadoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indDescargado )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( indTierraModified )
      {
        if( indTierraNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indTierra )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( tomasTierraModified )
      {
        if( tomasTierraNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, tomasTierra);
        iIndex++;
      }

      if( pruebasAutModified )
      {
        if( pruebasAutNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, pruebasAut);
        iIndex++;
      }

      if( descargoAutModified )
      {
        if( descargoAutNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, descargoAut);
        iIndex++;
      }

      if( elementosAdicionalesModified )
      {
        if( elementosAdicionalesNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, elementosAdicionales);
        iIndex++;
      }

      if( ejecutorExternoModified )
      {
        if( ejecutorExternoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, ejecutorExterno);
        iIndex++;
      }

      if( otrasCondicionesModified )
      {
        if( otrasCondicionesNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, otrasCondiciones);
        iIndex++;
      }

      if( codAreaSupervisorModified )
      {
        if( codAreaSupervisorNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codAreaSupervisor);
        iIndex++;
      }

      if( elemAdicAutorizanteModified )
      {
        if( elemAdicAutorizanteNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, elemAdicAutorizante);
        iIndex++;
      }

      if( numDiasDevModified )
      {
        if( numDiasDevNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, numDiasDev);
        iIndex++;
      }

   	  if( idPtccTipoModified )
      {
   	    if( idPtccTipoNull )
   	      ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
   	      ps.setLong(iIndex, idPtccTipo);
        iIndex++;
      }
      
      if( auxiliarModified )
      {
        if( auxiliarNull )
      	  ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
      	if( auxiliar )
      	  ps.setInt(iIndex, 1);
        else
      	  ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( otExternaModified )
      {
        if( otExternaNull )
      	  ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
      	if( otExterna )
      	  ps.setInt(iIndex, 1);
        else
      	  ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( fechaFinAcordadaModified )
      {
        if( fechaFinAcordadaNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fechaFinAcordada.getTime() )); 
        iIndex++;
      }

      if( devDiariaModified )
      {
        if( devDiariaNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, devDiaria);
        iIndex++;
      }

      if( devFindeModified )
      {
        if( devFindeNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, devFinde);
        iIndex++;
      }

      if( sistemasControlModified )
      {
        if( sistemasControlNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( sistemasControl )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( remotasTelecModified )
      {
        if( remotasTelecNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( remotasTelec )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( comunicacionesModified )
      {
        if( comunicacionesNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( comunicaciones )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( descDelegadoModified )
      {
        if( descDelegadoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( descDelegado )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( comprobCcphModified )
      {
        if( comprobCcphNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, comprobCcph);
        iIndex++;
      }

      if( numZonasTrabModified )
      {
        if( numZonasTrabNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, numZonasTrab);
        iIndex++;
      }

      if( motivoAplazModified )
      {
        if( motivoAplazNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, motivoAplaz);
        iIndex++;
      }

      if( tramitacionModified )
      {
        if( tramitacionNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, tramitacion);
        iIndex++;
      }

      if( observacionModified )
      {
        if( observacionNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, observacion);
        iIndex++;
      }

      if( observProgramModified )
      {
        if( observProgramNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, observProgram);
        iIndex++;
      }

      if( indMobileModified )
      {
        if( indMobileNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( indMobile )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( accionModified )
      {
        if( accionNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, accion);
        iIndex++;
      }

      if( tabletOrigenModified )
      {
        if( tabletOrigenNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, tabletOrigen);
        iIndex++;
      }

      if( tabletDestinoModified )
      {
        if( tabletDestinoNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, tabletDestino);
        iIndex++;
      }

      if( observacionesModified )
      {
        if( observacionesNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, observaciones);
        iIndex++;
      }

      if( userDestinoModified )
      {
        if( userDestinoNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, userDestino);
        iIndex++;
      }

      if( userOrigenModified )
      {
        if( userOrigenNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
          ps.setLong(iIndex, userOrigen);
        iIndex++;
      }

      if( agenteDescModified )
      {
        if( agenteDescNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, agenteDesc);
        iIndex++;
      }

      if( fechaDescargaModified )
      {
        if( fechaDescargaNull )
          ps.setNull(iIndex, java.sql.Types.DATE);
        else
          ps.setTimestamp(iIndex, new Timestamp( fechaDescarga.getTime() )); 
        iIndex++;
      }

      if( autorizadoElectrModified )
      {
        if( autorizadoElectrNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( autorizadoElectr )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( modMobileModified )
      {
        if( modMobileNull )
          ps.setNull(iIndex, java.sql.Types.NUMERIC);
        else
        if( modMobile )
          ps.setInt(iIndex, 1);
        else
          ps.setInt(iIndex, 0);
        iIndex++;
      }

      if( codHroModified )
      {
        if( codHroNull )
          ps.setNull(iIndex, java.sql.Types.VARCHAR);
        else
          ps.setString(iIndex, codHro);
        iIndex++;
      }

      // OPTIMIST_LOCK
      ps.setLong(iIndex, 1L);
      // The in-memory lock is set to the same value 1 that is bound for the new row, so later
      // updates start from the value the row was stored with. It is set before executeUpdate runs,
      // so it already holds 1 if the insert throws.
      setOptimistLock( 1L );
      // A single row is inserted using only the listed columns. Any constraint the database
      // rejects is raised here as a SQLException, before the Modified flags are reset.
      ps.executeUpdate();
    }
    finally
	{
      // The statement is closed whether or not the insert succeeds. If prepareStatement itself
      // threw, ps is still null and there is nothing to close.
      if( ps != null )
 	    ps.close();
    }

    // This is reached only when executeUpdate returned without an exception. A failed insert
    // propagates its SQLException and leaves the Modified flags untouched, so the same object can
    // be inserted again with the same set of columns.
    resetModifiedFlags();
    // The result is always true. Failures are reported only as a SQLException, and the row count
    // returned by executeUpdate is not checked.
    return true;
  }

}
