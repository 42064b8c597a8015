/*
 * Batch job that computes accounting components for UFG and sends them to the DIV web service.
 * When the interface is enabled, main opens a pooled connection with autocommit off, fills a
 * request header and calls start, which builds a second header on the same connection. On the
 * first day of a month start sends one message holding whichever of net power, gross power, EOH
 * and technical availability produced data. On every run it then calls setUpdatedEOH and sends
 * daily technical availability. The four static hashtables are recreated in start, filled by the
 * setPotAndDispTec and getDispTecDaily calls and read by setDispTec, so those calls must come
 * first; main commits and frees the connection in its finally block.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.request.User;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
import com.cydenex.ocen.bdi.comun.domain.CenBdiLogMonitor;
import com.cydenex.ocen.bdi.comun.helper.CenBdiDateFunctionsHelper;
import com.cydenex.ocen.operacion.helper.CenOpeEnvioDIVHelper;
import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.String_helper;

import isf.db.Pool;
import isf.servlets.BusinessRuleException;

import java.net.MalformedURLException;
import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;

/**
 * Every field is static and filled during start, so the class holds state for one run at a time;
 * calling start again reloads the constants and recreates the hashtables.
 */
public class CenOpeDDUFGBatch
{
  /** Usuario en m?dulo de comunicaci?n con el DIV: BATCH. */
  private static final String _USER_ENVIO = "BATCH";
  /** Objeto usuario para establecer el login y password. */
  private static User _user = null;
  //CONSTANTES GLOBALES DE CONTABILIDAD
  /** UFG Compa?ia. */
  private static String _UFG_COMPANY = null;
  /** Tipo de hecho contable mensual. */
  private static String _TYPE_MENSUAL = null;
  /** Tipo de hecho contable diario. */
  private static String _TYPE_DIARIO = null;
  /** Descripci?n del hecho contable de potencia bruta. */
  private static String _DESC_HEC_CONTABLE_BRUTA = null;
  /** Descripci?n del hecho contable de potencia neta. */
  private static String _DESC_HEC_CONTABLE_NETA = null;
  /** Descripción del hecho contable de EOH. */
  private static String _DESC_HEC_CONTABLE_EOH = null;
  /** Descripci?n del hecho contable de la disponibilidad t?cnica. */
  private static String _DESC_HEC_CONTABLE_DISP_TEC = null;
  /** Tipo de contable Despacho. */
  private static String _TIPO_CONT_DESPACHO = null;
  /** Tipo de contable Despacho diario. */
  private static String _TIPO_CONT_DESPACHO_DIARIA = null;
  /** Url del div. */
  private static String _URL_DIV = null;
  /** Sistema origen. */
  private static String _SISTEMA_ORIGEN = null;
  /** Login para la entrada al div. */
  private static String _LOGIN_DIV = null;
  /** Password para la entrada al div. */
  private static String _PASSWORD_DIV = null;
  /**
   * Error code used when a SQLException from the pool is wrapped in a CenBusinessRuleException.
   */
  private static final int _ERROR_BUSSINES_CODE = -100;

  /** Potencia neta nuclear. */
  public static final String _POTNETA_NUC_UFG = "POTNETA_NUC_UFG";
  /** Potencia neta t?rmica de carb?n. */
  private static final String _POTNETA_TCA_UFG = "POTNETA_TCA_UFG";
  /** Potencia neta t?rmica de fuel/gas. */
  private static final String _POTNETA_TGA_UFG = "POTNETA_TGA_UFG";
  /** Potencia neta t?rmica de ciclos combinados. */
  private static final String _POTNETA_CCC_UFG = "POTNETA_CCC_UFG";
  /** Potencia neta h?drica. */
  private static final String _POTNETA_HID_UFG = "POTNETA_HID_UFG";
  /** Potencia bruta nuclear. */
  private static final String _POTBRUTA_NUC_UFG = "POTBRUTA_NUC_UFG";
  /** Potencia bruta t?rmica de carb?n. */
  private static final String _POTBRUTA_TCA_UFG = "POTBRUTA_TCA_UFG";
  /** Potencia bruta t?rmica de fuel/gas. */
  private static final String _POTBRUTA_TGA_UFG = "POTBRUTA_TGA_UFG";
  /** Potencia bruta t?rmica de ciclos combinados. */
  private static final String _POTBRUTA_CCC_UFG = "POTBRUTA_CCC_UFG";
  /** Potencia bruta h?drica. */
  private static final String _POTBRUTA_HID_UFG = "POTBRUTA_HID_UFG";
  /** Clave de EOH. */
  private static final String _EOH_UFG = "EOH_UFG";
  /** Para guardar la clave/valor del identificador de indisponibilidad y el puntero en la estructura _htEneIndispIdUP
   *con clave: conjunto de elementos*/
  private static Hashtable _htEneIndispIdSecInv = null;
  /** Para guardar la clave/valor del identificador de indisponibilidad y el puntero en la estructura _htEneIndispIdUP
   * con clave: UP*/
  private static Hashtable _htEneIndispIdUP = null;
  /** Para guardar la clave/valor del identificador de indisponibilidad y el puntero en la estructura de AC
   * con clave: id indisponibilidad*/
  private static Hashtable _htEneIndispIdUPDet = null;
  /** Puntero al padre de la indisponibilidad */
  private static Hashtable _htEneIndispIdUPDetFather = null;

  /**
   * M?todo estandar para control de campos din?micos.
   *
   * @return Lista de campos considerados.
   */
  public String toString()
  {
    // Passes the instance to ObjectAnalyzer; the class declares only static fields, so no
    // per-instance state exists to report.
    return ObjectAnalyzer.toString(this,false,true);
  }

  /**
   * Main para la ejecución del batch de envío al DIV. <p>
   * Si la interfaz está habilitada, obtiene una conexión, rellena la cabecera y lanza el envío. </p>
   * <p>Para gestionar el log se ejecuta el método initExecution al comienzo del batch y endExecutionOK al final.<p>
   * @param args No se usan.
   */
  public static void main(String[] args)
  {
    Connection conn = null;
    ResourceBundle errorBundle = null;
    CenRqHeaderData header = null;
    try
    {
      // The monitor is opened before any other work, and each caught exception below closes it
      // with endExecutionNOK instead of endExecutionOK.
      CenBdiLogMonitor.initExecution("OCENOPDD");
      // When the interface is disabled, no connection is opened and nothing is sent, but the run
      // is still closed with endExecutionOK.
      boolean booEnableInterfaz = CenOpeShared.getEnableInterfazDDUFG();
      if (booEnableInterfaz)
      {
        errorBundle = CenOpeEnvioDIVHelper.getErrorBundleOPE();
        // Autocommit is off on this connection, so nothing written through it is kept until the
        // commit in the finally block.
        conn = obtenerConexion(errorBundle);
        header = new CenRqHeaderData();
        // This header carries the OPE error bundle; start builds a separate header with the BDI
        // bundle on the same connection.
        CenOpeEnvioDIVHelper.fillHeader(header, conn, errorBundle);
        start(header);
      }
      // Reached only when start returns normally or the interface is disabled.
      CenBdiLogMonitor.endExecutionOK();
    } catch (CenBusinessRuleException e)
    {
      e.printStackTrace(); // write error stack to output stream
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(),e));
    }
    catch (BusinessRuleException e)
    {
      e.printStackTrace(); // write error stack to output stream
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(),e));
    } catch (JAXBException e)
    {
      e.printStackTrace();
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(),e));
    } catch (ParseException e)
    {
      e.printStackTrace();
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(),e));
    } catch (MalformedURLException e)
    {
      e.printStackTrace();
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(),e));
    } catch (ServiceException e)
    {
      e.printStackTrace();
      CenBdiLogMonitor.endExecutionNOK("Error inesperado: " + CenBdiLogMonitor.standardMessage(e.toString(),e));
    } catch (RemoteException e)
    {
      e.printStackTrace();
      // RemoteException gets its own message because it comes from the web-service call rather
      // than from the data processing.
      CenBdiLogMonitor.endExecutionNOK("Error en la comunicaci\u00f3n con D4: " + CenBdiLogMonitor.standardMessage(e.toString(),e));
    } finally
    {
      try
      {
        // The commit sits in finally, so it runs whether start finished or one of the caught
        // exceptions stopped it; writes made before the failure are kept.
        if ( conn != null )
          conn.commit();
      } catch (SQLException ex)
      {
        // A failed commit is only printed; execution continues and the connection is still
        // returned to the pool below.
        ex.printStackTrace();
       }
      // Each connection taken in obtenerConexion must be handed back here under the same pool name
      // and owner.
      if (conn != null)
        liberarConexion(conn);
    }
  }

  /**
   * Calcula y envía al DIV los componentes contables de UFG.<br>
   *
   * El primer día del mes envía potencia neta, potencia bruta, EOH y disponibilidad técnica
   * del mes anterior; después envía los EOH actualizados y la disponibilidad técnica diaria.
   *
   * @param header Cabecera con la conexión.
   * @throws CenBusinessRuleException Excepci?n.
   * @throws BusinessRuleException Excepci?n.
   * @throws ParseException
   * @throws ServiceException
   * @throws MalformedURLException
   * @throws JAXBException
   * @throws RemoteException
   */
  private static void start(CenRqHeaderData header) throws CenBusinessRuleException, BusinessRuleException,
      JAXBException, ParseException, MalformedURLException, ServiceException,
      RemoteException
  {
    // headerBDI and the tsFecha values are set once near the top; tsFechaPeriodo is reassigned
    // later for the daily part.
    ResourceBundle errorBDI = null;
    CenRqHeaderData headerBDI = null;
    Timestamp tsFechaActual = null;
    Timestamp tsFechaAlMes = null;
    Timestamp tsFechaPeriodo = null;
    boolean booSendPeriod = false;

    // components and idRefOrigen are parallel arrays: position i of idRefOrigen is the reference
    // sent with component i.
    Object[] components = null;
    //fabrica de objetos para contables
    ObjectFactory DESFtpContFactory = new ObjectFactory();
    //componentes contables
    ComponenteContable DESFtpContComponenteEOH = null;
    ComponenteContable DESFtpContComponenteBruta = null;
    ComponenteContable DESFtpContComponenteNeta = null;
    ComponenteContable DESFtpContComponenteDispTec = null;
    //objetos envio DIV
    String[] idRefOrigen = null;
    String strValor = null;
    boolean bIndDisTec = false;
    // lTypeEnvio selects the kind of send passed to setDispTec, construyeMessage and
    // setResponseDIV: 0 for the monthly block, 1 for the daily one.
    long lTypeEnvio = 0;
    int iNumComponents = 0;

    //Leo ctes del properties.
    loadCtes();

    // The constants must already be loaded at this point, because the login and password set on
    // _user just below come from loadCtes.
    errorBDI = CenOpeEnvioDIVHelper.getErrorBundleBDI();
    // _user is rebuilt on every call to start, then passed to each llamarADIV call and to
    // setUpdatedEOH.
    _user = new User();
    _user.setLogin(_LOGIN_DIV);
    _user.setPassword(_PASSWORD_DIV);
    headerBDI = new CenRqHeaderData();
    // headerBDI shares the connection of header but uses the BDI error bundle; it is passed to the
    // date helpers and to the methods that read power and availability data.
    CenOpeEnvioDIVHelper.fillHeader(headerBDI,header.getConn(),errorBDI);

    //Calcular la fecha actual sin hora
    java.util.Calendar cal = java.util.Calendar.getInstance();
    // Today's date is cut to 00:00:00.000 in the default time zone, so it can equal the
    // month-start value. A run at 06:30 on the 1st gives midnight of the 1st.
    cal.setTime(new Date(System.currentTimeMillis()));
    cal.set(java.util.Calendar.HOUR_OF_DAY,0);
    cal.set(java.util.Calendar.MINUTE, 0);
    cal.set(java.util.Calendar.SECOND,0);
    cal.set(java.util.Calendar.MILLISECOND,0);
    tsFechaActual = new Timestamp(cal.getTime().getTime());
    //Fecha truncada al inicio del mes
    tsFechaAlMes = CenBdiDateFunctionsHelper.truncDate(headerBDI,tsFechaActual,"MM");
    // The maximum-power type is used for net power and the gross-maximum type for gross power; the
    // percentage type goes to both and to the daily availability reads.
    String strIdTipoRestoPercent = CenOpeShared.getTipoRestoPorcentage();
    String strIdTipoRestoPotMaxima = CenOpeShared.getTipoRestoPotMaxima();
    String strIdTipoRestoPotMaxBruta = CenOpeShared.getTipoRestoPotMaxBruta();

         //Para guardar la clave/valor del identificador de indisponibilidad y el puntero en la estructura _htEneIndispIdUP
                _htEneIndispIdSecInv = new Hashtable();
                //Para guardar la clave/valor del identificador de indisponibilidad y el puntero en la estructura _htEneIndispIdUP
                //con clave: UP
                _htEneIndispIdUP = new Hashtable();
                //Para guardar la clave/valor del identificador de indisponibilidad y el puntero en la estructura de AC
                //con clave: id indisponibilidad
                _htEneIndispIdUPDet = new Hashtable();
                //Puntero al padre de la indisponibilidad
                _htEneIndispIdUPDetFather = new Hashtable();

      //SI ESTAMOS EN EL PRIMER DÍA DEL MES
      if (tsFechaActual.equals(tsFechaAlMes))
      {
        // The hashtables were just recreated, so the five net-power calls below start filling
        // them; setDispTec further down depends on these entries being present.
        Message messageMensual = new Message();
        //Calcular Potencia neta mensual
        DESFtpContComponenteNeta = DESFtpContFactory.createComponenteContable();
        // Type, source system and accounting description come from loadCtes; the unit is fixed at
        // W for power.
        DESFtpContComponenteNeta.setTipo(_TIPO_CONT_DESPACHO);
        DESFtpContComponenteNeta.setSistema(_SISTEMA_ORIGEN);
        DESFtpContComponenteNeta.setDescHecho(_DESC_HEC_CONTABLE_NETA);
        DESFtpContComponenteNeta.setUnidadDiv("W");
        // This period date is also used by the gross, EOH and availability sections and is passed
        // on to setUpdatedEOH.
        tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaAlMes,0,0,-1,0,0,0);
        // Each call adds one generation group's figures to the same net component and shared
        // tables, and returns whether it contributed; the five calls differ only in the data key
        // and group code.
        boolean bNuclear = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxima,strIdTipoRestoPercent,
                                                "UFG", _POTNETA_NUC_UFG, "UFG270", "DDPOTNET", tsFechaPeriodo,tsFechaActual,
                                                DESFtpContComponenteNeta, DESFtpContFactory,
                                                true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                _htEneIndispIdUPDetFather);
        boolean bTerCar = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxima,strIdTipoRestoPercent,
                                                "UFG", _POTNETA_TCA_UFG, "UFG-500", "DDPOTNET", tsFechaPeriodo,tsFechaActual,
                                                DESFtpContComponenteNeta, DESFtpContFactory,
                                                true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                _htEneIndispIdUPDetFather);
        boolean bFuelGas = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxima,strIdTipoRestoPercent,
                                                "UFG", _POTNETA_TGA_UFG, "UFG-501", "DDPOTNET", tsFechaPeriodo,tsFechaActual,
                                                DESFtpContComponenteNeta, DESFtpContFactory,
                                                true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                _htEneIndispIdUPDetFather);
        boolean bCC = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxima,strIdTipoRestoPercent,
                                                "UFG", _POTNETA_CCC_UFG, "UFG290", "DDPOTNET", tsFechaPeriodo,tsFechaActual,
                                                DESFtpContComponenteNeta, DESFtpContFactory,
                                                true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                _htEneIndispIdUPDetFather);
        boolean bHid = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxima,strIdTipoRestoPercent,
                                                "UFG", _POTNETA_HID_UFG, "UFG220", "DDPOTNET", tsFechaPeriodo,tsFechaActual,
                                                DESFtpContComponenteNeta, DESFtpContFactory,
                                                true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                _htEneIndispIdUPDetFather);
        // The net component is sent if at least one of the five groups contributed; if none did,
        // it is neither formatted nor counted.
        boolean bIndNeta = bNuclear || bTerCar || bFuelGas || bCC || bHid;
        if (bIndNeta)
        {
          // The raw total is read before formatting, so the split below uses the unrounded number.
          // A total that does not parse throws NumberFormatException, which is not one of the
          // exceptions main catches.
          strValor = DESFtpContComponenteNeta.getImpTotalCont();
          double dValueTotal = new Double(strValor).doubleValue();
          strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(strValor),header);
          // Turns a dot decimal separator into a comma; for example, a formatted "1500.25" becomes
          // "1500,25".
          strValor = strValor.replace('.', ',');
          DESFtpContComponenteNeta.setImpTotalCont(strValor);
          // The total is divided equally among the indicators; with two entries, a total of 1200.0
          // gives 600.0 to each line.
          String[] idIndicador = {"IM","IA"};
          SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
          // The period is formatted as year and month from tsFechaPeriodo, while the value date
          // below is taken from today.
          String strPeriod = fmtTimestampFormat.format(tsFechaPeriodo);
          fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
          String strFechaValor = fmtTimestampFormat.format(tsFechaActual);
          // Formatting to yyyyMMdd and parsing back gives a java.sql.Date at midnight of the run
          // day.
          java.sql.Date dtFechaValor = new java.sql.Date(fmtTimestampFormat.parse(strFechaValor).getTime());
          CenOpeEnvioDIVHelper.addLineComponent(header,DESFtpContComponenteNeta,DESFtpContFactory,dValueTotal/idIndicador.length,strPeriod,"UFG000","UFG","","DDPOTNET",idIndicador,"OPE","W","M","1",dtFechaValor);
          // iNumComponents counts only the components that will be sent; it sizes the arrays
          // further down.
          iNumComponents++;
        }

        //Calcular Potencia bruta mensual
        DESFtpContComponenteBruta = DESFtpContFactory.createComponenteContable();
        DESFtpContComponenteBruta.setTipo(_TIPO_CONT_DESPACHO);
        DESFtpContComponenteBruta.setSistema(_SISTEMA_ORIGEN);
        DESFtpContComponenteBruta.setDescHecho(_DESC_HEC_CONTABLE_BRUTA);
        DESFtpContComponenteBruta.setUnidadDiv("W");
        // The gross calls repeat the five groups with the gross maximum type and DDPOTBRUTA, and
        // write into the same shared tables; the net flags are reused here.
        bNuclear = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxBruta,strIdTipoRestoPercent,"UFG",
                                                         _POTBRUTA_NUC_UFG,"UFG270", "DDPOTBRUTA", tsFechaPeriodo,tsFechaActual,
                                                         DESFtpContComponenteBruta, DESFtpContFactory,
                                                         true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                         _htEneIndispIdUPDetFather);
        bTerCar = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxBruta,strIdTipoRestoPercent,"UFG",
                                                        _POTBRUTA_TCA_UFG,"UFG-500", "DDPOTBRUTA", tsFechaPeriodo,tsFechaActual,
                                                        DESFtpContComponenteBruta, DESFtpContFactory,
                                                        true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                         _htEneIndispIdUPDetFather);
        bFuelGas = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxBruta,strIdTipoRestoPercent,"UFG",
                                                         _POTBRUTA_TGA_UFG,"UFG-501", "DDPOTBRUTA", tsFechaPeriodo,tsFechaActual,
                                                         DESFtpContComponenteBruta, DESFtpContFactory,
                                                         true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                         _htEneIndispIdUPDetFather);
        bCC = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxBruta,strIdTipoRestoPercent,"UFG",
                                                    _POTBRUTA_CCC_UFG,"UFG290", "DDPOTBRUTA", tsFechaPeriodo,tsFechaActual,
                                                    DESFtpContComponenteBruta, DESFtpContFactory,
                                                    true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                    _htEneIndispIdUPDetFather);
        bHid = CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,strIdTipoRestoPotMaxBruta,strIdTipoRestoPercent,"UFG",
                                                     _POTBRUTA_HID_UFG,"UFG220", "DDPOTBRUTA", tsFechaPeriodo,tsFechaActual,
                                                     DESFtpContComponenteBruta, DESFtpContFactory,
                                                     true, true, true, _htEneIndispIdSecInv, _htEneIndispIdUP, _htEneIndispIdUPDet,
                                                     _htEneIndispIdUPDetFather);
        // Same rule as for net power: one contributing group is enough to send the gross
        // component.
        boolean bIndBruta = bNuclear || bTerCar || bFuelGas || bCC || bHid;
        if (bIndBruta)
        {
          strValor = DESFtpContComponenteBruta.getImpTotalCont();
          double dValueTotal = new Double(strValor).doubleValue();
          strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(strValor),header);
          strValor = strValor.replace('.', ',');
          DESFtpContComponenteBruta.setImpTotalCont(strValor);
          String[] idIndicador = {"IM","IA"};
          SimpleDateFormat fmtTimestampFormat = new SimpleDateFormat("yyyyMM");
          String strPeriod = fmtTimestampFormat.format(tsFechaPeriodo);
          fmtTimestampFormat = new SimpleDateFormat("yyyyMMdd");
          String strFechaValor = fmtTimestampFormat.format(tsFechaActual);
          java.sql.Date dtFechaValor = new java.sql.Date(fmtTimestampFormat.parse(strFechaValor).getTime());
          CenOpeEnvioDIVHelper.addLineComponent(header,DESFtpContComponenteBruta,DESFtpContFactory,dValueTotal/idIndicador.length,strPeriod,"UFG000","UFG","","DDPOTBRUTA",idIndicador,"OPE","W","M","1",dtFechaValor);
          iNumComponents++;
        }

        //Calcular EOH mensual
        DESFtpContComponenteEOH = DESFtpContFactory.createComponenteContable();
        DESFtpContComponenteEOH.setTipo(_TIPO_CONT_DESPACHO);
        DESFtpContComponenteEOH.setSistema(_SISTEMA_ORIGEN);
        DESFtpContComponenteEOH.setDescHecho(_DESC_HEC_CONTABLE_EOH);
        // The EOH component uses both headers and the unit "hora"; this code applies no
        // decimal-comma formatting or line split to it.
        boolean bIndEOH = CenOpeEnvioDIVHelper.setMesurementsToComponent(header,headerBDI,"UFG",_EOH_UFG,"UFG000","UFG290","DDEOHCC", "hora",
                                                                         tsFechaPeriodo,tsFechaActual,DESFtpContComponenteEOH,DESFtpContFactory);
        // Set whenever the first-day branch runs, even if EOH produced nothing; setUpdatedEOH
        // receives it, and it stays false on other days.
        booSendPeriod = true;
        if (bIndEOH) {
          iNumComponents++;
        }
        //Calcular Disponibilidad Técnica mensual
        DESFtpContComponenteDispTec = DESFtpContFactory.createComponenteContable();
        DESFtpContComponenteDispTec.setTipo(_TIPO_CONT_DESPACHO);
        DESFtpContComponenteDispTec.setSistema(_SISTEMA_ORIGEN);
        DESFtpContComponenteDispTec.setDescHecho(_DESC_HEC_CONTABLE_DISP_TEC);
        DESFtpContComponenteDispTec.setUnidadDiv("%");
        // Type 0 marks this availability calculation as part of the monthly send.
        lTypeEnvio = 0;
        // Reads the UP, detail and parent tables filled by the ten power calls above; the table
        // keyed by element set is not passed to this call.
        bIndDisTec = CenOpeEnvioDIVHelper.setDispTec(headerBDI,_htEneIndispIdUP,_htEneIndispIdUPDet,_htEneIndispIdUPDetFather,"UFG", "UFG000", "DDDISPTEC%", tsFechaPeriodo,tsFechaActual,lTypeEnvio,
                                             DESFtpContComponenteDispTec, DESFtpContFactory);
        if (bIndDisTec)
        {
          strValor = DESFtpContComponenteDispTec.getImpTotalCont();
          strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(strValor),header);
          strValor = strValor.replace('.', ',');
          DESFtpContComponenteDispTec.setImpTotalCont(strValor);
          iNumComponents++;
        }

        // When nothing contributed, no monthly message is built and the DIV is not called.
        if (iNumComponents > 0)
        {
          // Both arrays have exactly iNumComponents slots, and the flag checks below fill them in
          // the same number of steps, so iComponent ends equal to the array length.
          components = new Object[iNumComponents];
          idRefOrigen = new String[iNumComponents];
          int iComponent = 0;
          // Components go in a fixed order: net, gross, EOH, then technical availability, skipping
          // any whose flag is false.
          if (bIndNeta)
          {
            components[iComponent] =  DESFtpContComponenteNeta;
            // Each component asks getClaveUnicaDIV for its own key, so every slot gets a separate
            // call with the same prefix.
            idRefOrigen[iComponent] = "OCEN_DIE" + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
            iComponent++;
          }
          if (bIndBruta)
          {
            components[iComponent] =  DESFtpContComponenteBruta;
            idRefOrigen[iComponent] = "OCEN_DIE" + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
            iComponent++;
          }
          if (bIndEOH)
          {
            components[iComponent] =  DESFtpContComponenteEOH;
            idRefOrigen[iComponent] = "OCEN_DIE" + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
            iComponent++;
          }
          if (bIndDisTec) {
            components[iComponent] = DESFtpContComponenteDispTec;
            idRefOrigen[iComponent] = "OCEN_DIE" + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
            iComponent++;
          }
          //Construir message
          CenOpeEnvioDIVHelper.construyeMessage(components,idRefOrigen,messageMensual,
                                                lTypeEnvio,tsFechaPeriodo,
                                                _SISTEMA_ORIGEN,_TYPE_MENSUAL,_TYPE_DIARIO,_UFG_COMPANY,_USER_ENVIO);
            //Llamar al DIV
            DIVResponse divResponseMensual = CenOpeEnvioDIVHelper.llamarADIV(messageMensual,_URL_DIV,_user);
          // The DIV response is recorded through the OPE header with send type 0.
          CenOpeEnvioDIVHelper.setResponseDIV(divResponseMensual,header,lTypeEnvio);
        }
      } //fin primer día del mes.

     // Runs every day. Outside the first-day branch tsFechaPeriodo is still null here and
     // booSendPeriod is false. It receives the constants, URL and user so it can build and send
     // its own EOH message.
     CenOpeEnvioDIVHelper.setUpdatedEOH(header,headerBDI,
                        tsFechaPeriodo,tsFechaActual,DESFtpContFactory,booSendPeriod,
                        _SISTEMA_ORIGEN,_TYPE_MENSUAL, _TYPE_DIARIO, _UFG_COMPANY,
                        _USER_ENVIO, _TIPO_CONT_DESPACHO,_DESC_HEC_CONTABLE_EOH ,"UFG",_EOH_UFG,"UFG000","UFG290",
                        "DDEOHCC", _URL_DIV, _user);

      //Calcular Disponibilidad Técnica diaria
        DESFtpContFactory = new ObjectFactory();
        // A new factory is created for the daily components, separate from the one used for the
        // monthly message.
        Message messageDiario = new Message();
        DIVResponse divResponseDiario = null;
        ComponenteContable DESFtpContComponenteDispTecDiaria = null;
        iNumComponents = 0;
        // The period is now derived from today instead of from the month start.
        tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaActual,0,0,-1,0,0,0);
        //Alimentar las estructuras de datos con los datos de la indisponibilidad
        CenOpeEnvioDIVHelper.getDispTecDaily(headerBDI,strIdTipoRestoPercent,"POTBRUTA_NUC_UFG","UFG270",tsFechaActual,true,
                                             _htEneIndispIdSecInv,_htEneIndispIdUP,_htEneIndispIdUPDet,_htEneIndispIdUPDetFather);
        // These daily reads add to the same hashtables; they are not recreated, so on the first of
        // the month they also still hold the entries from the monthly calls.
        CenOpeEnvioDIVHelper.getDispTecDaily(headerBDI,strIdTipoRestoPercent,"POTBRUTA_TCA_UFG","UFG-500",tsFechaActual,true,
                                             _htEneIndispIdSecInv,_htEneIndispIdUP,_htEneIndispIdUPDet,_htEneIndispIdUPDetFather);
        CenOpeEnvioDIVHelper.getDispTecDaily(headerBDI,strIdTipoRestoPercent,"POTBRUTA_TGA_UFG","UFG-501",tsFechaActual,true,
                                             _htEneIndispIdSecInv,_htEneIndispIdUP,_htEneIndispIdUPDet,_htEneIndispIdUPDetFather);
        CenOpeEnvioDIVHelper.getDispTecDaily(headerBDI,strIdTipoRestoPercent,"POTBRUTA_CCC_UFG","UFG290",tsFechaActual,true,
                                             _htEneIndispIdSecInv,_htEneIndispIdUP,_htEneIndispIdUPDet,_htEneIndispIdUPDetFather);
        CenOpeEnvioDIVHelper.getDispTecDaily(headerBDI,strIdTipoRestoPercent,"POTBRUTA_HID_UFG","UFG220",tsFechaActual,true,
                                             _htEneIndispIdSecInv,_htEneIndispIdUP,_htEneIndispIdUPDet,_htEneIndispIdUPDetFather);
        DESFtpContComponenteDispTecDiaria = DESFtpContFactory.createComponenteContable();
        DESFtpContComponenteDispTecDiaria.setTipo(_TIPO_CONT_DESPACHO_DIARIA);
        DESFtpContComponenteDispTecDiaria.setSistema(_SISTEMA_ORIGEN);
        DESFtpContComponenteDispTecDiaria.setDescHecho(_DESC_HEC_CONTABLE_DISP_TEC);
        DESFtpContComponenteDispTecDiaria.setUnidadDiv("%");
        // Type 1 marks this availability calculation, message and response as daily.
        lTypeEnvio = 1;
        // This setDispTec call passes two extra arguments, null and false, besides the daily
        // component.
        bIndDisTec = CenOpeEnvioDIVHelper.setDispTec(headerBDI,_htEneIndispIdUP,_htEneIndispIdUPDet,_htEneIndispIdUPDetFather,"UFG", "UFG000", "DDDISPTEC%", tsFechaPeriodo,tsFechaActual,lTypeEnvio,
                                                     null,DESFtpContComponenteDispTecDiaria, false, DESFtpContFactory);
        if (bIndDisTec)
        {
          strValor = DESFtpContComponenteDispTecDiaria.getImpTotalCont();
          strValor = CenOpeEnvioDIVHelper.getFormatValue(new Double(strValor),header);
          strValor = strValor.replace('.', ',');
          DESFtpContComponenteDispTecDiaria.setImpTotalCont(strValor);
          iNumComponents++;
        }
        // At most one component, the daily availability, can be present, so the arrays have length
        // one or are not built at all.
        if (iNumComponents > 0) {
          components = new Object[iNumComponents];
          idRefOrigen = new String[iNumComponents];
          int iComponent = 0;
          if (bIndDisTec) {
            components[iComponent] = DESFtpContComponenteDispTecDiaria;
            idRefOrigen[iComponent] = "OCEN_DIE" + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
            iComponent++;
          }
          CenOpeEnvioDIVHelper.construyeMessage(components, idRefOrigen, messageDiario,
                                                lTypeEnvio, tsFechaPeriodo,
                                                _SISTEMA_ORIGEN, _TYPE_MENSUAL,
                                                _TYPE_DIARIO, _UFG_COMPANY,_USER_ENVIO);
            //Llamar al DIV
            divResponseDiario = CenOpeEnvioDIVHelper.llamarADIV(messageDiario,_URL_DIV,_user);
          // The daily response is recorded through the OPE header with send type 1.
          CenOpeEnvioDIVHelper.setResponseDIV(divResponseDiario, header,lTypeEnvio);
        }

  }

  /**
   * Obtiene una conexión del pool y desactiva el autocommit.
   */
  private static Connection obtenerConexion(ResourceBundle errorBundle)
      throws CenBusinessRuleException
  {
    Pool refPool = null;
    Connection refConnection = null;
    try
    {
      // The pool is a shared instance; the connection is looked up by pool name and by this
      // class's fully qualified name.
      refPool = Pool.getInstance(); // instancia pool de conexiones
      refConnection = refPool.getConnection("dbcenope", new CenOpeDDUFGBatch().getClass().getName());
      // Autocommit is turned off so that only the commit in main's finally block makes the batch's
      // writes permanent.
      refConnection.setAutoCommit(false);
      return refConnection;
      // captura la excepción SQL y la comunica hacia arriba
    } catch (SQLException e)
    {
      // The SQLException text is merged into the bundle message under this key and raised with
      // code -100, which main logs through endExecutionNOK.
      String KEY = "ErrorWhileOperatingDatabase";
      String MESSAGE = String_helper.format(errorBundle.getString(KEY),e.getMessage());
      throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE, KEY, MESSAGE);
    }
  }

  /**
   * Libera la conexi?n con la DB.
   */
  private static void liberarConexion(Connection connection)
  {
    Pool refPool = null;
    refPool = Pool.getInstance(); // instancia pool de conexiones
    // Uses the same pool name and owner name as obtenerConexion, so the connection goes back to
    // the entry it was taken from.
    refPool.freeConnection("dbcenope", new CenOpeDDUFGBatch().getClass().getName(), connection);
  }

  /**
   * Carga las constantes del properties.
   */
  private static void loadCtes()  throws CenBusinessRuleException
  {
    // Each call overwrites every static constant with its current value from CenOpeShared; start
    // calls this before building _user and before any component is created.
    _PASSWORD_DIV = CenOpeShared.getPasswordDIV();
    _LOGIN_DIV = CenOpeShared.getLoginDIV();
    _SISTEMA_ORIGEN = CenOpeShared.getSistemaOrigenDIV();
    _URL_DIV = CenOpeShared.getUrlDIV();
    _TIPO_CONT_DESPACHO = CenOpeShared.getTipoContDespachoDIV();
    _TIPO_CONT_DESPACHO_DIARIA = CenOpeShared.getTipoContDespachoDiariaDIV();
    _DESC_HEC_CONTABLE_EOH = CenOpeShared.getDescHechoContableEOH();
    _DESC_HEC_CONTABLE_NETA = CenOpeShared.getDescHechoContablePotNeta();
    _DESC_HEC_CONTABLE_BRUTA = CenOpeShared.getDescHechoContablePotBruta();
    _DESC_HEC_CONTABLE_DISP_TEC = CenOpeShared.getDescHechoContableDispTec();
    _TYPE_DIARIO = CenOpeShared.getTipoHechoContableDiario();
    _TYPE_MENSUAL = CenOpeShared.getTipoHechoContableMensual();
    _UFG_COMPANY = CenOpeShared.getCompanyUFG();
  }
}
