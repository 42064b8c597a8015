package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.domain.CenOpeStandardService;
import com.cydenex.ocen.domain.ExecuteObject;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.helper.CenOpeTreatExceptions;
import com.cydenex.ocen.operacion.helper.CenopePtccFirmasHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePtccFirmasLoadPTRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePtccFirmasLoadPTResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePtccFirmasLoadPTResult;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;

import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * Operación ptcc_firmas_load_pt
 *
 * Implementación del método executeBusiness()
 */

public class CenOpePtccFirmasLoadPTService
 extends CenOpeStandardService
{


 public String toString()
 {
   return ObjectAnalyzer.toString(this,false,true);
 }

  /** Constante modo ventana detalle. */
  private static final String DET_MOD = "D";
  /** Constante modo ventana historico. */
  private static final String HISTORICO = "H";

  /**
   * Ejecuta el business y almacena el resultado en <CODE>ExecuteObject</CODE>
   *
   * @param qo Objeto a procesar y donde almacenar el resultado
   * @exception CenBusinessRuleException Problema en el procesamiento
   *
   */
  public void executeBusiness( ExecuteObject qo )
    throws CenBusinessRuleException
  {
    executeBusinessImpl( qo );
  }


//-----------------------------------------------------------------------------
// Métodos del Service
//-----------------------------------------------------------------------------

  private void executeBusinessImpl( ExecuteObject qo )
    throws CenBusinessRuleException
  {
    /** string para coger el modo. */
    String sModo = "";
    try
    {
      /* Hacemos el cast al request DOMForm */
      CenOpePtccFirmasLoadPTRequestDOMImpl rq =
        (CenOpePtccFirmasLoadPTRequestDOMImpl)qo.getRequest();

      // The input XML is always logged, while the output XML further down is logged only when the
      // signature log flag is on.
      log.info("XML entrada: " + rq.toString());
      
      CenopePtccFirmasHelper.printXMLEntry(rq.getDocument());

      /* Creo el bean de datos */
      CenOpeRqHeaderData rqHeaderData = new CenOpeRqHeaderData(rq, qo.getConnection());
      rqHeaderData.setErrBundle(qo.getBundle());

      /* Creamos la respuesta */
      ICenOpePtccFirmasLoadPTResult rs = new CenOpePtccFirmasLoadPTResultDOMImpl();
      rs.setUser(qo.getRequest().getUser());

      /**********************************************************************/
      /* RESULTADO TIPO 1: Carga de la configuración de la pantalla         */
      /**********************************************************************/
      if( rq.existsSincroniza() && rq.getSincroniza()== 1 )
      {
        ICenOpePtccFirmasLoadPTResult.ListConfiguraciones rsListConfig =
            getConfig(rqHeaderData, rq);
        rs.setListConfiguraciones(rsListConfig);
      }

      /**********************************************************************/
      /* RESULTADO TIPO 2: Carga de los detalles de la PT                   */
      /**********************************************************************/
      if (rq.existsIdPermTrabajo())
      {
        long lIdPT = rq.getIdPermTrabajo();
        sModo = rq.getModoVentana();
        /* variable para el resultado en función del modo recibido. */
        ICenOpePtccFirmasLoadPTResult.HcoDetModif rsDet = null;
        // The mode is matched case-sensitively against "D" and "H". Any other value leaves rsDet
        // null, and that null is what goes into setHcoDetModif.
        if ( DET_MOD.equals(sModo) )
        {
          rsDet = getDetalle(rqHeaderData, lIdPT);
        }
        /* si el resultado es el histórico. */
        if ( HISTORICO.equals(sModo) )
        {
          rsDet =  getHistorico(rqHeaderData, lIdPT);
        }
        /*añadimos el objeto rsDet al resultado. */
        rs.setHcoDetModif(rsDet);
      }

      // Output logging is controlled by a shared flag.
      if (CenOpeShared.getOpePtccActivateFirmasLog())
      {
        log.info("XML salida: " + rs.toString());
      }
      /* Guardamos el resultado */
      qo.setBusinessObject(rs);
    }
    catch( InvalidResult e )
    {
      throw CenOpeTreatExceptions.getBusinessRuleException( e,qo.getBundle() );
    }
    catch( InvalidRequest e )
    {
      throw CenOpeTreatExceptions.getBusinessRuleException( e,qo.getBundle() );
    }
    catch( BusinessRuleException e )
    {
      throw CenOpeTreatExceptions.getBusinessRuleException( e );
    }
    catch( GcqsQuerySystemException e )
    {
      throw CenOpeTreatExceptions.getBusinessRuleException( e,qo.getBundle() );
    }
    catch(SQLException e){
      throw CenOpeTreatExceptions.getBusinessRuleException( e,qo.getBundle() );
    }
    catch(ParseException e){
      throw CenOpeTreatExceptions.getBusinessRuleException( e,qo.getBundle() );
    }
  }

  /**
   * Obtenemos la información relativa al detalle de la PT.
   *
   * @param rqHeaderData DatosHeader petición.
   * @param lIdPT identificador de PT.
   * @return Result
   * @throws InvalidResult InvalidResult.
   * @throws SQLException SQLException.
   * @throws GcqsQuerySystemException GcqsQuerySystemException.
   * @throws ParseException ParseException
   */
  private ICenOpePtccFirmasLoadPTResult.HcoDetModif getDetalle(CenOpeRqHeaderData rqHeaderData,
      long lIdPT)
      throws InvalidResult, SQLException, GcqsQuerySystemException, ParseException
      {
    GcqsQuerySystem querySystem = null;
    ResultSet rs = null;
    String strMethod = "CENOPE_MET_PTCC_FIRMAS_PT_DETALLE";
    String strQry ="CENOPE_QRY_PTCC_FIRMAS_PT_DETALLE";
    ICenOpePtccFirmasLoadPTResult.HcoDetModif rsDet = new ICenOpePtccFirmasLoadPTResult.HcoDetModif();
    ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones rslistVersion = new ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones();
    ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version rsDetalle = new ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version();
    ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version.ListFirmas rsListFirmas = new
        ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version.ListFirmas();
    try
    {
      log.trace("Ejecutar método: " + strMethod );
      /* Creamos los argumentos */
      Vector vecArgumentsValues = new Vector();
      Vector vecArgumentsForQuery = null;

      /* argumento ID_PERM_TRABAJO */
      vecArgumentsForQuery = new Vector(1);
      vecArgumentsForQuery.add( String.valueOf(lIdPT));
      vecArgumentsValues.add(vecArgumentsForQuery);
      /* Creamos el objeto */
      querySystem = new GcqsQuerySystem(
          strMethod,
          vecArgumentsValues,
          0L,
          null,
          0L,
          rqHeaderData.getLanguage().getLanguageCode(),
          rqHeaderData.getCountry().getCountryCode() );
      querySystem.setConnection( rqHeaderData.getConn() );

      /* Ejecutamos */
      querySystem.execute();
      /* Obtenemos el resultset */
      rs = querySystem.getResultSet(strQry);

      // Every row is one signature of the PT in detail mode.
      while (rs.next()){

        setFirmaFromQry(rs, rsListFirmas,DET_MOD );

      }
    }
    finally
    {
      // The statements and the result set are closed on both normal and exceptional exit. The
      // nested result structure is filled only after the query has finished.
      if( querySystem != null )
      querySystem.closeStatements();
      if( rs != null )
        rs.close();
    }
    // Detail mode always returns exactly one Version, with no IdFirmasVersion set. It is returned
    // even when the query gives no rows, and then its signature list is empty.
    rsDetalle.setListFirmas(rsListFirmas);
    rslistVersion.addVersion(rsDetalle);
    rsDet.setListVersiones(rslistVersion);
    return rsDet;
  }

  /**
   * Obtenemos la información del historico de la PT.
   *
   * @param rqHeaderData DatosHeader petición.
   * @param lIdPT identificador de PT.
   * @return Result.
   * @throws GcqsQuerySystemException GcqsQuerySystemException.
   * @throws InvalidResult InvalidResult.
   * @throws SQLException SQLException.
   * @throws ParseException ParseException.
   */
 private ICenOpePtccFirmasLoadPTResult.HcoDetModif getHistorico(CenOpeRqHeaderData rqHeaderData,
      long lIdPT)
      throws GcqsQuerySystemException, InvalidResult, SQLException, ParseException

  {
    GcqsQuerySystem querySystem = null;
    ResultSet rs = null;
    String strMethod = "CENOPE_MET_PTCC_FIRMAS_PT_HCO";
    String strQryHco ="CENOPE_QRY_PTCC_FIRMAS_PT_HCO";
    String strQryVersion ="CENOPE_QRY_PTCC_FIRMAS_PT_VERSION";
    
    ICenOpePtccFirmasLoadPTResult.HcoDetModif rsDet = new ICenOpePtccFirmasLoadPTResult.HcoDetModif();
    ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones rslistVersion = new ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones();

    /** variable de version de datos. */ 
    ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListHcoVersion rslistHco = new ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListHcoVersion();
    ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version rsDetalle = null;
    ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version.ListFirmas rsListFirmas = null;
    
    /** Campo para obtener el resultado de la version. */ 
    ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListHcoVersion.Version rsHco = null;

    try
    {
      log.trace("Ejecutar método: " + strMethod );
      /* Creamos los argumentos */
      Vector vecArgumentsValues = new Vector();
      Vector vecArgumentsForQuery = null;

      /* argumento ID_PERM_TRABAJO para la query del historico */
      vecArgumentsForQuery = new Vector(1);
      vecArgumentsForQuery.add( String.valueOf(lIdPT));
      vecArgumentsValues.add(vecArgumentsForQuery);
       
      /* argumento ID_PERM_TRABAJO para la query de Version*/
      vecArgumentsForQuery = new Vector(1);
      vecArgumentsForQuery.add( String.valueOf(lIdPT));
      vecArgumentsValues.add(vecArgumentsForQuery);
      /* Creamos el objeto */
      querySystem = new GcqsQuerySystem(
          strMethod,
          vecArgumentsValues,
          0L,
          null,
          0L,
          rqHeaderData.getLanguage().getLanguageCode(),
          rqHeaderData.getCountry().getCountryCode() );
      querySystem.setConnection( rqHeaderData.getConn() );

      /* Ejecutamos */
      querySystem.execute();
      /* Obtenemos el resultset para la tabla HCO de las firmas */
      rs = querySystem.getResultSet(strQryHco);
      
      /* id secuencial de la versión */
      
      /* se iguala a 0 para entrar en if en el primer registro*/
      Long idVersion = 0L; 
      // Rows are grouped by ID_FIRMAS_VERSION as they arrive, so the query must return all
      // signatures of one version next to each other. For example, versions 5, 5, 7 give two
      // Version entries holding 2 and 1 signatures. The sequence 5, 7, 5 would give three entries,
      // with version 5 appearing twice.
      while (rs.next())
      {
        
        /* compara si la versión del que se esta recorriendo es el mismo 
         * que el de la iteración anterior lo que significa
         * si Siguen las firmas de la misma versión.
         */
          if (idVersion.compareTo(rs.getLong(ID_VERSION) )!= 0)
        {
        /* verifica idVersion si es diferente al cero es que es la 
          segunda o superior iteración del resultado de la query */
            if ( idVersion!=0)
            {
          /* indicamos que hemos terminado con este Version y creamos uno nuevo */
                rsDetalle.setListFirmas(rsListFirmas);
                rslistVersion.addVersion(rsDetalle);
            }
            
            rsDetalle = new ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version();
            /* se asigna el identificador de versión */
            idVersion = rs.getLong(ID_VERSION);
            rsDetalle.setIdFirmasVersion(idVersion);
            /* se crea la estructura para las firmas*/
            rsListFirmas = new ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version.ListFirmas();
        
        }
        //va añadiendo a a lista las firmas de la consulta. La primera y las demás que no sean la primera iteración.
        setFirmaFromQry(rs, rsListFirmas,HISTORICO );
       
      }
      /* Añade al root los datos del último la estructura Version */
      if (idVersion != 0)
      {
        rsDetalle.setListFirmas(rsListFirmas);
        rslistVersion.addVersion(rsDetalle);
      }
      
      /* Obtenemos el resultset para la version HCO de las firmas */
      rs = querySystem.getResultSet(strQryVersion);
      while (rs.next())
      {
        rsHco = new ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListHcoVersion.Version();
        rsHco.setIdFirmasVersion(rs.getLong(ID_VERSION));
        rsHco.setNumVersion(rs.getLong("NUM_VERSION"));
        rsHco.setTablet(rs.getString("TABLET"));
        rsHco.setUsuario(rs.getString("USUARIO_VERSION"));
        Date dFecha = getFecha(rs.getString("FECHA_VERSION"));
        if ( null != dFecha)
        {
          rsHco.setFecha(dFecha);
        }
        rslistHco.addVersion(rsHco);
      }
      
    }
    finally
    {
      // rs refers to the version result set here, because it was reassigned after the HCO loop.
      if( querySystem != null )
      querySystem.closeStatements();
      if( rs != null )
        rs.close();
    }
    rsDet.setListVersiones(rslistVersion);
    rsDet.setListHcoVersion(rslistHco);
    return rsDet;
  }

  /**
   * Obtiene datos de las Firmas de la query.
   * @param rs resultado.
   * @param rsListFirmas estructura de Firmas.
   * @param sModo Modo de la ventana actual.
   * @throws InvalidResult InvalidResult.
   * @throws SQLException SQLException.
   * @throws ParseException ParseException.
   */
  private void setFirmaFromQry(ResultSet rs,
      ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version.ListFirmas rsListFirmas,
      String sModo)
      throws InvalidResult, SQLException, ParseException
  {
    ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version.ListFirmas.Firma rsFirma = new
         ICenOpePtccFirmasLoadPTResult.HcoDetModif.ListVersiones.Version.ListFirmas.Firma();
    rsFirma.setIdFirmasConfig(rs.getLong("ID_FIRMAS_CONFIG"));
    // ID_FIRMAS is read only in detail mode. In history mode the column is never touched, so that
    // query does not have to return it.
    if ( DET_MOD.equals(sModo) )
    {
    rsFirma.setIdFirmas(rs.getLong(ID_FIRMAS));
    }
    
    // OPTIMIST_LOCK and ID_FIRMAS_CONFIG are read with getLong, so a NULL in either column comes
    // through as 0.
    rsFirma.setOptimistLock(rs.getLong("OPTIMIST_LOCK"));
    Date dFecha = getFecha(rs.getString(FEC_FIRMA));
    if ( null != dFecha)
    {
      rsFirma.setFecha(dFecha);
    }
    
    /* Si el id del usuario de la firma no es null */
    if(null != rs.getString(ID_FIRMAS_USUARIO)){
      rsFirma.setIdFirmasUsuario(rs.getLong(ID_FIRMAS_USUARIO));
      rsFirma.setUserId(rs.getLong("USER_ID"));
      rsFirma.setNombre(rs.getString(NOMBRE));
    }
    /* Si las observaciones existen se añaden. */
    if( null != rs.getString(OBSERVACIONES) )
    {
      rsFirma.setObservaciones(rs.getString(OBSERVACIONES));
    }
    
    /* Si la ventana no está en modo histórico. */
    if ( !sModo.equalsIgnoreCase(HISTORICO) )
    {
      /* el codigo de impresión existe y no es nulo. */
      if ( null != rs.getString(COD_IMPRESION) )
      {
      rsFirma.setCodImpresion(rs.getString(COD_IMPRESION));
      }      
    }
    rsListFirmas.addFirma(rsFirma);
  }
  

  /**
   * Obtenemos datos de configuración.
   * @param rqHeaderData datos.
   * @param rq peticion.
   * @return ListConfiguraciones.
   * @throws InvalidRequest InvalidRequest.
   * @throws InvalidResult InvalidResult.
   * @throws CenBusinessRuleException CenBusinessRuleException.
   * @throws GcqsQuerySystemException GcqsQuerySystemException
   * @throws SQLException SQLException
   */
  private ICenOpePtccFirmasLoadPTResult.ListConfiguraciones getConfig(
      CenOpeRqHeaderData rqHeaderData,
      CenOpePtccFirmasLoadPTRequestDOMImpl rq)
      throws InvalidRequest, InvalidResult,
      CenBusinessRuleException, GcqsQuerySystemException, SQLException
  {
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones rsListConfig =
        new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones();
    CenopePtccFirmasConfigData oConfigData = null;
    // The element type used to collect nodes under the requested element comes from shared
    // configuration.
    String sCodTipoElem = CenOpeShared.getCodStationNet();

    ArrayList<Long> arrCentrales = CenOpeComunHelper.getIdElemUnderNode(
        rqHeaderData,
        rq.getIdSecuencialElementos(),
        sCodTipoElem);
    // When no node of the station type sits under the requested element, setConfig is not called.
    // The list is then returned with no configurations and no user list set.
    if(!arrCentrales.isEmpty())
    {
      oConfigData =
          CenopePtccFirmasHelper.getConfigFirmas(rqHeaderData,arrCentrales,
              CenOpeShared.getCodTipoFirmasPT());
      setConfig(rsListConfig,oConfigData);
    }
    return rsListConfig;
  }

  /**
   * Vuelca los datos de configuración obtenidos del helper en el resultado.
   *
   * @param rsListConfig result.
   * @param oConfigData salida de helper.
   * @throws InvalidResult InvalidResult.
   */
  private void setConfig(ICenOpePtccFirmasLoadPTResult.ListConfiguraciones rsListConfig,
                         CenopePtccFirmasConfigData oConfigData) throws InvalidResult
  {
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion rsConfig=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes rsListTiposInf=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme rsTipoInf=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones rsListSecciones=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion rsSeccion=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas rsListFirmas=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma rsFirma=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma.ListCambioEstadoAuto rsListCambioAuto=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma.ListCambioEstadoAuto.CambioEstadoAuto rsCambioAuto=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.ListUsuarios rsListUsu=null;
    ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.ListUsuarios.Usuario rsUsuario=null;

    CenopePtccFirmasConfigData.Configuracion oConf=null;
    CenopePtccFirmasConfigData.TipoInforme oTipoInf=null;
    CenopePtccFirmasConfigData.Seccion oSeccion=null;
    CenopePtccFirmasConfigData.Firma oFirma=null;
    CenopePtccFirmasConfigData.CambioEstadoAuto oEstadoAuto=null;
    CenopePtccFirmasConfigData.Usuario oUsu=null;

    // The result tree is built as a copy of the helper tree, level by level, keeping the order of
    // each helper list: configuration, report type, section, signature and automatic state change.
    int numCentral=0, numTipoInf=0, numSeccion=0, numFirmas=0,numCambio=0,numUsu = 0;
    numCentral = oConfigData.getListConfiguracion().size();
    for(int i=0; i<numCentral; i++)
    {
      // The helper lists are read by index and cast, so an element of another type throws
      // ClassCastException.
      oConf = oConfigData.getListConfiguracion().get(i);
      rsConfig=new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion();
      rsConfig.setIdSecuencialElementos(oConf.getNodo());
      rsListTiposInf=new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes();

      numTipoInf = oConf.getListTipoInforme().size();
      for(int j=0; j<numTipoInf; j++)
      {
        oTipoInf = oConf.getListTipoInforme().get(j);
        rsTipoInf=new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme();
        rsTipoInf.setIdTipoInforme(oTipoInf.getId());
        rsTipoInf.setDescripcion(oTipoInf.getDescripcion());
        rsTipoInf.setOrden(oTipoInf.getOrden());

        rsListSecciones=new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones();
        numSeccion=oTipoInf.getListSecciones().size();
        for(int k=0; k<numSeccion; k++)
        {
          oSeccion = oTipoInf.getListSecciones().get(k);
          rsSeccion=new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion();
          rsSeccion.setIdSeccion(oSeccion.getId());
          rsSeccion.setDescripcion(oSeccion.getDescripcion());
          rsSeccion.setOrden(oSeccion.getOrden());
          rsListFirmas=new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas();

          numFirmas = oSeccion.getListFirmas().size();
          for(int l=0; l<numFirmas; l++)
          {
            oFirma = oSeccion.getListFirmas().get(l);
            rsFirma=new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma();
            rsFirma.setIdFirmasConfig(oFirma.geId());
            rsFirma.setDescripcion(oFirma.getDescripcion());
            rsFirma.setIdFirmasTipoUsu(oFirma.getIdFirmasTipoUsu());
            rsFirma.setOrden(oFirma.getOrden());
            // Observations and print code are copied only when they are not null, so a null leaves
            // the result field unset. The lock flags are always copied.
            if (oFirma.getObservaciones()!= null)
            {
              rsFirma.setObservaciones(oFirma.getObservaciones());
            }
            rsFirma.setBloqueoLaa(oFirma.getBloqueoLaa());
            rsFirma.setBloqueoLaaPruebas(oFirma.getBloqueoLaaPruebas());
            rsFirma.setBloqueoModPt(oFirma.getBloqueoModPt());
            rsFirma.setBloqueoModCym(oFirma.getBloqueoModCym());
            rsFirma.setBorrarLaaPruebas(oFirma.getBorrarLaaPruebas());
            if (oFirma.getCodImpresion()!= null)
            {
              rsFirma.setCodImpresion(oFirma.getCodImpresion());
            }

            rsListCambioAuto=new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma.ListCambioEstadoAuto();
            numCambio= oFirma.getListCambioEstadoAuto().size();
            for(int m=0; m<numCambio; m++)
            {
              oEstadoAuto = oFirma.getListCambioEstadoAuto().get(m);
              rsCambioAuto=new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.Configuracion.ListTiposInformes.TipoInforme.ListSecciones.Seccion.ListFirmas.Firma.ListCambioEstadoAuto.CambioEstadoAuto();
              rsCambioAuto.setIdEstadoOrigen(oEstadoAuto.getIdEstadoOrigen());
              rsCambioAuto.setDesEstadoOrigen(oEstadoAuto.getDesEstadoOrigen());
              rsCambioAuto.setIdEstadoDestino(oEstadoAuto.getIdEstadoDestino());
              rsCambioAuto.setDesEstadoDestino(oEstadoAuto.getDesEstadoDestino());
              rsListCambioAuto.addCambioEstadoAuto(rsCambioAuto);
            }
            rsFirma.setListCambioEstadoAuto(rsListCambioAuto);

            rsListFirmas.addFirma(rsFirma);
          }

          rsSeccion.setListFirmas(rsListFirmas);
          rsListSecciones.addSeccion(rsSeccion);
        }

        rsTipoInf.setListSecciones(rsListSecciones);
        rsListTiposInf.addTipoInforme(rsTipoInf);
      }

      rsConfig.setListTiposInformes(rsListTiposInf);
      rsListConfig.addConfiguracion(rsConfig);
    }
    // The user list is always set once setConfig runs, even when it is empty. It is read once for
    // all configurations and is not stored per node.
    rsListUsu = new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.ListUsuarios();
    numUsu = oConfigData.getListUsuarios().size();
    for (int i = 0; i < numUsu; i++)
    {
      oUsu = oConfigData.getListUsuarios().get(i);
      rsUsuario = new ICenOpePtccFirmasLoadPTResult.ListConfiguraciones.ListUsuarios.Usuario();
      rsUsuario.setIdFirmasTipoUsu(oUsu.getId());
      rsUsuario.setIdFirmasUsuario(oUsu.getIdFirmasUsuario());
      rsUsuario.setNombre(oUsu.getNombre());
      rsUsuario.setUserId(oUsu.getUserId());
      rsListUsu.addUsuario(rsUsuario);
    }
    rsListConfig.setListUsuarios(rsListUsu);
  }

  /**
   * Método que obtiene la fecha junto a su forma.
   * @param valor obtiene la fecha de una columna tipo vachar
   * @return devuelve el resultado de la fecha dada pasandola a tipo date.
   * @throws ParseException ParseException
   */
  private Date getFecha(String valor) throws ParseException
  {
    // A new SimpleDateFormat is built on every call because the class is not thread-safe. The text
    // must start with the pattern "yyyy-MM-dd HH:mm:ss".
    SimpleDateFormat formato = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    Date dFecha = null;
    /* si el valor no es null ni una cadena vacia. */
    if ( (null != valor) && !("".equals(valor)))
    {
    dFecha = formato.parse(valor);
    }
    return dFecha;
  }  

  /**
   * Devuelve el {@link Result}.
   *
   * @param qo {@link ExecuteObject} the ExecuteObject being processed
   * @return the {@link Result}
   * @exception CenBusinessRuleException A problem with the processing
   */
  public Result getResult(ExecuteObject qo) throws CenBusinessRuleException
  {
    // This cast assumes executeBusiness stored the result object earlier, and it returns null if
    // nothing was stored.
    Result oResult = (Result)qo.getBusinessObject();
    return oResult;
  }

  //-----------------------------------------------------------------------------
  // Atributos
  //-----------------------------------------------------------------------------
  private final Log log = Log.getInstance();
  
  /** constante para el campo de fecha de las Firmas en la consulta de Firmas. */
  private static final String FEC_FIRMA = "FEC_FIRMA_TS";
  /** constante para obtener el identificador de usuario de las Firmas. */
  private static final String ID_FIRMAS_USUARIO = "ID_FIRMAS_USUARIO";
  /** constante para obtener el nombre de usuario de las Firmas. */
  private static final String NOMBRE = "NOMBRE";
  /** constante para obtener las observaciones de la Firmas. */
  private static final String OBSERVACIONES = "OBSERVACIONES";
  /** constante para el campo de versión de las Firmas en la consulta. */
  private static final String ID_VERSION = "ID_FIRMAS_VERSION";
  /** constante para el campo de identificador de las Firmas en la consulta. */
  private static final String ID_FIRMAS = "ID_FIRMAS";
  /** constante para obtener el código de impresión de las Firmas. */
  private static final String COD_IMPRESION = "COD_IMPRESION";
}
