package com.cydenex.ocen.operacion.domain;

import com.cydenex.ocen.util.CenBusinessRuleException;
import com.cydenex.ocen.util.ObjectAnalyzer;
import com.cydenex.ocen.util.bundle.CenResourceBundle;
import com.cydenex.ocen.util.genbundle.DeviceException;

import isf.servlets.BusinessRuleException;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.MissingResourceException;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Holds one day's hourly values for thirteen series, each a map from an "HH - HH" hour label to
 * the raw value string.
 */
public class CenOpeSeHoDetachPriceIDataOUT  {

@Override
public String toString(){
    // Metodo de la clase ObjectAnalyzer
    // Imprimir el objeto (nombre de la clase y todos sus atributos)
    return ObjectAnalyzer.toString(this,false,true);
  }

  /**
   * vData.get(0) must be a row whose string columns 2, 5, 8 ... 38 each hold 25
   * whitespace-separated values. sDate should be the start of the day: starting at 10:00 the day
   * counts 14 hours, and then no map gets filled.
   */
  public  CenOpeSeHoDetachPriceIDataOUT(ArrayList vData, String sDate)
                                        throws CenBusinessRuleException{

    // La fecha debe tener el formato yyyy-mm-dd hh:mm:ss
    Timestamp tsDate = Timestamp.valueOf(sDate);
    ArrayList vValuesAux = new ArrayList(_INITIAL_SIZE);
    String sValues = null;

    try{
        // Obtener las horas del dia
        _vHours = obtainHoursList(tsDate);
        // Rellenar los hashMap con los datos obtenidos de la bbdd
        vValuesAux = (ArrayList)vData.get(0);
        sValues = (String)vValuesAux.get(_iPosDiary);
        fillValues(_hmDiary,sValues,_vHours);

        sValues = (String)vValuesAux.get(_iPosRestrictions);
        fillValues(_hmRestrictions,sValues,_vHours);

        sValues = (String)vValuesAux.get(_iPosSecondary);
        fillValues(_hmSecondary,sValues,_vHours);

        sValues = (String)vValuesAux.get(_iPosDiaryI);
        fillValues(_hmDiaryI,sValues,_vHours);
        sValues = (String)vValuesAux.get(_iPosDiaryII);
        fillValues(_hmDiaryII,sValues,_vHours);
        sValues = (String)vValuesAux.get(_iPosDiaryIII);
        fillValues(_hmDiaryIII,sValues,_vHours);
        sValues = (String)vValuesAux.get(_iPosDiaryIV);
        fillValues(_hmDiaryIV,sValues,_vHours);
        sValues = (String)vValuesAux.get(_iPosDiaryV);
        fillValues(_hmDiaryV,sValues,_vHours);
        sValues = (String)vValuesAux.get(_iPosDiaryVI);
        fillValues(_hmDiaryVI,sValues,_vHours);
        sValues = (String)vValuesAux.get(_iPosDiaryNext);
        fillValues(_hmDiaryNext,sValues,_vHours);
        sValues = (String)vValuesAux.get(_iPosDeflection);
        fillValues(_hmDeflection,sValues,_vHours);
        sValues = (String)vValuesAux.get(_iPosTertiaryBandToRaise);
        fillValues(_hmTertiaryBandToRaise,sValues,_vHours);
        sValues = (String)vValuesAux.get(_iPosTertiaryBandToLower);
        fillValues(_hmTertiaryBandToLower,sValues,_vHours);
    }
    catch(Exception ex){
        throw new CenBusinessRuleException(_ERROR_BUSSINES_CODE,ex.toString(),ex.toString());
    }
  }

  /**
   * Stores each token string unparsed under its hour label. If a label already has a value, the
   * first one is kept.
   */
  private void fillValues(HashMap hmTabla,String sData, List vHours)
                         throws DeviceException,
                                MissingResourceException,
                                BusinessRuleException{

    StringTokenizer sDataToken = new StringTokenizer(sData);
    int iCountTokens = 0;
    int iSizeHours  = 0;
    // Obtener la colección de horas del dia
    iSizeHours = vHours.size();
    // Para almacenar el valor actual que se esta procesando de la fecha
    String sHour = null;
    // Para almacenar el valor actual que se esta procesando de los datos
    Double dValue = null;
    String sNumAux = null;
    // Para mostrar los mensajes de errores internacionales
    CenResourceBundle errorBundle = new CenResourceBundle();

    // Verificar el conjunto de días con el conjunto de datos
    iCountTokens = sDataToken.countTokens();
    // Every column must have exactly 25 tokens, whatever the day's length. Tokens the day does not
    // use are ignored.
    if(iCountTokens!=_POS_END_HOUR_DATA+1){
        throw new BusinessRuleException(errorBundle.getString("NoDataFound"),_ERROR_BUSSINES_CODE);
    }

    // Rellenar los datos según el tamaño de las horas
    if(iSizeHours==_DAY_23_HOUR){
        for(int i=0;i<iSizeHours;i++){
            sHour = (String)vHours.get(i);
            // En el día de 23 horas se salta el token de la hora inexistente
            if(i==_POS_EMPTY_DAY_23_HOUR){
                sDataToken.nextToken();
            }
            sNumAux = sDataToken.nextToken();
            // Only this layout checks that each token is numeric. A bad token ends in
            // NumberFormatException, which the constructor wraps.
            dValue = new Double(sNumAux);
            if(!hmTabla.containsKey(sHour)){
                hmTabla.put(sHour,sNumAux);
            }
        }
    }
    // A 24-hour day maps the first 24 tokens in order and leaves the 25th unread.
    if(iSizeHours==_DAY_24_HOUR){
        for(int i=0;i<iSizeHours;i++){
            sHour = (String)vHours.get(i);
            sNumAux = sDataToken.nextToken();
            if(!hmTabla.containsKey(sHour)){
                hmTabla.put(sHour,sNumAux);
            }
        }
    }
    // Any hour count other than 23, 24 or 25 leaves the map empty.
    if(iSizeHours==_DAY_25_HOUR){
        String sHourAux = null;
        for(int i=0;i<iSizeHours;i++){
            // The repeated hour's label reads no token here. Its value is taken only at the last
            // position.
            if(i==_HOUR_REPEAT){
                sHourAux = (String)vHours.get(i);
            }
            else if(i==_POS_END_HOUR_DATA){
                sNumAux = sDataToken.nextToken();
                if(!hmTabla.containsKey(sHourAux)){
                    hmTabla.put(sHourAux,sNumAux);
                }
                sHour = (String)vHours.get(i);
                sNumAux = sDataToken.nextToken();
                if(!hmTabla.containsKey(sHour)){
                    hmTabla.put(sHour,sNumAux);
                }
            }
            else{
                sHour = (String)vHours.get(i);
                sNumAux = sDataToken.nextToken();
                if(!hmTabla.containsKey(sHour)){
                    hmTabla.put(sHour,sNumAux);
                }
            }
        }
    }

  }

  /**
   * Builds one label per hour in the JVM default time zone, for example "00 - 01". A repeated
   * wall-clock hour gets " (*)". A skipped hour shows up as a jump, for example "01 - 03".
   */
  private ArrayList obtainHoursList(Timestamp tsDate){

    ArrayList vHours = new ArrayList(_INITIAL_SIZE);

    long lTime=0;
    int iHourOfDay=0;
    int iHourOfDayAux=0;
    long lNextTime=0;
    int iNextHourOfDay=0;
    String sNextHoraFormateada="";
    String sHoraFormateada="";
    SimpleDateFormat hourTimeFormat = new SimpleDateFormat("HH");
    // Clonando a tsDate
    Timestamp tsFechaHoraMedida = new Timestamp(tsDate.getTime());
    // cal marks the start of each hour. calNextHour stays one real hour ahead and gives the
    // label's end.
    Calendar cal = Calendar.getInstance();
    Calendar calNextHour = Calendar.getInstance();

    // Setear el calendario de la hora siguiente con la fecha tsDate
    calNextHour.setTime(new Date(tsFechaHoraMedida.getTime()));
    // Setear el calendario con la fecha tsDate
    cal.setTime(new Date(tsFechaHoraMedida.getTime()));

    lTime = cal.getTime().getTime();

    tsFechaHoraMedida = new Timestamp(lTime);
    sHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);
    // Agregar la hora
    calNextHour.add(Calendar.HOUR,1);
    //Obtener el valor de la hora actual del depor de la siguiente hora
    iNextHourOfDay = calNextHour.get(Calendar.HOUR_OF_DAY);

    lNextTime = calNextHour.getTime().getTime();

    tsFechaHoraMedida = new Timestamp(lNextTime);
    sNextHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);

    // Finalmente obtener
    sHoraFormateada = sHoraFormateada.concat(_INTERVAL_HOURS_PREFIX);
    sHoraFormateada = sHoraFormateada.concat(sNextHoraFormateada);

    vHours.add(sHoraFormateada);

    // Obtener la cantidad de horas del dia
    int iNumberHoursOfDay = obtainNumberHoursOfDay(tsDate);
    // The first label is already in the list, so the loop runs one time fewer than the hour count.
    for(int i=0;i<iNumberHoursOfDay-1;i++){
        // Obtener la hora del dia
        iHourOfDay = cal.get(Calendar.HOUR_OF_DAY);

        // Agregar la hora a la primera hora
        cal.add(Calendar.HOUR,1);

        // Obtener la hora del dia del ultimo instante (hora)
        iHourOfDayAux = cal.get(Calendar.HOUR_OF_DAY);

        lTime = cal.getTime().getTime();

        // Agregar una hora a la siguiente hora
        calNextHour.add(Calendar.HOUR,1);
        //Obtener el valor de la hora actual del depor de la siguiente hora
        iNextHourOfDay = calNextHour.get(Calendar.HOUR_OF_DAY);

        lNextTime = calNextHour.getTime().getTime();

        // Recalcular la hora del dia si fuera necesario
        if( iNextHourOfDay==iHourOfDayAux ){
            // Agregar una hora a la siguiente hora
            calNextHour.add(Calendar.HOUR,1);
            //Obtener el valor de la hora actual del depor de la siguiente hora
            iNextHourOfDay = calNextHour.get(Calendar.HOUR_OF_DAY);
            lNextTime = calNextHour.getTime().getTime();
            // Restar una hora a la siguiente hora para no perjudicar los procesos siguientes
            calNextHour.add(Calendar.HOUR,-1);
        }
        // Adding an hour left the clock hour unchanged, so this is the second pass through a
        // repeated hour.
        if(iHourOfDay==iHourOfDayAux){
            // Último valor de la hora (diferencia en una hora(día de 25 horas))
            // Formatear la hora del registro
            tsFechaHoraMedida = new Timestamp(lTime);
            sHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);
            // Formatear la hora del registro siguiente
            tsFechaHoraMedida = new Timestamp(lNextTime);
            sNextHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);

            // Finalmente obtener
            sHoraFormateada = sHoraFormateada.concat(_INTERVAL_HOURS_PREFIX);
            sHoraFormateada = sHoraFormateada.concat(sNextHoraFormateada);
            sHoraFormateada = sHoraFormateada.concat(_25_HOURS_DAY_PREFIX);
        }
        else{
            // Formatear la hora del registro
            tsFechaHoraMedida = new Timestamp(lTime);
            sHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);
            // Formatear la hora del registro siguiente
            tsFechaHoraMedida = new Timestamp(lNextTime);
            sNextHoraFormateada = hourTimeFormat.format(tsFechaHoraMedida);

            // Finalmente obtener
            sHoraFormateada = sHoraFormateada.concat(_INTERVAL_HOURS_PREFIX);
            sHoraFormateada = sHoraFormateada.concat(sNextHoraFormateada);
        }
        // Agregar las horas al vector
        vHours.add(sHoraFormateada);
    }

    return vHours;
  }

  /**
   * Counts real hours from tsDate up to the next change of day. From midnight this is 24 on a
   * normal day, and 23 or 25 on a day the clock changes.
   */
  private  int obtainNumberHoursOfDay( Timestamp tsDate){

    int iNumberHours = 0;
    int iDayOfYear = 0;
    int iDayOfYearAux = 0;
    Calendar cal = Calendar.getInstance();

    // Setear la fecha
    cal.setTime(new Date(tsDate.getTime()));
    // Obtener el dia del año
    iDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
    iDayOfYearAux = iDayOfYear;

    // Obtener la cantidad de horas
    while(iDayOfYear==iDayOfYearAux){
        // Agregar una hora
        cal.add(Calendar.HOUR,1);
        // Obtener el dia del año
        iDayOfYear = cal.get(Calendar.DAY_OF_YEAR);
        iNumberHours++;
    }
    return iNumberHours;
  }

  // Métodos get
  public List getHours(){
    // This list belongs to this instance and matches the keys of its maps.
    return _vHours;
  }
  /**
   * The getters return the live maps, so changes made by a caller are seen by this object.
   */
  public HashMap getDiary(){
    return _hmDiary;
  }
  public HashMap getRestrictions(){
    return _hmRestrictions;
  }
  public HashMap getSecondary(){
    return _hmSecondary;
  }
  public HashMap  getDiaryI(){
    return _hmDiaryI;
  }
  public HashMap  getDiaryII(){
    return _hmDiaryII;
  }
  public HashMap  getDiaryIII(){
    return _hmDiaryIII;
  }
  public HashMap  getDiaryIV(){
    return _hmDiaryIV;
  }
  public HashMap  getDiaryV(){
    return _hmDiaryV;
  }
  public HashMap  getDiaryVI(){
    return _hmDiaryVI;
  }
  public HashMap  getDiaryNext(){
    return _hmDiaryNext;
  }
  public HashMap  getTerciary(){
    return _hmTerciary;
  }
  // Obtener los valores de desviación
  public HashMap  getDeflection(){
    return _hmDeflection;
  }
  public HashMap getTertiaryBandToRaise(){
    return _hmTertiaryBandToRaise;
  }
  public HashMap getTertiaryBandToLower(){
    return _hmTertiaryBandToLower;
  }

  // Atributos de la tupla de recibidos (quitando las horas)
  private HashMap _hmDiary = new HashMap(_INITIAL_SIZE);
  private HashMap _hmSecondary = new HashMap(_INITIAL_SIZE);
  private HashMap _hmRestrictions = new HashMap(_INITIAL_SIZE);
  private HashMap _hmDiaryI = new HashMap(_INITIAL_SIZE);
  private HashMap _hmDiaryII = new HashMap(_INITIAL_SIZE);
  private HashMap _hmDiaryIII = new HashMap(_INITIAL_SIZE);
  private HashMap _hmDiaryIV  = new HashMap(_INITIAL_SIZE);
  private HashMap _hmDiaryV = new HashMap(_INITIAL_SIZE);
  private HashMap _hmDiaryVI = new HashMap(_INITIAL_SIZE);
  private HashMap _hmDiaryNext = new HashMap(_INITIAL_SIZE);
  private HashMap _hmTerciary = new HashMap(_INITIAL_SIZE);
  // Almacena los valores de desviación de un día para cada una de las horas
  private HashMap _hmDeflection = new HashMap(_INITIAL_SIZE);
  private HashMap _hmTertiaryBandToRaise = new HashMap(_INITIAL_SIZE);
  private HashMap _hmTertiaryBandToLower = new HashMap(_INITIAL_SIZE);

  // Posiciones de los datos recuperados
  private final int _iPosDiary=2;
  private final int _iPosRestrictions=5;
  private final int _iPosSecondary=8;
  private final int _iPosDiaryI=11;
  private final int _iPosDiaryII=14;
  private final int _iPosDiaryIII=17;
  private final int _iPosDiaryIV=20;
  private final int _iPosDiaryV=23;
  private final int _iPosDiaryVI=26;
  private final int _iPosDiaryNext=29;
  private final int _iPosDeflection=32;
  private final int _iPosTertiaryBandToRaise=35;
  private final int _iPosTertiaryBandToLower=38;

  private static final int _INITIAL_SIZE=10;
  /**
   * This is the last zero-based token index, so a valid column holds 25 tokens.
   */
  private static final int _POS_END_HOUR_DATA=24;
  private static final int _POS_EMPTY_DAY_23_HOUR=2;
  private static final int _DAY_25_HOUR=25;
  private static final int _DAY_24_HOUR=24;
  private static final int _DAY_23_HOUR=23;

  private static final int _NUMBER_HOURS=25;
  private static final int _HOUR_REPEAT=3;
  private static final String _25_HOURS_DAY_PREFIX=" (*)";
  private static final String _INTERVAL_HOURS_PREFIX=" - ";
  // Horas del día (formato HH - HH)
  private List _vHours = new Vector(_INITIAL_SIZE);
  private static final int _ERROR_BUSSINES_CODE=-100;
}
