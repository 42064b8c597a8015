package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.persistence.gc.CenshpGcDatosMaestros;
import com.cydenex.ocen.shp.util.CenShpShared;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.GcqsQuerySystemException;
import isf.util.log.Log;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds daily unloading shares for ships and placeholder predictive rows for clients in the
 * measurement load file.
 */
public class CenshpGcCargaFicherosMedicionesBatch {

// <editor-fold defaultstate="collapsed" desc="VARIABLES">
    
    /**
     * Instance of log.
     */
    private static Log log=Log.getInstance();

    /**
     * These shared static values are used as filter constants in the SQL built below. They hold
     * whatever value is set at the time of the call.
     */
    private static String strCTECATPCCC = "";
    private static String strCTETIPOCONTRATO = "";
    private static String strCTETIPOCLIENTE = "";
    private static String strCTETIPOPUNTOCONEX = "";

    /**
     * Language and country passed to GcqsQuerySystem.
     */
    private static String strLanguage = "";
    private static String strCountry = "";
        
    /**
     * Adds the 14th column, the order number, to each generated row.
     */
    private static boolean cteActiveNPedido = false;
// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="CALCULO DE DESCARGAS EN LOS BUQUES CON DESCARGAS DESCONTINUAS">
    /**
     * Realiza los calculos correspondiente a las descargas por dia de gas.
     * Hay buques en los que las descargas realizadas no son continuas.
     * Mediante GcqsQuerySystem se obtiene un vector de descargas para el identificador de descarga.
     * Se calcula la parte de cada descarga que corresponde a la fecha de gas que llega por parametro.
     * 
     * @param conn Connection: conexion con la Base de Datos
     * @param errorBundle ResourceBundle: fichero de error
     * @param ldFecha Date: dia de gas que determina las descargas que son las que
     * se tienen que tener en cuenta
     * @param lIdDescarga long: identificador de la descarga
     * @param hmValorMed HashMap: valores de medicion por fecha (yyyy-MM-dd)
     * 
     * @return Vector: vector con la energia y el volumen de gas descargados
     * 
     * @throws Exception
     *                 <br>ErrorQuerySystem: error al ejecutar la consulta
     *                 <br>ErrorCreateFileEntradaCalcuDesc: error en el calculo de las descargas
     */
     public Vector calculoDescargas(Connection conn, ResourceBundle errorBundle,
                                   Date ldFecha,
                                   long lIdDescarga,
                                   HashMap hmValorMed)
                                   throws Exception {
     String strmethodName="CENSHP_GC_LOAD_UNLOADING_BY_CLIENT_ID_METHOD";
     List results = new Vector();
     Vector arguments = new Vector(1);
     Vector aux=new Vector();
     Vector vDesBuques=new Vector();
     ResultSet result=null;
     double dEnergia=0;
     double dVolumen=0;
     double dHorasTotales=0;
     double dHorasDescDias=0;
     String fechaInicial="",fechaFinal="";
     Timestamp tFechaInicial=null;
     Timestamp tFechaFinal=null;
     GcqsQuerySystem querySystem = null;
     //Calendars para las fechas inicial y final de la descarga
     Calendar cfechaInicial=Calendar.getInstance();
     Calendar cfechaFinal=Calendar.getInstance();
     //Calendar para fecha dia de gas
     Calendar cDiaGas=Calendar.getInstance();
     int dayDiaGas=0,monthDiaGas=0,yearDiaGas=0;
     int dayInicial=0,monthInicial=0,yearInicial=0;
     int dayFinal=0,monthFinal=0,yearFinal=0;
     long lHours=0,lMinutes=0,lSeconds=0,lMiliseconds=0;
     long lHoursF=0,lMinutesF=0,lSecondsF=0,lMilisecondsF=0;
     double milisegF=0;

     double dEnergiaClienteDesc=0,dVolumenClienteDesc=0;
     double douValor=0,dHoras=0,dPorcentajeDescarga=0;
     try{
         log.trace("<--------------BEGIN calculoDescargas()-------------->");
            Vector argV1 = new Vector(1);
            argV1.add(Long.toString(lIdDescarga));
            arguments.add(argV1);
            querySystem=new GcqsQuerySystem(strmethodName,arguments,0,null,0,strLanguage,strCountry);
            querySystem.setConnection(conn);
            querySystem.execute();

            results=querySystem.getResults();
            aux=(Vector) results.get(0);//Cogemes el vector de la consulta
            result=(ResultSet)aux.elementAt(1);//Pillamos el ResultSet que es el segundo elemento de la cadena
            Vector vBuques=new Vector();
            // All rows are copied into vBuques before any calculation. The field order here
            // (energy, volume, start, end, total hours, HORAS_DESC_DIAS) is the order read back by
            // index in the loop below.
            while(result.next())
            {
                vDesBuques=new Vector();
                vDesBuques.add(new Double(result.getDouble("ENERGIA")));
                vDesBuques.add(new Double(result.getDouble("VOLUMEN")));
                vDesBuques.add(result.getString("FECHA_INICIAL"));
                vDesBuques.add(result.getString("FECHA_FINAL"));
                vDesBuques.add(new Double(result.getDouble("HORAS_TOTALES")));
                vDesBuques.add(new Double(result.getDouble("HORAS_DESC_DIAS")));
                vBuques.add(vDesBuques);
            }
            //hay datos
            int j;
            for(j=0;j<vBuques.size();j++){
                vDesBuques=(Vector) vBuques.get(j);
                dEnergia=((Double)vDesBuques.get(0)).doubleValue();
                dVolumen=((Double)vDesBuques.get(1)).doubleValue();
                fechaInicial=(String)vDesBuques.get(2);
                fechaFinal=(String)vDesBuques.get(3);
                dHorasTotales=((Double)vDesBuques.get(4)).doubleValue();
                dHorasDescDias=((Double)vDesBuques.get(5)).doubleValue();
                try{
                    //las horas vienen separadas por '_' en lugar de ':'
                    if((fechaInicial != null)) fechaInicial=fechaInicial.replace('_',':');
                    if((fechaFinal!=null)) fechaFinal=fechaFinal.replace('_',':');
                }catch(Exception e){
                    log.trace(e.toString());
                e.printStackTrace();
                throw new BusinessRuleException(errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")+" diadegas",CenShpShared.ERROR_CODE);
                }
                // Timestamp.valueOf needs yyyy-MM-dd HH:mm:ss, so the '_' replacement must run
                // first. The appended nanoseconds complete the format. A null date or a value that
                // already has a fraction throws IllegalArgumentException.
                tFechaInicial=Timestamp.valueOf(fechaInicial+".000000000");
                cfechaInicial.setTime(new java.util.Date(tFechaInicial.getTime()));
                tFechaFinal=Timestamp.valueOf(fechaFinal+".000000000");
                cfechaFinal.setTime(new java.util.Date(tFechaFinal.getTime()));
                cDiaGas.setTime(new java.util.Date(ldFecha.getTime()));
                //cogemos cada valor de la fecha
                dayDiaGas=cDiaGas.get(Calendar.DAY_OF_MONTH);
                monthDiaGas=cDiaGas.get(Calendar.MONTH)+1; //+1 ya que coge el mes anterior
                yearDiaGas=cDiaGas.get(Calendar.YEAR);

                dayInicial=cfechaInicial.get(Calendar.DAY_OF_MONTH);
                monthInicial=cfechaInicial.get(Calendar.MONTH)+1; //+1 ya que coge el mes anterior
                yearInicial=cfechaInicial.get(Calendar.YEAR);

                dayFinal=cfechaFinal.get(Calendar.DAY_OF_MONTH);
                monthFinal=cfechaFinal.get(Calendar.MONTH)+1; //+1 ya que coge el mes anterior
                yearFinal=cfechaFinal.get(Calendar.YEAR);

                dEnergiaClienteDesc=0;
                dVolumenClienteDesc=0;
                //la descarga la ha hecho en el mismo dia de gas
                if(dayInicial==dayFinal && monthInicial==monthFinal && yearInicial==yearFinal){
                    log.trace("<--------------IF--------------->");
                    dEnergiaClienteDesc=dEnergiaClienteDesc+dEnergia;
                    dVolumenClienteDesc=dVolumenClienteDesc+dVolumen;

                }else{//la descarga no la ha hecho en el mismo dia de gas, ha sido a caba de un dia de gas
                    if((dayDiaGas==dayInicial && monthDiaGas==monthInicial && yearDiaGas==yearInicial)){
                        log.trace("<--------------ELSE IF1--------------->");
                        //buscar si se ha hecho calculo de cierre del dia o no
                        //si hay algun valor para ese dia
                        Vector vVector=new Vector();
                        // The first 10 characters, yyyy-MM-dd, form the key into hmValorMed.
                        // Element 1 of the stored vector is the measured value. A date string
                        // shorter than 10 characters throws and is reported as
                        // ErrorCreateFileEntradaCalcuDesc.
                        vVector=(Vector)hmValorMed.get(fechaInicial.substring(0,10));
                        douValor=0;
                        if(hmValorMed.get(fechaInicial.substring(0,10))!=null){
                            douValor=((Double)vVector.get(1)).doubleValue();
                        }

                        // A non-zero stored value for the start day, together with HORAS_DESC_DIAS
                        // equal to 0, selects the measured path. Otherwise the share is prorated
                        // by time.
                        if((Double.compare(douValor,0)!=0) && Double.compare(dHorasDescDias,0)==0){
                            //el calculo se hace del total ya que se ha hecho el calculo del dia
                            //y no el acumulado
                            dEnergiaClienteDesc=dEnergiaClienteDesc+(douValor*(dEnergia)/dVolumen);
                            dVolumenClienteDesc=dVolumenClienteDesc+(douValor*dVolumen/dVolumen);

                        }else{
                            //porcentaje de la descarga de buques de  ese dia
                            dHoras=8.64E7;
                            lHours=cfechaInicial.get(Calendar.HOUR_OF_DAY);
                            lMinutes=cfechaInicial.get(Calendar.MINUTE);
                            lSeconds=cfechaInicial.get(Calendar.SECOND);
                            lMiliseconds=cfechaInicial.get(Calendar.MILLISECOND);
                            // Subtracting the start's time of day leaves the milliseconds from the
                            // start to the end of that day. Example: a start at 18:30:00 leaves
                            // 5.5 h. With 11 total hours the share is 50%.
                            dHoras=dHoras-(lHours*3600*1000+lMinutes*60*1000+lSeconds*1000+lMiliseconds);
                            dHoras=dHoras/(60*60*1000);
                            // HORAS_TOTALES must be non-zero. With 0 the share becomes Infinity or
                            // NaN, and no error is raised.
                            dPorcentajeDescarga=dHoras/dHorasTotales*100;
                            // dEnergia and dVolumen are overwritten with the day's share. This is
                            // harmless across rows because both are read again from the row on the
                            // next iteration.
                            dEnergia=(dPorcentajeDescarga*dEnergia)/100;
                            dEnergiaClienteDesc=dEnergiaClienteDesc+dEnergia;
                            dVolumen=(dPorcentajeDescarga*dVolumen)/100;
                            dVolumenClienteDesc=dVolumenClienteDesc+dVolumen;
                        }
                    }else{
                        if((dayDiaGas==dayFinal && monthDiaGas==monthFinal && yearDiaGas==yearFinal)){
                            log.trace("<--------------ELSE IF2--------------->");
                            Vector vVector=new Vector();
                            vVector=(Vector)hmValorMed.get(fechaInicial.substring(0,10));
                            if(hmValorMed.get(fechaInicial.substring(0,10))!=null){
                                douValor=((Double)vVector.get(1)).doubleValue();
                            }
                            if((Double.compare(douValor,0)!=0) && Double.compare(dHorasDescDias,0)==0){
                               //el calculo se hace del total ya que se ha hecho el calculo del dia
                               //y no el acumulado
                               dEnergiaClienteDesc=dEnergiaClienteDesc+((dVolumen-douValor)*(dEnergia)/dVolumen);
                               dVolumenClienteDesc=dVolumenClienteDesc+((dVolumen-douValor)*dVolumen/dVolumen);

                            }else{
                                //la descarga empezo el dia anterior y ha acabado en este dia de gas
                                //porcentaje de la descarga de buques de  ese dia
                                lHoursF=cfechaFinal.get(Calendar.HOUR_OF_DAY);
                                lMinutesF=cfechaFinal.get(Calendar.MINUTE);
                                lSecondsF=cfechaFinal.get(Calendar.SECOND);
                                lMilisecondsF=cfechaFinal.get(Calendar.MILLISECOND);
                                // The milliseconds from midnight to the end time are the hours
                                // unloaded on the final day. Example: an end at 05:30:00 gives 5.5
                                // h.
                                milisegF=lHoursF*3600*1000+lMinutesF*60*1000+lSecondsF*1000+lMilisecondsF;
                                dHoras=milisegF/(60*60*1000);
                                dPorcentajeDescarga=dHoras/dHorasTotales*100;
                                dEnergia=(dPorcentajeDescarga*dEnergia)/100;
                                dEnergiaClienteDesc=dEnergiaClienteDesc+dEnergia;
                                dVolumen=(dPorcentajeDescarga*dVolumen)/100;
                                dVolumenClienteDesc=dVolumenClienteDesc+dVolumen;
                            }
                        }else{
                            // Both comparisons are strict and include the time of day, because
                            // cDiaGas carries the exact instant of ldFecha. A day that matches
                            // none of the three cases contributes 0. Example: 60 total hours gives
                            // 24/60 = 40% of energy and volume for a fully covered day.
                            if(cDiaGas.after(cfechaInicial)&&cDiaGas.before(cfechaFinal)){
                                log.trace("<--------------ELSE--------------->");
                                //el dia de gas completo esta dentro de la descarga
                                dPorcentajeDescarga=100.00*24/dHorasTotales;
                                dEnergia=(dPorcentajeDescarga*dEnergia)/100;
                                dEnergiaClienteDesc=dEnergiaClienteDesc+dEnergia;
                                dVolumen=(dPorcentajeDescarga*dVolumen)/100;
                                dVolumenClienteDesc=dVolumenClienteDesc+dVolumen;
                            }
                        }
                    }
                }
            }
            Vector vDescBuques=new Vector();
            vDescBuques.add(new Double(dEnergiaClienteDesc));
            vDescBuques.add(new Double(dVolumenClienteDesc));
         log.trace("<----------------END execQueryDescargas()---------------->");
         return vDescBuques;
     } catch (GcqsQuerySystemException e) {
         log.error(e.toString());
         e.printStackTrace();
         throw new BusinessRuleException(errorBundle.getString("ErrorQuerySystem")+" "+strmethodName,CenShpShared.ERROR_CODE);
     }catch(Exception e){
         log.trace(e.toString());
         e.printStackTrace();
         throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileEntradaCalcuDesc"),CenShpShared.ERROR_CODE);
     } finally {
            // The ResultSet is closed only when querySystem was created, after its statements. An
            // SQLException while closing is swallowed.
            if(querySystem != null) {
                 try {
                     querySystem.closeStatements();
                     if(result!=null) result.close();
                 } catch (SQLException ex) {
                     querySystem=null;
                 }
            }
        }
     }

// </editor-fold>
// <editor-fold defaultstate="collapsed" desc="FICHERO SEE">
    /**
     * Lanza el default	predictivo de los clientes: genera una linea ficticia
     * por cada dato maestro para la fecha de gas.
     *
     * @param datFechaExistCarga Date: fecha de dia de gas
     * @param vPosicion List: vector de posiciones
     * @param vDatos Vector: vector de datos
     * @param vDatosMaestros: List: todos los datos maestros
     * @param hDayClient HashMap: claves de los clientes tratados
     * @param conn Connection: conexion con la Base de Datos
     * @param errorBundle ResourceBundle: fichero de error
     *
     * @return Vector: vector de salida del fichero de carga de medidores
     *
     * @throws BusinessRuleException
     *                 <br>ErrorCreateFileCargaCisSeeLoadFict: error al generar los datos
     */
     private Vector seeLoadFict(Date datFechaExistCarga,
                                       List vPosicion,
                                       Vector vDatos,
                                       List vDatosMaestros,
                                       HashMap hDayClient,
                                       Connection conn,
                                       ResourceBundle errorBundle) throws BusinessRuleException
    {
        String strSujeto="";
        String strfecharegul="";
        String strregularizacion= "";
        String strregularizacionkg= "";
        String strenergia="";
        String strkg="";
        String stralbaran="";
        String strpcs="";
        String strdestino="";
        String sDateFormatDiaGas="";
        String strProvisional="";
        String strPosicion="";
        String strhoraMedicion="";
        String strKey="";
        String stNumPedido="00000000";
        int intnumRegistros = 0;
        CenshpGcDatosMaestros pDatosMaestros=null;
        try {
            log.trace("<-- Begin seeLoadFict() -->");
            intnumRegistros=vDatosMaestros.size();
            for(int k= 0; k < intnumRegistros ; k++)
            {
              pDatosMaestros=(CenshpGcDatosMaestros)vDatosMaestros.get(k);
              strSujeto=pDatosMaestros.getRazonSocial();
              strKey=strKey+"#"+strSujeto;
              // The key is stored before searchCodeExternal replaces strSujeto, so hDayClient
              // holds business names, not external codes.
              hDayClient.put(strKey,strKey);
              strSujeto= CenShpShared.searchCodeExternal(conn,errorBundle,
                                 strSujeto,strCTETIPOCLIENTE);
              SimpleDateFormat formatterDiaGas = new SimpleDateFormat("dd/MM/yyyy");
              // The file date is dd/MM/yyyy, while the database filters use yyyy-MM-dd.
              sDateFormatDiaGas = formatterDiaGas.format(datFechaExistCarga);
              strenergia = "0";
              stralbaran = "0000000000";
              strpcs="0,00";
              strkg="00000";
              strdestino="GENERICA";
              strhoraMedicion="12:00:00";
              // Only the first position is used. An empty list leaves the position blank.
              if(!vPosicion.isEmpty())
                  {
                      strPosicion = (String)vPosicion.get(0);
                  }
                  else
                  {
                      strPosicion = "";
                  }

                strProvisional="P";
              // CAMPOS REGULARIZACION Y KG A BLANCO
              strregularizacion="";
              strfecharegul = "";
              strregularizacionkg="";
              // The column order is the file layout: date, position, provisional flag, subject,
              // energy, regularization flag, regularization date, time, then delivery note, kg,
              // PCS, destination and regularization kg. That makes 13 columns, or 14 when the
              // order number is enabled.
              Vector vDat = new Vector(14);
              //Fecha
              vDat.add(sDateFormatDiaGas);
              //Posicion
              vDat.add(strPosicion);
              //Carga real/provisional
              vDat.add(strProvisional);
              // Sujeto de mercado
              vDat.add(strSujeto);
              //Energia
              vDat.add(strenergia);
              //Indicador de renegociacion
              vDat.add(strregularizacion);
              //feccha de regularizacion
              vDat.add(strfecharegul);
              // Hora de emision del mensaje
              vDat.add(strhoraMedicion);
              vDat.add(stralbaran);
              vDat.add(strkg);
              vDat.add(strpcs);
              vDat.add(strdestino);
              vDat.add(strregularizacionkg);
              // The order-number column is present only when cteActiveNPedido is true. Readers of
              // vDatos must expect either width.
              if(cteActiveNPedido) vDat.add(stNumPedido);
              // Add a vector to the vector de vectores
              vDatos.add(vDat);
            }
        } catch (BusinessRuleException e) {
            log.error(e.toString());
            e.printStackTrace();
            throw e;
        } catch(Exception e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargaCisSeeLoadFict"),CenShpShared.ERROR_CODE);
        }
        log.trace("<-- End seeLoadFict() -->");
        // vDatos is filled in place and returned as the same object.
        return vDatos;
    }

    /*Default predictivo de los clientes dependiendo si tenemos la centrales que estan en ese dia*/
    private Vector seeLoadFictClient(Date datFechaDiaGas,
                                       Vector vclient,
                                       HashMap hmCisternas,
                                       List vPosicion,
                                       Vector vdatos,
                                       HashMap hDayClient,
                                       Connection conn,
                                       ResourceBundle errorBundle) throws BusinessRuleException
    {
        String strwhere = "";
        String strsort = "";
        String strSujeto = "";
        String strfecharegul="";
        String strregularizacion= "";
        String strregularizacionkg= "";
        String strenergia="";
        String strkg="";
        String stralbaran="";
        String strpcs="";
        String strdestino="";
        String sDateFormatDiaGas="";
        String strProvisional="";
        String strPosicion="";
        String strhoraMedicion="";
        String strfechaDiaGas="";
        String strkeySearch="";
        String strclient="";
        String strKey="";
        String stNumPedido="00000000";
        long lNumClient=0;
        List vecdatosMaestros = new Vector();
        Vector vClient=new Vector(1);

        try {
            log.trace("<-- Begin SeeLoadFictClient() -->");
            lNumClient=vclient.size();
            strfechaDiaGas=datFechaDiaGas.toString();
            for(int i=0;i<(int)lNumClient;i++){
                //solo se tratan los clientes sin medicion de cisternas para ese dia
                vClient=(Vector)vclient.elementAt(i);
                // The client name is element 0 of each inner vector.
                strclient=(String)vClient.get(0);
                strkeySearch=strfechaDiaGas+"$"+strclient;
                // Only clients without a tanker measurement for the day get a placeholder row. The
                // key is the gas day as yyyy-MM-dd, then '$', then the client name.
                if(hmCisternas.get(strkeySearch)==null){
                    // Single quotes in the client name are doubled so the name stays inside its
                    // SQL literal. A contract matches when its dates, truncated to the day,
                    // include the gas day at both ends. Its point must also be a master data
                    // connection point of the configured type and category.
                    strwhere="TIPO='"+strCTETIPOCONTRATO+"' AND RAZON_SOCIAL ='"+String.valueOf(strclient).replace("'","''")+"' AND "+
                    "PUNTO IN (SELECT ID_GC_DATOS_MAESTROS FROM CENSHP_GC_DATOS_MAESTROS DM "+
                    "WHERE DM.TIPO = '"+strCTETIPOPUNTOCONEX+"' AND DM.CATEGORIA = '"+strCTECATPCCC+"'"+
                    " ) AND TO_DATE('"+strfechaDiaGas+"', 'YYYY-MM-DD')"+
                    " BETWEEN TO_DATE(TO_CHAR(FECHA_INICIAL, 'YYYY-MM-DD'),'YYYY-MM-DD') AND "+
                    " TO_DATE(TO_CHAR(FECHA_FINAL, 'YYYY-MM-DD'), 'YYYY-MM-DD')";
                    strsort = "razon_social asc";

                    vecdatosMaestros = CenshpGcDatosMaestros.search(conn, strwhere, strsort);
                    // One row is written per client, however many contracts match.
                    if(!vecdatosMaestros.isEmpty()){
                        strSujeto=strclient;
                        strKey=strKey+"#"+strSujeto;
                        hDayClient.put(strKey,strKey);
                        strSujeto= CenShpShared.searchCodeExternal(conn,errorBundle,
                                         strSujeto,strCTETIPOCLIENTE);
                        SimpleDateFormat formatterDiaGas = new SimpleDateFormat("dd/MM/yyyy");
                          sDateFormatDiaGas = formatterDiaGas.format(datFechaDiaGas);
                          strenergia = "0";
                          stralbaran = "0000000000";
                          strpcs="0,00";
                          strkg="00000";
                          strdestino="GENERICA";
                          strhoraMedicion="12:00:00";
                          if(!vPosicion.isEmpty())
                              {
                                  strPosicion = (String)vPosicion.get(0);
                              }
                              else
                              {
                                  strPosicion = "";
                              }

                        strProvisional="P";
                      // CAMPOS REGULARIZACION Y KG A BLANCO
                      strregularizacion="";
                      strfecharegul = "";
                      strregularizacionkg="";

                      Vector vDat = new Vector(14);
                      //Fecha
                      vDat.add(sDateFormatDiaGas);
                      //Posicion
                      vDat.add(strPosicion);
                      //Carga real/provisional
                       vDat.add(strProvisional);
                      // Sujeto de mercado
                      vDat.add(strSujeto);
                      //Energia
                      vDat.add(strenergia);
                      //Indicador de renegociacion
                       vDat.add(strregularizacion);
                       //feccha de regularizacion
                       vDat.add(strfecharegul);
                       // Hora de emision del mensaje
                       vDat.add(strhoraMedicion);
                       vDat.add(stralbaran);
                       vDat.add(strkg);
                       vDat.add(strpcs);
                       vDat.add(strdestino);
                       vDat.add(strregularizacionkg);
                       if(cteActiveNPedido) vDat.add(stNumPedido);
                       // Add a vector to the vector de vectores
                       vdatos.add(vDat);
                     }
                }
            }
        }catch(SQLException e) {
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorDatabase"),CenShpShared.ERROR_CODE);
        }catch (BusinessRuleException e) {
            log.error(e.toString());
            e.printStackTrace();
            throw e;
        }catch(Exception e){
            log.error(e.toString());
            e.printStackTrace();
            throw new BusinessRuleException(errorBundle.getString("ErrorCreateFileCargaCisSeeLoadFictClient"),CenShpShared.ERROR_CODE);
        }
        log.trace("<-- End SeeLoadFictClient() -->");
       // vdatos is filled in place and returned as the same object.
       return vdatos;
    }
// </editor-fold>

}
