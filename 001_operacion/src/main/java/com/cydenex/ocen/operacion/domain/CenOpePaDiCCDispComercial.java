package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.bdi.persistence.CenbdtRefCodParam;
import com.cydenex.ocen.operacion.helper.CenOpeComunHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCDispComercialHelper;
import com.cydenex.ocen.operacion.persistence.CenOpePaDiCCHelper;
import com.cydenex.ocen.operacion.persistence.CenOpeRqHeaderData;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCDispComercialResultDOMImpl;
import com.cydenex.ocen.operacion.servlets.CenOpePaDiCCRequestDOMImpl;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCDispComercialResult;
import com.cydenex.ocen.operacion.servlets.ICenOpePaDiCCRequest;
import com.cydenex.ocen.util.CenRqHeaderData;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenOpeResourceBundle;

import isf.persistence.GcgcCorruptedRegisterException;
import isf.servlets.BusinessRuleException;
import isf.servlets.InvalidRequest;
import isf.servlets.InvalidResult;
import isf.servlets.InvalidValueFormatException;
import isf.servlets.MissingMandatoryFieldException;
import isf.servlets.Request;
import isf.servlets.ResultDOMImpl;
import isf.servlets.User;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * 
 * Obtiene los valores de los parámetros de tipo Disponibilidad Comercial de una central.
 * 
 */
public class CenOpePaDiCCDispComercial {
  //________________________________________________________________________________
  private final String _DISP_COMERCIAL   = "4";
  /**
   * Keys into the measure table filled by obtenerCodParamMedidasNoBDM. A key absent from that
   * table leaves the matching row with an empty title and unit.
   */
  private final String _ENE_INDISP       = "ENE_INDISP";
  private final String _NUM_INCID        = "NUM_INCID";
  private final String _DISPONIBILIDAD   = "DISPONIBILIDAD";

  //Excepciones
  private final String _ERROR_BBDD        = "ErrorWhileOperatingDataBase";
  private final String _ERROR_FORMATO_XML = "InvalidXMLFormat";

  private static Log _logInstance         = Log.getInstance();

  /**
   * This is only the starting capacity; the vectors grow past 10 entries as needed.
   */
  private static final int _TAM_INICIAL   = 10; //Tamaño inicial para los vectores.

  //________________________________________________________________________________

  public class CenOpePaDiDatosDispComercial {

    /**
     * The defaults are empty strings and zeros, so a row whose measure description is missing is
     * still output with these values rather than nulls. The setters are private, but the enclosing
     * class can call them; other callers can only read.
     */
    private String sGrupo     = "";
    private String sMedida    = "";
    private String sUnidad    = "";
    private double dDatoDia   = 0;
    private double dDatoMes   = 0;
    private double dDatoAno   = 0;

    //________________________________________________________________________________

    private void setGrupo (String dValor) {
      sGrupo = dValor;
    }

    //________________________________________________________________________________

    private void setMedida (String dValor) {
      sMedida = dValor;
    }

    //________________________________________________________________________________

    private void setUnidad (String dValor) {
      sUnidad = dValor;
    }

    //________________________________________________________________________________

    private void setDatoDia (double dValor) {
      dDatoDia = dValor;
    }

    //________________________________________________________________________________

    private void setDatoMes (double dValor) {
      dDatoMes = dValor;
    }

    //________________________________________________________________________________

    private void setDatoAno (double dValor) {
      dDatoAno = dValor;
    }

    //________________________________________________________________________________

    //* Métodos getters *

    //________________________________________________________________________________

    public String getGrupo () {
      return sGrupo;
    }

    //________________________________________________________________________________

    public String getMedida () {
      return sMedida;
    }

    //________________________________________________________________________________

    public String getUnidad () {
      return sUnidad;
    }

    //________________________________________________________________________________

    public double getDatoDia () {
      return dDatoDia;
    }

    //________________________________________________________________________________

    public double getDatoMes () {
      return dDatoMes;
    }

    //________________________________________________________________________________

    public double getDatoAno () {
      return dDatoAno;
    }

    //________________________________________________________________________________
  }

  //________________________________________________________________________________

  public String toString() {
    return com.cydenex.ocen.util.ObjectAnalyzer.toString(this, false, true);
  }

  //________________________________________________________________________________

  public CenOpePaDiDatosDispComercial getDatosDispComercial() {
    // Each call builds a new empty holder bound to this instance. Nothing is cached or shared
    // between calls.
    CenOpePaDiDatosDispComercial refDatosDispComercial = null;
    refDatosDispComercial = new CenOpePaDiDatosDispComercial();
    return refDatosDispComercial;
  }

  //________________________________________________________________________________

  /**
   * Devuelve un vector con los valores de los parámetros Disponibilidad 
   * Comercial de la Central.
   * Cada una de las posiciones del vector contiene información sobre una medida. 
   *
   * @param   Request rq        La petición.
   * @param   Connection conn   La conexión con la Base de datos.
   * @param   ResourceBundle errorBundle El Bundle con los errores.

   * @return  Vector
   
   * @exception InvalidResult                xml invalido
   * @exception InvalidRequest               request incorrecto
   * @exception MissingMandatoryFieldException campo obligatorio no encontrado
   * @exception InvalidValueFormatException          formato de campo invalido
   * @exception SQLException                 fallo en el acceso a la BDD
   * @exception BusinessRuleException        fallo de regla de negocio
   */
  public Vector obtenerDispComercial(Request rq, Connection conn, ResourceBundle errorBundle) throws
    InvalidResult, InvalidRequest, InvalidValueFormatException, MissingMandatoryFieldException,
    SQLException, BusinessRuleException, GcqsQuerySystemException, GcgcCorruptedRegisterException {

    List vDatosDispComercial                = new Vector(_TAM_INICIAL);//Info y valor de las medidas de Disponibilidad. Se devuelve.
    List vecEnergiasPosibles                = new Vector(_TAM_INICIAL);//Energía Posible calculada para el día, mes y año.

    CenOpePaDiDatosDispComercial refDatos   = null;//Referencia para ir metiendo en el vector los valores de las medidas.
    List vGrupos                            = new Vector(_TAM_INICIAL);//Códigos del grupo.
    Hashtable htCodGrupo                    = new Hashtable(_TAM_INICIAL);//Relación entre el codigo y la descripcion del grupo: <Long, String>.
    long lIntervalos                        = 0;//Número de intervalos en cada período.
    String sCodCentral                      = "";
    String sCodPeriod                       = "";//Periodo Diario.
    String sDesGrupo                        = "";
    Long lCodigoGrupo                       = null;//Código del Grupo.
    Timestamp tsFecHorRef                   = null;//Fecha del intervalo. Se utiliza para sacar el vector del mes y el año.
    Hashtable htCodMed                      = new Hashtable(_TAM_INICIAL);//HashTable Codigo Medida - Vector[Titulo, Unidad]
    int iSizeGrupos                         = 0;
    int iNumGrupos                          = 0;
    List vFechas                            = new Vector(_TAM_INICIAL);//Fechas de la petición.
    Hashtable htEnergiaPosible              = new Hashtable(_TAM_INICIAL);//HashTable Key-Value Fecha(Timestamp) - EnergiaPosible(Double)
    String sGrupo                           = "";

    lIntervalos = 1;

    CenOpeRqHeaderData header      = new CenOpeRqHeaderData(rq, conn, errorBundle, Log.getInstance());
    CenRqHeaderData bdiHeader      = new CenRqHeaderData();
    bdiHeader.setConn(header.getConn());
    bdiHeader.setUser(header.getUser());
    bdiHeader.setLanguage(header.getLanguage());
    bdiHeader.setProfile(header.getProfile());
    bdiHeader.setCountry(header.getCountry());

    // Any other Request implementation makes this cast throw ClassCastException, which
    // getDispComercial neither catches nor wraps.
    CenOpePaDiCCRequestDOMImpl paDiCCGeneralRq = (CenOpePaDiCCRequestDOMImpl) rq;
    //Chequear si faltan datos obligatorios en el Request
    paDiCCGeneralRq.validateMandatoryFields();

    //Obtenemos el CodCentral
    sCodCentral = paDiCCGeneralRq.getCodCentral();

    //Obtenemos los Grupos del Request
    ICenOpePaDiCCRequest.Grupos refGrupos = paDiCCGeneralRq.getGrupos();
    //Número de Grupos que vienen en la petición.
    iNumGrupos = refGrupos.getGrupoCount();

    //Recorriendo los grupos de la petición.
    for (int i = 0; i < iNumGrupos; i++) {
      //Obtenemos el Grupo que está en la posición i.
      ICenOpePaDiCCRequest.Grupos.Grupo refGrupo = refGrupos.getGrupo(i);
      //Obtenemos el CodGrupo de la posición i.
      lCodigoGrupo = new Long(refGrupo.getCodigo());
      //Obtenemos Descripción del Grupo.
      sDesGrupo = refGrupo.getDescripcion();

      Log.getInstance().trace(lCodigoGrupo + " -> " + sDesGrupo);

      //Metemos el Grupo en el HashTable [Codigo, Descripcion]
      htCodGrupo.put(lCodigoGrupo, sDesGrupo);

      //Metemos el CodGrupo en el Vector de Grupos.
      vGrupos.add(lCodigoGrupo);
    }

    // fecha y hora de referencia para calcular el día/mes/año al que corresponde
    tsFecHorRef = new Timestamp(paDiCCGeneralRq.getFecha().getTime());

    //Guardamos la Periodicidad en la variable sCodPeriod.
    sCodPeriod = obtenerPeriodicidad(header);

    //Creamos la Hashtable de Medidas que no vienen en la petición.
    obtenerCodParamMedidasNoBDM(header, _DISP_COMERCIAL, sCodCentral, htCodMed);

    List vListaAux    = new Vector(_TAM_INICIAL);//Lista de Grupos.

    // A code repeated in the request appears twice here and is calculated twice. Both sets of rows
    // carry the last description given for that code, because the Hashtable keeps one value per
    // key.
    iSizeGrupos = vGrupos.size();

    for (int i = 0; i < iSizeGrupos; i++) {
      // The one-element list is reused for every group and cleared first, so each helper sees only
      // the current group code. That code is what get(0) reads in the calcula methods.
      vListaAux.clear();
      vListaAux.add(vGrupos.get(i));

      //Creamos un refDatos para guardar los datos de la Energía Indisponible y metemos esos datos en vDatosDispComercial.
      refDatos = new CenOpePaDiDatosDispComercial();
      // The row order per group is fixed: unavailable energy, then incidents, then availability.
      // calculaDisponibilidad finds the unavailable energy by its position counted from the end,
      // so this order must stay.
      calculaEnergiaIndisponible(conn, header, tsFecHorRef, (Vector)vListaAux, refDatos, htCodGrupo, htCodMed);
      vDatosDispComercial.add(refDatos);

      //Creamos un refDatos para guardar los datos del Número de Incidencias y metemos esos datos en vDatosDispComercial.
      refDatos = new CenOpePaDiDatosDispComercial();
      calculaNumeroIncidencias(conn, header, tsFecHorRef, vListaAux, refDatos, htCodGrupo, htCodMed);
      vDatosDispComercial.add(refDatos);

      sGrupo = Long.toString(((Long)vGrupos.get(i)).longValue());

      //Calculamos la Energía Posible para cada campo. El vector vecEnergiasPosibles tiene tres campos, día, mes y año.
      CenOpePaDiCCHelper.calcEnergiaPosible(header, tsFecHorRef, sGrupo, vFechas, htEnergiaPosible, vecEnergiasPosibles);

      //Guardamos los datos de tipo Disponibilidad.
      refDatos = new CenOpePaDiDatosDispComercial();
      calculaDisponibilidad(refDatos, htCodMed, htCodGrupo, (Vector)vListaAux, (Vector)vDatosDispComercial, (Vector)vecEnergiasPosibles);
      vDatosDispComercial.add(refDatos);

      // These accumulators are shared across groups. Clearing them makes the next group's day,
      // month and year possible energies start again at index 0, where calculaDisponibilidad reads
      // them.
      vecEnergiasPosibles.clear();
      htEnergiaPosible.clear();
      vFechas.clear();
    }

    mostrarDatosDispComercial((Vector)vDatosDispComercial);

    // The result holds three rows per requested group, for example six rows for two groups. With
    // no groups it is empty.
    return (Vector)vDatosDispComercial;
  }

  //________________________________________________________________________________

  private void mostrarDatosDispComercial(List vDatosDispComercial) {
    int iSizeDatosDispComercial   = 0;

    iSizeDatosDispComercial = vDatosDispComercial.size();

    if (vDatosDispComercial.size() > 0) {
      for (int j = 0; j < iSizeDatosDispComercial; j++) {
        CenOpePaDiDatosDispComercial refDatos2 = (CenOpePaDiDatosDispComercial)vDatosDispComercial.get(j);
        Log.getInstance().trace("*********************");
        Log.getInstance().trace("Grupo:\t " + refDatos2.getGrupo());
        Log.getInstance().trace("Medida:\t " + refDatos2.getMedida());
        Log.getInstance().trace("Unidad:\t " + refDatos2.getUnidad());
        Log.getInstance().trace("DatoDia:\t " + refDatos2.getDatoDia());
        Log.getInstance().trace("DatoMes:\t " + refDatos2.getDatoMes());
        Log.getInstance().trace("DatoAño:\t " + refDatos2.getDatoAno());
        Log.getInstance().trace("*********************");
      }
    }
  }

  //________________________________________________________________________________

  private static void obtenerCodParamMedidasNoBDM(CenOpeRqHeaderData header, String sIdApartado, String sCodCentral, Hashtable htCodMedidas) throws SQLException, BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException {

    // Fills htCodMedidas in place. The calcula methods then look up the ENE_INDISP, NUM_INCID and
    // DISPONIBILIDAD keys in it.
    CenOpePaDiCCHelper.findCodMedidasNoBDM(header, sIdApartado, sCodCentral, htCodMedidas);

  }

  //________________________________________________________________________________

  public ResultDOMImpl getDispComercial(Request rq, Connection conn, ResourceBundle errorBundle)  throws
    InvalidResult, InvalidRequest, InvalidValueFormatException,
    MissingMandatoryFieldException, SQLException, BusinessRuleException,
    GcqsQuerySystemException, GcgcCorruptedRegisterException
  {

    ResultDOMImpl rs = new ResultDOMImpl();
    rs.setUser(rq.getUser());

    // Every checked failure below is logged and turned into a BusinessRuleException with code -100
    // and a message from errorBundle. A BusinessRuleException is logged and rethrown unchanged.
    // GcgcCorruptedRegisterException is not caught and passes through as thrown.
    try {
      List refDatos = new Vector(_TAM_INICIAL);

      //Llamamos al método de CenOpePaDiCC para obtener los datos de los Parámetros de Tipo, Disponibilidad Comercial.
      refDatos = obtenerDispComercial(rq, conn, errorBundle);

      //Lo volcamos en un XML llamando a un método privado de la clase.
      rs = obtenerXMLResultado(refDatos, rq.getUser());

      return rs;
    }
    catch (InvalidResult e) {
      showException(e);

      Object errores[] = { new Integer(1) };
      // errorBundle must be a CenOpeResourceBundle. Otherwise this cast throws ClassCastException
      // in place of the BusinessRuleException.
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(_ERROR_FORMATO_XML, errores), -100);
    }
    catch (InvalidRequest e) {
      showException(e);
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"),
                                      -100);
    }
    catch (SQLException e) {
      // The database error text becomes the only argument of the message.
      Object errores[] = { e.toString() };
      showException(e);
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(_ERROR_BBDD, errores), -100);
    }
    catch (InvalidValueFormatException e) {
      showException(e);
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString("InvalidRequestXMLFormat"), -100);
    }
    catch (MissingMandatoryFieldException e) {
      showException(e);
      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString("MissingMandatoryFieldInRequestXML"),
                                      -100);
    }
    catch (GcqsQuerySystemException e) {
      Object[] errores = {e.toString()};
      showException(e);

      throw new BusinessRuleException( ( (CenOpeResourceBundle) errorBundle).getString(_ERROR_BBDD, errores), -100);
    }
    catch (BusinessRuleException e) {
      showException(e);
      throw e;
    }
  }

  //________________________________________________________________________________

  private void showException (Exception e){
    Object arguments[] = {new Timestamp(System.currentTimeMillis()),"]: Error [" + e.toString() + "]"};
    // Generate the message.
      MessageFormat msf_formato = new MessageFormat("At {0,time} on {0,date}, {1}.");
      // The "[" opened here is closed by the "]: Error [" at the start of the second argument. The
      // logged line reads "Class --> [At <time> on <date>, ]: Error [<exception>]."
      _logInstance.error(this.getClass().getName()+" --> ["+msf_formato.format( arguments ));
  }

  //__________________________________________________________________________

  private ResultDOMImpl obtenerXMLResultado(List vDatos, User user)throws InvalidResult{
      int iSizeDatos                      = 0;
      CenOpePaDiCCDispComercialResultDOMImpl rs = new CenOpePaDiCCDispComercialResultDOMImpl();
      ICenOpePaDiCCDispComercialResult.RegList lista = new ICenOpePaDiCCDispComercialResult.RegList();
      ICenOpePaDiCCDispComercialResult.RegList.Reg registro = null;
      CenOpePaDiDatosDispComercial refDatos = null;
      rs.setUser(user);

      iSizeDatos = vDatos.size();

      // With no rows the RegList is never set on the result, so the result carries only the user.
      if (iSizeDatos > 0){
        for(int i = 0; i < iSizeDatos; i++){
          refDatos = (CenOpePaDiDatosDispComercial)vDatos.get(i);

          //Creamos un registro para meterlo en el RegList del XML.
          registro = new ICenOpePaDiCCDispComercialResult.RegList.Reg();
          //Seteamos el registro.
          registro.setGrupo(refDatos.getGrupo());
          registro.setMedida(refDatos.getMedida());
          registro.setUnidad(refDatos.getUnidad());
          registro.setDia(refDatos.getDatoDia());
          registro.setMes(refDatos.getDatoMes());
          registro.setAno(refDatos.getDatoAno());
          //Se lo metemos al RegList.
          lista.addReg(registro);
        }
        //Se lo metemos al result en los RegList.
        rs.setRegList(lista);
      }

    return rs;
  }

  //________________________________________________________________________________

  /**
   * Para calcular la energía indisponible, llamamos al método calcEneIndisp, el cual nos devuelve 
   * la energía indisponible del día, mes y año, que se guardan en refDatos. 
   * 
   * @param   Connection conn   La conexión con la Base de datos.
   * @param   CenOpeRqHeaderData header
   * @param   Timestamp tsFecHorRef
   * @param   List vListaAux
   * @param   CenOpePaDiDatosDispComercial refDatos
   * @param   Hashtable htCodGrupo
   * @param   Hashtable htCodMed
   
   * @exception SQLException                 fallo en el acceso a la BDD
   * @exception BusinessRuleException        fallo de regla de negocio
   */
  private void calculaEnergiaIndisponible(Connection conn,
                                          CenOpeRqHeaderData header,
                                          Timestamp tsFecHorRef,
                                          List vListaAux,
                                          CenOpePaDiDatosDispComercial refDatos,
                                          Hashtable htCodGrupo,
                                          Hashtable htCodMed) throws SQLException,
    BusinessRuleException, GcgcCorruptedRegisterException,GcqsQuerySystemException{

    String sFecHorAux                         = "";
    Timestamp tsFecHorDayIni                  = null;//Fecha inicial con hora del día.
    Timestamp tsFecHorFin                     = null;//Fecha para finalizar con hora del día sig.
    Timestamp tsFecHorMonthIni                = null;
    Timestamp tsFecHorYearIni                 = null;
    // Both these formats and Timestamp.valueOf use the JVM default time zone, so every boundary
    // computed below is a local midnight.
    SimpleDateFormat sdfDayFormat             = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfMonthFormat           = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat sdfYearFormat            = new SimpleDateFormat("yyyy");
    Calendar cal                              = Calendar.getInstance();
    double dEneIndispDia                      = 0;
    double dEneIndispMes                      = 0;
    double dEneIndispAno                      = 0;
    boolean booIsREE                          = false;//Indica si se incluye los Grupos de tipo REE o se eliminan.
    String sTitulo                            = "";//Título de la medida.
    String sUnidad                            = "";//Unidad de la medida.

    //Cogemos la fecha de que viene en el Request, y la metemos en un String.
    sFecHorAux = sdfDayFormat.format(tsFecHorRef);
    //Cogemos el String de la fecha y le añadimos la hora.
    tsFecHorDayIni = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
    //Igual que el anterior...
    tsFecHorFin = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
    //Le ponemos a  Fin el día siguiente al que viene en el Request
    cal.setTime(new Date(tsFecHorFin.getTime()));
    // Formatting with yyyy-MM-dd and appending midnight drops the time of day of the reference.
    // Calendar.add carries over into the month and year, so the last day of a month ends at
    // midnight on the first of the next month.
    cal.add(Calendar.DAY_OF_MONTH, 1);
    tsFecHorFin = new Timestamp(cal.getTime().getTime());

    //Del String que tiene guardado la fecha cogemos solo año y mes.
    sFecHorAux = sdfMonthFormat.format(tsFecHorRef);
    //Cogemos el String de la fecha y le añadimos la hora.
    tsFecHorMonthIni = Timestamp.valueOf(sFecHorAux + "-01 00:00:00.0");
    //Del String que tiene guardado la fecha cogemos solo el año.
    sFecHorAux = sdfYearFormat.format(tsFecHorRef);
    //Cogemos el String de la fecha y le añadimos la hora.
    tsFecHorYearIni = Timestamp.valueOf(sFecHorAux + "-01-01 00:00:00.0");

    //Comprobamos si hay que incluir los Grupos REE o no.
    booIsREE = CenOpeComunHelper.isREEModifsActivated(conn);
    //Calculamos la Energía Indisponible con los datos necesarios.
    dEneIndispDia = CenOpePaDiCCDispComercialHelper.calcEneIndisp(header, (Vector)vListaAux, tsFecHorDayIni, tsFecHorFin, booIsREE);
    // The month and year ranges start on the first of the month or year at midnight but share the
    // day range's end. They therefore cover month-to-date and year-to-date up to and including the
    // requested day. For a reference on the 15th at 14:30, the day runs from the 15th at 00:00 to
    // the 16th at 00:00, and the month runs from the 1st at 00:00 to the same end.
    dEneIndispMes = CenOpePaDiCCDispComercialHelper.calcEneIndisp(header, (Vector)vListaAux, tsFecHorMonthIni, tsFecHorFin, booIsREE);
    dEneIndispAno = CenOpePaDiCCDispComercialHelper.calcEneIndisp(header, (Vector)vListaAux, tsFecHorYearIni, tsFecHorFin, booIsREE);

    //Sacamos el título y unidad de la medida.
    if (htCodMed.containsKey(_ENE_INDISP)){
      List vDescMedida = new Vector(2);//Vector[Titulo, Unidad].
      vDescMedida = (Vector)htCodMed.get(_ENE_INDISP);
      // The title is read from position 1 and the unit from position 2, so each entry stored in
      // htCodMed needs at least three elements. A missing key leaves both as empty strings.
      sTitulo = String.valueOf(vDescMedida.get(1));
      sUnidad = String.valueOf(vDescMedida.get(2));
    }
    else
      Log.getInstance().trace("La HashTable no tiene key " + _ENE_INDISP);

    //Guardamos los datos en refDatos.
    refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
    refDatos.setMedida(sTitulo);
    refDatos.setUnidad(sUnidad);
    refDatos.setDatoDia(dEneIndispDia);
    refDatos.setDatoMes(dEneIndispMes);
    refDatos.setDatoAno(dEneIndispAno);
  }

  //________________________________________________________________________________

  /**
   * Sacamos la periodicidad de la central
   *
   * @param CenOpeRqHeaderData header
   
   * @return PERIOD_COD
   * @exception SQLException                 fallo en el acceso a la BDD
   * @exception BusinessRuleException        fallo de regla de negocio
   */
  private static String obtenerPeriodicidad(CenOpeRqHeaderData header) throws SQLException, BusinessRuleException {

    String sCodPeriodo = "";
    CenbdtRefCodParam refCodParam = new CenbdtRefCodParam();

    //el codigo de la periodicidad es el mismo para todas las centrales
    refCodParam = CenbdtRefCodParam.read(header.getConn(), CenOpePaDiCCHelper._lCodPerDaily);
    //Del objeto anterior cogemos el sCodPeriodo
    sCodPeriodo = refCodParam.getCodigo();


    // Without a period code the whole request fails here, before any group is calculated.
    if (sCodPeriodo == null)
        throw new BusinessRuleException( ( (CenOpeResourceBundle) header.getErrBundle()).getString(
            "CodPeriodoNotFound"), -100);

    return sCodPeriodo;
  }

  //________________________________________________________________________________

  /**
   * Para calcular el número de incidencias, llamamos al método calcNumIndisp, el cual nos devuelve 
   * el número de incidencias del día, mes y año, que se guardan en refDatos. 
   * 
   * @param   Connection conn   La conexión con la Base de datos.
   * @param   CenOpeRqHeaderData header
   * @param   Timestamp tsFecHorRef
   * @param   List vListaAux
   * @param   CenOpePaDiDatosDispComercial refDatos
   * @param   Hashtable htCodGrupo
   * @param   Hashtable htCodMed
   
   * @exception SQLException                 fallo en el acceso a la BDD
   * @exception BusinessRuleException        fallo de regla de negocio
   */
  private void calculaNumeroIncidencias(Connection conn,
                                        CenOpeRqHeaderData header,
                                        Timestamp tsFecHorRef,
                                        List vListaAux,
                                        CenOpePaDiDatosDispComercial refDatos,
                                        Hashtable htCodGrupo,
                                        Hashtable htCodMed) throws SQLException,
    BusinessRuleException, GcgcCorruptedRegisterException, GcqsQuerySystemException
  {

    String sFecHorAux                        = "";
    Timestamp tsFecHorDayIni                 = null;//Fecha inicial con hora del día.
    Timestamp tsFecHorFin                    = null;//Fecha para finalizar con hora del día siguiente.
    Timestamp tsFecHorMonthIni               = null;
    Timestamp tsFecHorYearIni                = null;
    SimpleDateFormat sdfDayFormat            = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat sdfMonthFormat          = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat sdfYearFormat           = new SimpleDateFormat("yyyy");
    Calendar cal                             = Calendar.getInstance();
    int iIncidenciasDia                      = 0;
    int iIncidenciasMes                      = 0;
    int iIncidenciasAno                      = 0;
    boolean booIsREE                         = false;
    String sTitulo                           = "";//Título de la medida.
    String sUnidad                           = "";//Unidad de la medida.

    //Cogemos la fecha de que viene en el Request, y la metemos en un String.
    sFecHorAux = sdfDayFormat.format(tsFecHorRef);
    //Cogemos el String de la fecha y le añadimos la hora.
    tsFecHorDayIni = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");

    //__________________________________________________________________________

    //Igual que el anterior
    tsFecHorFin = Timestamp.valueOf(sFecHorAux + " 00:00:00.0");
    //Le ponemos a  Fin el día siguiente al que viene en el Request
    cal.setTime(new Date(tsFecHorFin.getTime()));
    // The boundaries are built the same way as in calculaEnergiaIndisponible: the day ends at the
    // next midnight, and the month and year ranges end there too.
    cal.add(Calendar.DAY_OF_MONTH, 1);
    tsFecHorFin = new Timestamp(cal.getTime().getTime());

    //__________________________________________________________________________

    //Del String que tiene guardado la fecha cogemos solo año y mes.
    sFecHorAux = sdfMonthFormat.format(tsFecHorRef);
    //Cogemos el String de la fecha y le añadimos la hora.
    tsFecHorMonthIni = Timestamp.valueOf(sFecHorAux + "-01 00:00:00.0");

    //__________________________________________________________________________

    //Del String que tiene guardado la fecha cogemos solo el año.
    sFecHorAux = sdfYearFormat.format(tsFecHorRef);
    //Cogemos el String de la fecha y le añadimos la hora.
    tsFecHorYearIni = Timestamp.valueOf(sFecHorAux + "-01-01 00:00:00.0");

    //__________________________________________________________________________

    //Comprobamos si hay que incluir los Grupos REE o no.
    booIsREE = CenOpeComunHelper.isREEModifsActivated(conn);
    //Calculamos el Número de Incidencias con todos los datos necesarios.
    iIncidenciasDia = CenOpePaDiCCDispComercialHelper.calcNumIndisp(header, (Vector)vListaAux, tsFecHorDayIni, tsFecHorFin);
    // The month and year counts use the same shared end as the day count, so their ranges contain
    // the day's range.
    iIncidenciasMes = CenOpePaDiCCDispComercialHelper.calcNumIndisp(header, (Vector)vListaAux, tsFecHorMonthIni, tsFecHorFin);
    iIncidenciasAno = CenOpePaDiCCDispComercialHelper.calcNumIndisp(header, (Vector)vListaAux, tsFecHorYearIni, tsFecHorFin);

    //__________________________________________________________________________

    //Sacamos el título y unidad de la medida.
    if (htCodMed.containsKey(_NUM_INCID)){
      List vDescMedida = new Vector(2);//Vector[Titulo, Unidad].
      vDescMedida = (Vector)htCodMed.get(_NUM_INCID);
      // Same layout as for the unavailable energy: title at position 1, unit at position 2.
      sTitulo = String.valueOf(vDescMedida.get(1));
      sUnidad = String.valueOf(vDescMedida.get(2));
    }
    else
      Log.getInstance().trace("No tiene la key " + _NUM_INCID);

    //__________________________________________________________________________

    //Guardamos los datos en refDatos.
    refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
    refDatos.setMedida(sTitulo);
    refDatos.setUnidad(sUnidad);
    // The counts are ints widened to double so they fit the shared row holder.
    refDatos.setDatoDia(iIncidenciasDia);
    refDatos.setDatoMes(iIncidenciasMes);
    refDatos.setDatoAno(iIncidenciasAno);
  }

  //________________________________________________________________________________

  /**
   * Para calcular la disponibilidad, llamamos al método calcPorcentajeDisponibilidad. 
   * La información nos la galvanizamos por medio del vector DatosDispComercial, el cual ya 
   * incluye los datos de la Energía Indisponible, la cual la vamos a utilizar para calcular 
   * la disponibilidad. También utilizamos el vector EnergiasPosibles, ya que también incluye 
   * la información necesaria.  
   *
   * @param   CenOpePaDiDatosDispComercial refDatos
   * @param   Hashtable htCodMed
   * @param   Hashtable htCodGrupo
   * @param   List vListaAux
   * @param   List vDatosDispComercial
   * @param   List vecEnergiasPosibles
   */
  private void calculaDisponibilidad(CenOpePaDiDatosDispComercial refDatos,
                                     Hashtable htCodMed,
                                     Hashtable htCodGrupo,
                                     List vListaAux,
                                     List vDatosDispComercial,
                                     List vecEnergiasPosibles){

    String sTitulo                   = "";//Título de la medida.
    String sUnidad                   = "";//Unidad de la medida.
    CenOpePaDiDatosDispComercial refAux   = null;
    int iSizeDatosDispComercial      = 0;
    int iSizeEnergiasPosibles        = 0;
    double dEnergiaIndispDia              = 0;
    double dEnergiaIndispMes              = 0;
    double dEnergiaIndispAno              = 0;
    double dEnergiaPosibleDia             = 0;
    double dEnergiaPosibleMes             = 0;
    double dEnergiaPosibleAno             = 0;
    double dDisponibilidadDia             = 0;//% Disponibilidad para el día.
    double dDisponibilidadMes             = 0;//% Disponibilidad para el mes.
    double dDisponibilidadAno             = 0;//% Disponibilidad para el año.

    iSizeDatosDispComercial = vDatosDispComercial.size();
    iSizeEnergiasPosibles = vecEnergiasPosibles.size();

    // If either list is empty, all three percentages stay 0, not 100, and only the title, unit and
    // group are filled.
    if ( (iSizeDatosDispComercial > 0) && (iSizeEnergiasPosibles > 0)) {
      //Sacamos los datos de la energía indisponible para el día, mes y año del vector vDatosDispComercial.
      refAux = (CenOpePaDiDatosDispComercial)vDatosDispComercial.get(iSizeDatosDispComercial - 2);

      dEnergiaIndispDia = refAux.getDatoDia();
      dEnergiaIndispMes = refAux.getDatoMes();
      dEnergiaIndispAno = refAux.getDatoAno();

      //Sacamos los datos de la energia posible para día, ,mes y año.
      dEnergiaPosibleDia = ( (Double)vecEnergiasPosibles.get(0)).doubleValue();
      dEnergiaPosibleMes = ( (Double)vecEnergiasPosibles.get(1)).doubleValue();
      dEnergiaPosibleAno = ( (Double)vecEnergiasPosibles.get(2)).doubleValue();
      //Llamamos al método para calcular el % de la disponibilidad.
      dDisponibilidadDia = calcPorcentajeDisponibilidad(dEnergiaIndispDia, dEnergiaPosibleDia);
      dDisponibilidadMes = calcPorcentajeDisponibilidad(dEnergiaIndispMes, dEnergiaPosibleMes);
      dDisponibilidadAno = calcPorcentajeDisponibilidad(dEnergiaIndispAno, dEnergiaPosibleAno);
    }

    if (htCodMed.containsKey(_DISPONIBILIDAD)) {
      List vDescMedida = new Vector(2);//Vector[Titulo, Unidad].

      vDescMedida = (Vector)htCodMed.get(_DISPONIBILIDAD);
      // Same layout. When the key is missing, the row keeps an empty title and unit but still
      // carries the percentages.
      sTitulo = String.valueOf(vDescMedida.get(1));
      sUnidad = String.valueOf(vDescMedida.get(2));
    }
    else
      Log.getInstance().trace("La HashTable no tiene key " + _DISPONIBILIDAD);

    //__________________________________________________________________________

    //Guardamos los datos en refDatos.
    refDatos.setGrupo((String)htCodGrupo.get(vListaAux.get(0)));
    refDatos.setMedida(sTitulo);
    refDatos.setUnidad(sUnidad);
    refDatos.setDatoDia(dDisponibilidadDia);
    refDatos.setDatoMes(dDisponibilidadMes);
    refDatos.setDatoAno(dDisponibilidadAno);
  }

  //________________________________________________________________________________

  /**
   * Para calcular el porcentaje de la disponibilidad, hay que realizar la operación 
   * Energía Posible - Energía Indisponible dividido entre la Energía Posible, todo 
   * multiplicado por 100. Devuelve un double. 
   *
   * @param   double dEnergiaIndisp
   * @param   double dEnergiaPosible
   
   * @return  dResultado
   */
  public static double calcPorcentajeDisponibilidad(double dEnergiaIndisp, double dEnergiaPosible){

    // Returned unchanged when the possible energy truncates to zero, so a group with no possible
    // energy reports full availability.
    double dResultado    = 100;

    // The cast truncates toward zero, so any possible energy strictly between -1 and 1, such as
    // 0.6, takes the else branch and the result stays at the initial 100. Example: possible 200
    // and unavailable 50 give (200 - 50) / 200 * 100 = 75.
    if ((int)dEnergiaPosible != 0)
      dResultado = (dEnergiaPosible - dEnergiaIndisp) / dEnergiaPosible * 100;
    else
      Log.getInstance().trace("La Energia Posible es " + dEnergiaPosible);

    //si el resultado es negativo se le asigna el valor 0
    if (dResultado < 0) {
      // Unavailable energy above possible energy gives a negative percentage, for example possible
      // 100 and unavailable 130 give -30, which is reported as 0. There is no upper clamp, so a
      // negative unavailable energy gives more than 100.
      dResultado = 0;
    }
    return dResultado;
  }

  //________________________________________________________________________________

}
