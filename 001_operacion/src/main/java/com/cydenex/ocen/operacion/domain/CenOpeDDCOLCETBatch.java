/*
 * Runs as a standalone batch that, on the day when the current date equals its month truncation,
 * totals net and gross capacity for three energy-type keys each and sends the results to the DIV
 * web service as accounting components. main checks an enable flag, opens a pooled connection with
 * autocommit off, fills a request header and calls start. If start returns, main commits; if a
 * caught exception occurs, it rolls back; in both cases it then returns the connection to the
 * pool. start loads settings into static fields and builds one net and one gross component through
 * CenOpeEnvioDIVHelper. It sends a message only when at least one component received data. The
 * settings, the DIV user and four unavailability tables are static, so loadCtes and the table
 * resets inside start must run before the helper calls that read them.
 */
package com.cydenex.ocen.operacion.domain;

import com.cydenex.div.components.DESFtpCont.ComponenteContable;
import com.cydenex.div.components.DESFtpCont.ObjectFactory;
import com.cydenex.div.wsclient.stub.request.Message;
import com.cydenex.div.wsclient.stub.request.User;
import com.cydenex.div.wsclient.stub.response.DIVResponse;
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
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.xml.bind.JAXBException;
import javax.xml.rpc.ServiceException;

/**
 * Declares only static fields, and main is the entry point, so one JVM run is one batch execution;
 * instances are created only so the pool methods can be given the class name.
 */
public class CenOpeDDCOLCETBatch {

  //Usuario que realiza el envio
  private static final String USER_ENVIO = "BATCH";

  /* (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  @Override
  public String toString() {
    return ObjectAnalyzer.toString(this, false, true);
  }

  /**
   * Exits with status 1 when the batch did not finish and commit cleanly. When the feature flag is
   * off, the return inside try runs the finally block with conn still null and then leaves main.
   * The process therefore ends normally without opening or touching any connection.
   */
  public static void main(String[] args) {
    
    //Declarar variables
    Connection            conn          = null;
    ResourceBundle        errorBundle   = null;
    CenRqHeaderData       header        = null;
    // Becomes true only after start returns, and then decides commit versus rollback and the exit
    // status. A failing commit or rollback sets it back to false.
    boolean               bOk           = false;
    
    try {    
      // 0. Verificar si la funcionalidad esta activa
      if (CenOpeShared.getEnableInterfazDDCOLCET() == false)
        return;
      
      //1. Obtener el Resource Bundle
      errorBundle  = CenOpeEnvioDIVHelper.getErrorBundleOPE();
      
      //2. Obtener la Connection
      conn         = obtenerConexion(errorBundle);
      
      //3. Obtener el header
      header = new CenRqHeaderData();
      // Fills the header with this connection and the OPE error bundle. start reads the connection
      // back through header.getConn(), so this call must come before start.
      CenOpeEnvioDIVHelper.fillHeader(header, conn, errorBundle);
      
      //4. Realizar los pasos para envio a DIV
      start(header);
      bOk = true;

    } catch (CenBusinessRuleException e) {
            // Checked exceptions are printed, the work is rolled back and main exits with a failure
            // status. The finally block still runs on these and on unchecked exceptions.
            e.printStackTrace(); 
    } catch (BusinessRuleException e) {
          e.printStackTrace(); 
    } catch (JAXBException e) {
            e.printStackTrace();
    } catch (ParseException e) {
            e.printStackTrace(); 
    } catch (MalformedURLException e) {
            e.printStackTrace();
    } catch (ServiceException e) {
            e.printStackTrace();
    } catch (RemoteException e) {
            e.printStackTrace();
    } finally {
      try {
        // Commit runs only when the batch completed; otherwise the partial writes are rolled back.
        // A failed commit or rollback is printed and the connection is still released below.
        if (conn != null) {
          if (bOk)
            conn.commit();
          else
            conn.rollback();
        }
      } catch(SQLException e) {
        // Marks the run as failed even when start succeeded, so a commit error still ends the
        // process with status 1.
        bOk = false;
        e.printStackTrace();
      }
      // Runs even when commit or rollback threw, because that SQLException is caught separately.
      if (conn != null)
          liberarConexion(conn);
    }
    if (bOk == false)
      System.exit(1);
  }//main
  
  

  /**
   * Metodo que realiza los acceso a datos, llamada al ws de DIV
   */
  private static void start(CenRqHeaderData header) 
       throws  BusinessRuleException, 
               JAXBException,         
               ParseException, 
               MalformedURLException, 
               ServiceException, 
               RemoteException {
    //Declaracion de variables
    ResourceBundle            errorBDI              = null;
    // A second header on the same connection, built with the BDI error bundle. It is used for the
    // month truncation and for every setPotAndDispTec call; header itself is used for number
    // formatting, reference keys and storing the DIV response.
    CenRqHeaderData           headerBDI             = null;
    Timestamp                 tsFechaActual         = null; 
    Timestamp                 tsFechaAlMes          = null;
    Timestamp                 tsFechaPeriodo        = null;
    Object[]                  components            = null; 
    ObjectFactory             oDESFtpContFactory    = new ObjectFactory();
    ComponenteContable        ccDESFtpContComponenteBruta = null;
    ComponenteContable        ccDESFtpContComponenteNeta  = null;
    Message                   messageMensual        = null;
    String[]                  idRefOrigen           = null;
    String                    strValor              = null;
    // Both values are passed unchanged to all six setPotAndDispTec calls, together with the
    // energy-type key that differs per call.
    String                    sCet                  =  "CET";
    String                    sCetCero              =  "CET000";
    long                      lTypeEnvio            = 0;
    // Counts the components that received data, at most two, and sizes both arrays built before
    // sending. It must be incremented exactly once per filled component, or the arrays and the
    // fill order below no longer line up.
    int                       iNumComponents        = 0;
    
    
    //A. Inicializar variables necesarias
    loadCtes();
    
    //Obtener el Resource Bundle
    errorBDI = CenOpeEnvioDIVHelper.getErrorBundleBDI();
    
    //Crear el usuario de DIV
    user          = new User();
    // Relies on loadCtes having run just above. Before that, the login and password fields are
    // still null on the first run.
    user.setLogin(sLoginDiv);
    user.setPassword(sPasswordDiv);    
    
    headerBDI = new CenRqHeaderData();
    // Takes the connection carried by header, so both headers work on the same Connection that
    // main later commits or rolls back.
    CenOpeEnvioDIVHelper.fillHeader(headerBDI, header.getConn(), errorBDI);
    
    // Obtener la fecha actual
    Calendar cal  = Calendar.getInstance();
    // Cuts the current time down to midnight, including milliseconds, because the result is
    // compared with equals against its month truncation. Timestamp equality also checks the
    // fractional part, so a leftover millisecond would make the comparison fail every day.
    cal.setTime(new Date(System.currentTimeMillis()));
    cal.set(Calendar.HOUR_OF_DAY, 0);         //Dejarlo a cero horas min y seg.
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    tsFechaActual = new Timestamp(cal.getTime().getTime());
    
    // Example: a run on 1 March at 09:15 gives tsFechaActual of 1 March 00:00:00.000; if truncDate
    // with MM returns that same instant, the monthly block runs. On a day where the two differ,
    // start does nothing more and main commits an empty transaction.
    tsFechaAlMes = CenBdiDateFunctionsHelper.truncDate(headerBDI,
                                                         tsFechaActual,
                                                          "MM");
    //Cargar datos para Restos energia
    String strIdTipoRestoPercent  = CenOpeShared.getTipoRestoPorcentage();
    // The percentage id goes to all six calls, the max-power id only to the three net calls and
    // the gross max-power id only to the three gross calls.
    String strIdTipoRestoPotMaxima= CenOpeShared.getTipoRestoPotMaxima();
    String strIdTipoRestoPotMaxBruta= CenOpeShared.getTipoRestoPotMaxBruta();

    // Inicializar lista de indisponibilidades
    htEneIndispIdSecInv       = new Hashtable();
    // Recreated on each start so all four tables begin empty. The same instances are passed to all
    // six helper calls, so anything one call stores in them is visible to the later calls of this
    // run.
    htEneIndispIdUP           = new Hashtable();
    htEneIndispIdUPDet        = new Hashtable();
    htEneIndispIdUPDetFather  = new Hashtable();
   
    //C. Calcular la FechaTratamiento,
    //Si solo si la fecha es 1.
    if (tsFechaActual.equals(tsFechaAlMes) == true) {          
          
          //1. MENSUALES
          //Calcular objetos contables
//          (NETA) POTNETA_TCA-CET + POTNETA_TGA-CET + POTNETA_HID-CET
//          (BRUTA) POTBRUTA_TCA-CET + POTBRUTA_TGA-CET + POTBRUTA_HID-CET
          
          //2.Calcular MENSUALES
          //2.1. Crear el mensaje
          messageMensual = new Message();
          
          //3. Asignar valores para NETA
          //2.1. Crear Objeto contable que contenga datos de DDPOTNEta
          ccDESFtpContComponenteNeta = oDESFtpContFactory.createComponenteContable();
         
          //2.1.1. Asignar parametros
          ccDESFtpContComponenteNeta.setTipo(sTipoContDespacho);
          ccDESFtpContComponenteNeta.setSistema(sSistemaOrigen);
          ccDESFtpContComponenteNeta.setDescHecho(sDescHecContableNeta);
          // Net and gross components get the same tipo, sistema and unit W; only the description
          // differs. The tsFechaPeriodo set next moves tsFechaAlMes back through the third
          // moveDate argument, which its note calls one month, so a run on 1 March works on the
          // period starting 1 February.
          ccDESFtpContComponenteNeta.setUnidadDiv("W"); 
          
          
          //C4. Calcular DDPOTNEta
          
          //C3.1. Obtener fecha de periodo, restar un mes para que se calcule el periodo anterior
          tsFechaPeriodo = CenBdiDateFunctionsHelper.moveDate(tsFechaAlMes,
                                                              0,0,-1,0,0,0);
          //C3.2. Sumar POTNETA_TCA-CET
          boolean bTerCar = 
            CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,
                                                  strIdTipoRestoPotMaxima,
                                                  strIdTipoRestoPercent,
                                                  sCet,
                                                  POTNETA_TCA_COL_CET,
                                                  sCetCero,
                                                  "DDPOTNET",
                                                  tsFechaPeriodo,
                                                  tsFechaActual,
                                                  ccDESFtpContComponenteNeta,
                                                  oDESFtpContFactory,
                                                  true,
                                                  true,
                                                  false,
                                                  htEneIndispIdSecInv,
                                                  htEneIndispIdUP,
                                                  htEneIndispIdUPDet,
                                                  htEneIndispIdUPDetFather
                                                  );
          //C3.3. Sumar POTNETA_TGA-CET
          boolean bFuelGas = 
            CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,
                                                  strIdTipoRestoPotMaxima,
                                                  strIdTipoRestoPercent,
                                                  sCet,
                                                  POTNETA_TGA_COL_CET,
                                                  sCetCero,
                                                  "DDPOTNET",
                                                  tsFechaPeriodo,
                                                  tsFechaActual,
                                                  ccDESFtpContComponenteNeta,
                                                  oDESFtpContFactory,
                                                  true,
                                                  true,
                                                  false,
                                                  htEneIndispIdSecInv,
                                                  htEneIndispIdUP,
                                                  htEneIndispIdUPDet,
                                                  htEneIndispIdUPDetFather
                                                  );
          //C3.4. Sumar POTNETA_HID-CET
          boolean bHid = 
            CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,
                                                  strIdTipoRestoPotMaxima,
                                                  strIdTipoRestoPercent,
                                                  sCet,
                                                  POTNETA_HID_COL_CET,
                                                  sCetCero,
                                                  "DDPOTNET",
                                                  tsFechaPeriodo,
                                                  tsFechaActual,
                                                  ccDESFtpContComponenteNeta,
                                                  oDESFtpContFactory,
                                                  true,
                                                  true,
                                                  false,
                                                  htEneIndispIdSecInv,
                                                  htEneIndispIdUP,
                                                  htEneIndispIdUPDet,
                                                  htEneIndispIdUPDetFather
                                                  ); 
          
          // The three results are kept in separate variables before being combined, so every
          // helper call runs. Putting the calls directly into one || expression would skip the
          // later ones once one returned true. Example: false, true, false gives bIndNeta true,
          // and the net component is sent.
          boolean bIndNeta = bTerCar || bFuelGas || bHid;
          
          if (bIndNeta == true) {
            //C3.3. Realizar formato de la potencia maxima neta            
            strValor = 
                CenOpeEnvioDIVHelper.getFormatValue(new Double(ccDESFtpContComponenteNeta.getImpTotalCont()),
                                                    header);
           // new Double just parsed the stored total with a decimal point; the formatted text then
           // gets a comma and replaces that total. The component must be formatted only once,
           // since the comma form would no longer parse. Example: if getFormatValue returns
           // 1250.5, the component carries 1250,5.
           strValor = strValor.replace('.',',');
           ccDESFtpContComponenteNeta.setImpTotalCont(strValor);
           
           // Counted only when at least one of the three net calls reported data, so an empty net
           // component is neither formatted nor sent.
           iNumComponents++;
          }
          
         
         //4. Asignar valores para BRUTA
         //4.1. Crear Objeto contable que contenga datos de DDPOTBRUTA
          ccDESFtpContComponenteBruta = 
            oDESFtpContFactory.createComponenteContable();
         //4.2. Asignar parametros
          ccDESFtpContComponenteBruta.setTipo(sTipoContDespacho);
          ccDESFtpContComponenteBruta.setSistema(sSistemaOrigen);
          // The gross block reuses tsFechaPeriodo from the net block and passes
          // strIdTipoRestoPotMaxBruta with the DDPOTBRUTA label. The three boolean variables are
          // overwritten here, so bIndNeta must already hold their combined net value before this
          // point.
          ccDESFtpContComponenteBruta.setDescHecho(sDescHecContableBruta);
          ccDESFtpContComponenteBruta.setUnidadDiv("W");
          
                   
          //C4. Calcular DDPOTBRUTA
          
          //C3.2. Sumar POTBRUTA_TCA-CET
          bTerCar = 
             CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,
                                                  strIdTipoRestoPotMaxBruta,
                                                  strIdTipoRestoPercent,
                                                  sCet,
                                                  POTBRUTA_TCA_COL_CET,
                                                  sCetCero,
                                                  "DDPOTBRUTA",
                                                  tsFechaPeriodo,
                                                  tsFechaActual,
                                                  ccDESFtpContComponenteBruta,
                                                  oDESFtpContFactory,
                                                  true,
                                                  true,
                                                  false,
                                                  htEneIndispIdSecInv,
                                                  htEneIndispIdUP,
                                                  htEneIndispIdUPDet,
                                                  htEneIndispIdUPDetFather
                                                  );
          //C3.3. Sumar POTBRUTA_TGA-CET
           bFuelGas = 
             CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,
                                                  strIdTipoRestoPotMaxBruta,
                                                  strIdTipoRestoPercent,
                                                  sCet,
                                                  POTBRUTA_TGA_COL_CET,
                                                  sCetCero,
                                                  "DDPOTBRUTA",
                                                  tsFechaPeriodo,
                                                  tsFechaActual,
                                                  ccDESFtpContComponenteBruta,
                                                  oDESFtpContFactory,
                                                  true,
                                                  true,
                                                  false,
                                                  htEneIndispIdSecInv,
                                                  htEneIndispIdUP,
                                                  htEneIndispIdUPDet,
                                                  htEneIndispIdUPDetFather
                                                  );
          //C3.4. Sumar POTBRUTA_HID-CET
          bHid = 
            CenOpeEnvioDIVHelper.setPotAndDispTec(headerBDI,
                                                  strIdTipoRestoPotMaxBruta,
                                                  strIdTipoRestoPercent,
                                                  sCet,
                                                  POTBRUTA_HID_COL_CET,
                                                  sCetCero,
                                                  "DDPOTBRUTA",
                                                  tsFechaPeriodo,
                                                  tsFechaActual,
                                                  ccDESFtpContComponenteBruta,
                                                  oDESFtpContFactory,
                                                  true,
                                                  true,
                                                  false,
                                                  htEneIndispIdSecInv,
                                                  htEneIndispIdUP,
                                                  htEneIndispIdUPDet,
                                                  htEneIndispIdUPDetFather
                                                  );
          
          // The same rule as for net: any one of the three gross calls reporting data makes the
          // gross component count.
          boolean bIndBruta = bTerCar || bFuelGas || bHid;
          
          // Only a counted gross component has its total reformatted with a comma, so an empty
          // gross total is left in its raw form and never sent.
          if (bIndBruta == true) {
                //C3.3. Realizar formato de la potencia maxima bruta
           
                strValor = 
                CenOpeEnvioDIVHelper.
                                getFormatValue(new Double(ccDESFtpContComponenteBruta.getImpTotalCont()),
                                               header);
                strValor = strValor.replace('.',',');
            
                ccDESFtpContComponenteBruta.setImpTotalCont(strValor);
                
                iNumComponents++;
          }
          
          //5. Crear el arreglo de componentes CONTABLES
        if (iNumComponents > 0) {
            // iComponent fills both arrays in a fixed order, net first and then gross, so each
            // component's slot depends on which flags are true. Example: bIndNeta false and
            // bIndBruta true gives arrays of length 1 with the gross component at index 0; both
            // true gives length 2 with net at 0 and gross at 1.
            int iComponent = 0;
            components = new Object[iNumComponents];      
            
            // Runs parallel to components: entry i is the reference id for component i, so both
            // arrays must be filled in the same step.
            idRefOrigen = new String[iNumComponents];

            if (bIndNeta == true) {
                components[iComponent]  = ccDESFtpContComponenteNeta;
                // Each id is OCEN_DIE followed by its own getClaveUnicaDIV result, with one call
                // per component.
                idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
                iComponent++;
            }

            if (bIndBruta == true) {
                components[iComponent]  = ccDESFtpContComponenteBruta;
                idRefOrigen[iComponent] = OCEN_DIE + CenOpeEnvioDIVHelper.getClaveUnicaDIV(header);
                iComponent++;
            }          

            //8. Llenar las propiedades del mensaje
            //8.1. LLenar las propiedades por defecto
            lTypeEnvio = 0;
            
            // Builds the message with send type 0, the previous-period date, both the monthly and
            // daily fact types, the COLCET company and the BATCH user. llamarADIV then calls DIV
            // at sUrlDiv with the user built above, and setResponseDIV stores the reply through
            // header with the same send type. An exception from any of these propagates to main,
            // which leaves bOk false and rolls back the database work.
            CenOpeEnvioDIVHelper.construyeMessage(components,                   //Lista de objetos
                                idRefOrigen,
                                messageMensual,            //Mensaje
                                lTypeEnvio,                //tipo de envio 0(desconocido)
                                tsFechaPeriodo,              //Fecha  de periodo
                                sSistemaOrigen,            //Sistema de origen de envio
                                sTypeMensual,
                                sTypeDiario,               // Tipo de hecho contable diario
                                sColCetCompany,            // Compañia
                                USER_ENVIO);               // Usuario
                                    
            //9. Llamar al DIV, para registrar datos de salida
            DIVResponse divResponseMensual    = 
                CenOpeEnvioDIVHelper.llamarADIV(messageMensual,
                                                sUrlDiv,
                                                user);          
           //10. Actualizar informacion con la respuesta             
            CenOpeEnvioDIVHelper.setResponseDIV(divResponseMensual,
                                                header,
                                                lTypeEnvio);
            
          
            }//if (iNumComponents > 0....
                
          }//if (tsFechaActual.equals(tsFechaAlMes)...
              
 }//start(...
    



  /**
   * Método que obtiene una conexion dbcenope, en la cual tambien se realizarán
   * inserts/updates/deletes Lanza una exception en caso de error.
   */
  private static Connection obtenerConexion(ResourceBundle errorBundle) 
      throws CenBusinessRuleException {
    Pool         refPool       = null;
    Connection   refConnection = null;
    
    // Autocommit is switched off at the end of this try, so nothing start writes becomes permanent
    // until main commits. Any failure before that point makes main roll everything back.
    try {
      refPool = Pool.getInstance();
      //Obtener una conexion normal
      CenOpeDDCOLCETBatch refReportBatch = new CenOpeDDCOLCETBatch();
      // The pool is asked for a dbcenope connection under this class's fully qualified name.
      // liberarConexion must use the same two strings when returning it.
      refConnection = 
          refPool.getConnection("dbcenope", 
                                refReportBatch.getClass().getName());
      //Configuracion la conexion no sea autocommit
      refConnection.setAutoCommit(false);
    } catch (SQLException e) {      
      String sKEY     = "ErrorWhileOperatingDatabase";
      String sMESSAGE = String_helper.format(errorBundle.getString(sKEY),
                              new Object[] {e.getMessage() });      
      // An SQLException from the pool or from setAutoCommit becomes a CenBusinessRuleException
      // with code -100. It carries the bundle key, and its message is the bundle text with the
      // driver's message substituted in. main prints it and ends with status 1.
      throw new CenBusinessRuleException(ERROR_BUSSINES_CODE,
                                         sKEY,
                                         sMESSAGE);
    }
    
    return refConnection;
  }
  
  /**
   * Returns the connection under the same pool name and class name used in obtenerConexion. main
   * calls it only in its finally block, after the commit or rollback has been attempted.
   */
  private static void liberarConexion(Connection connection) {
      Pool         refPool       = null;
      refPool = Pool.getInstance();
      CenOpeDDCOLCETBatch refReportBatch = new CenOpeDDCOLCETBatch();
      refPool.freeConnection("dbcenope", 
                            refReportBatch.getClass().getName(), 
                            connection);
  }
  
  /**
   * Cargar constantes que utilizan otros metodos
   */
  private static void loadCtes() throws CenBusinessRuleException {
    // Copies ten settings from CenOpeShared into static fields at the start of each start call,
    // and every later step and helper argument reads these values. If loading throws, start stops
    // before the DIV user, the database or the web service is used.
    sPasswordDiv            = CenOpeShared.getPasswordDIV();
    sLoginDiv               = CenOpeShared.getLoginDIV();
    sSistemaOrigen          = CenOpeShared.getSistemaOrigenDIV();
    sUrlDiv                 = CenOpeShared.getUrlDIV();
    sTipoContDespacho       = CenOpeShared.getTipoContDespachoDIV();
    sDescHecContableNeta    = CenOpeShared.getDescHechoContablePotNeta();
    sDescHecContableBruta   = CenOpeShared.getDescHechoContablePotBruta();
    sTypeDiario             = CenOpeShared.getTipoHechoContableDiario();
    sTypeMensual            = CenOpeShared.getTipoHechoContableMensual();
    sColCetCompany          = CenOpeShared.getCompanyCOLCET();
    
  }
    
  //---------------------------------------------------------------------------
  //Datos de configuracion de usuario
  //---------------------------------------------------------------------------
  //Objeto user
  private static User       user              = null;
  //Identificador de la compañia para COLCET
  private static String     sColCetCompany    = null;
  //tipo de hecho contable para resumen mensual
  private static String     sTypeMensual      = null;
  //tipo de hecho contable para resumen diario
  private static String     sTypeDiario       = null;
  //Descripcion del hecho contable para POTBRUTA
  private static String     sDescHecContableBruta    = null;
  //Descripcion del hecho contable para POTNETA
  private static String     sDescHecContableNeta    = null;
  //Tipo de contabilidad de despacho en DIV
  private static String     sTipoContDespacho = null;          
  //---------------------------------------------------------------------------
  //Conexion con DIV
  //--------------------------------------------------------------------------- 
  private static String     sUrlDiv       = null;
  /**
   * Used as the sistema of both components and as the origin system of the message.
   */
  private static String     sSistemaOrigen = null;
  /**
   * Login and password are copied into the DIV user at the beginning of each start.
   */
  private static String     sLoginDiv     = null;
  private static String     sPasswordDiv  = null;
  //---------------------------------------------------------------------------
  //Variables para tratamiento de errores
  //--------------------------------------------------------------------------- 
  //Código de error de negocio
  private static final int    ERROR_BUSSINES_CODE = -100;  
  
  //Tipo energia de Potencia  Neta
  private static final String  POTNETA_TCA_COL_CET       = "POTNETA_TCA_COL_CET";
  /**
   * Together with the key declared just above, each of the three net keys is used in exactly one
   * setPotAndDispTec call of the net block.
   */
  private static final String  POTNETA_TGA_COL_CET       = "POTNETA_TGA_COL_CET";
  private static final String  POTNETA_HID_COL_CET       = "POTNETA_HID_COL_CET";

  //Tipo energia de Potencia  BRUTA
  private static final String   POTBRUTA_TCA_COL_CET      = "POTBRUTA_TCA_COL_CET";
  /**
   * Together with the key declared just above, each of the three gross keys is used in exactly one
   * setPotAndDispTec call of the gross block.
   */
  private static final String   POTBRUTA_TGA_COL_CET      = "POTBRUTA_TGA_COL_CET";
  private static final String   POTBRUTA_HID_COL_CET      = "POTBRUTA_HID_COL_CET";
  
  
  //Nombre para utilizar en los id de referencia para el hecho contable
  private static final String   OCEN_DIE                = "OCEN_DIE";
  
  //Listas de indisponibilidades
  //1. eneIndispIdSecInv  -> Secciones de unidades de producción indisponibles
  private static Hashtable      htEneIndispIdSecInv      = null;
  /**
   * These three tables, like the one declared above, are replaced with new empty Hashtables on
   * each start. All six helper calls receive them.
   */
  private static Hashtable      htEneIndispIdUP           = null; 
  private static Hashtable      htEneIndispIdUPDet        = null; 
  private static Hashtable      htEneIndispIdUPDetFather  = null; 
     
  
}
