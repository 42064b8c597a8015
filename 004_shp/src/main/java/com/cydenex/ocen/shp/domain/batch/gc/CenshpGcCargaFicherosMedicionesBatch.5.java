package com.cydenex.ocen.shp.domain.batch.gc;

import com.cydenex.ocen.shp.util.CenShpShared;
import com.cydenex.ocen.shp.util.CenShpUtilities;
import com.cydenex.ocen.util.Exception_helper;
import isf.domain.gcqs.GcqsQuerySystem;
import isf.servlets.BusinessRuleException;
import isf.util.log.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.Date;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.ResourceBundle;
import java.util.Vector;

/**
 * Builds the ship-loading file, with a header, one block per gas day and one record per load row
 * active on that day. Writes it to the temporary directory and sends it by FTP or, with the MC
 * BATR flag, by SFTP.
 */
public class CenshpGcCargaFicherosMedicionesBatch
{

    //Declaración de variables

    private static Log log = Log.getInstance();

    //Atributos configurables
    private static String strCTEDEFINITIVA = "";
    private static String strCTEPROVISIONAL = "";
    private static String strCTEPOSICIONPCDB = "";
    private static String strCTEESTADOCALCULADA = "";
    private static String strCTEESTADOAPROBADA = "";
    private static String strCTETIPOCLIENTE = "";
    private static String strCTESENDFILEUSUARIO = "";
    private static String strCTESENDFILEPASSWORD = "";
    /**
     * The port constants start as null, and Integer.parseInt rejects null. They must therefore
     * hold a number before the send.
     */
    private static String strCTESENDFILEPUERTO = null;
    private static String strCTESENDFILEHOST = "";
    private static String strCTESENDFILERUTA = "";
    private GcqsQuerySystem querySystem = null;
    private static String strCTECODMEDPRIMERDIACAR = "";
    private static String strCteCARGA = "";
    private static String strCTEFILECARGA = "";

    //Constantes para nuevo gestor de ficheros MC
    private static String strCTESENDUSUARIOMCBATR = "";
    private static String strCTESENDPASSWORDMCBATR = "";
    private static String strCTESENDPUERTOMCBATR = null;
    private static String strCTESENDHOSTMCBATR = "";
    private static String strCTESENDRUTAMCBATR = "";

    /** Método que genera el fichero de cargas de buques.
     *  A partir de los valores de las medidas del producto para los días que contempla
     *  la carga, obtiene la parte que le corresponde a cada comercializador.
     *
     * @param dateBegin - fecha inicial
     * @param dateEnd - fecha final
     * @param result - objeto que contiene el resultado de una query
     *
     */
    private void createFicheroCargaBuques (Date dateBegin, Date dateEnd,
            ResultSet result, Connection conn, ResourceBundle errorBundle, boolean boManual)
            throws BusinessRuleException
    {
        //Realiza el tratamiento del fichero de carga de buques
        int dayDiaGas = 0;
        int monthDiaGas = 0;
        int yearDiaGas = 0;
        int dayInicial= 0;
        int monthInicial = 0;
        int yearInicial = 0;
        int dayFinal = 0;
        int monthFinal = 0;
        int yearFinal = 0;
        long lHours = 0;
        long lMinutes = 0;
        long lSeconds = 0;
        long lMiliseconds = 0;
        long lSecuencia = 0;
        Date dateBeginClon = null;
        Date dateEndClon = null;
        String strEstado = "";
        String strViaje = "";
        double dPorcentaje = 0;
        double dHorasTotales = 0;
        double dEnergia = 0;
        double dVolumen = 0;
        double dPorcentajeCarga = 0;
        double dHoras = 0;
        double dEnergiaClienteCarg = 0;
        double dVolumenClienteDesc = 0;
        double merma = 0;
        double dHorasDescDias = 0;
        long lIdCliente = 0;
        long lIdCarga = 0;
        String fechaInicial = "";
        String fechaFinal = "";
        String strSujeto = "";
        Date datfechaIni = null;
        Date datfechaFin = null;
        Timestamp tFechaInicial = null;
        Timestamp tFechaFinal = null;
        List vBuques  = new java.util.Vector();
        List vCargaBuques = null;
        List vPosicion = new Vector();
        //Recuperamos una instancia del calendario
        Calendar cfechaInicial = Calendar.getInstance();
        Calendar cfechaFinal = Calendar.getInstance();
        Calendar cDiaGas = Calendar.getInstance();
        String strNameFile = "";
        String sDateFormat="";
        String sDateFormatNameFile = "";
        String sDateFormatDiaGas = "";
        String strDiaGasAnt = "" ;
        boolean booprimeraVez = true;
        String sVolumen = "";
        String strfechaIni = "";
        String strfechaFin = "";
        String skeyMed = "";
        String sfecha = "";
        HashMap hmValorMed = new HashMap();
        ResultSet resul = null;
        double dValorMedida = 0;
        String strtipoPeriodo = "";
        String pattern = "###.###";
        String pattern2 = "###";
        DecimalFormat myFormatter = new DecimalFormat(pattern);//coma
        DecimalFormat myFormatter2 = new DecimalFormat(pattern2);//sin nada
        SimpleDateFormat dat = new SimpleDateFormat("yyyy-MM-dd");
        ResultSet resultPosicion = null;
        Hashtable hsEnergia = new Hashtable();
        Hashtable hsVolumen = new Hashtable();
        Hashtable hsMerma = new Hashtable();
        long loEnergiaAcum = 0L;
        long loVolumenAcum = 0L;
        double dMerma = 0;
        double dMermaAcum = 0;
        double dPCS = 0;

        try
        {
            log.trace("<-- Begin createFicheroCargaBuques() -->");
            //Se clonan las fechas para poder desplazarlas sin modificar las originales
            dateBeginClon = (Date) dateBegin.clone();
            dateEndClon = (Date) dateEnd.clone();

            //El fichero se genera por día

            strtipoPeriodo = CenShpShared.SHP_GC_PERIOD_DAILY;

            //////////////////////////////////////////////////////////////
            //Se crea vector con la info del result
            ////////////////////////////////////////////////////////////////////
            while (result.next())
            {
                // The element order is fixed, because the loop below reads positions 0 to 13 by
                // index. A new column must go at the end or the reads must shift. The capacity of
                // 13 grows to fit the 14 values.
                vCargaBuques = new java.util.Vector(13);
                vCargaBuques.add(new Long(result.getLong("ID_CLIENTE")));
                vCargaBuques.add(new Long(result.getLong("ID_CARGA")));
                vCargaBuques.add(result.getString("VIAJE"));
                vCargaBuques.add(new Long(result.getLong("ESTADO")));
                vCargaBuques.add(new Long(result.getLong("SECUENCIA")));
                vCargaBuques.add(new Double(result.getDouble("ENERGIA")));
                vCargaBuques.add(new Double(result.getDouble("VOLUMEN")));
                vCargaBuques.add(new Double(result.getDouble("PORCENTAJE")));
                vCargaBuques.add(result.getString("FECHA_INICIAL"));
                vCargaBuques.add(result.getString("FECHA_FINAL"));
                vCargaBuques.add(new Double(result.getDouble("HORAS_TOTALES")));
                vCargaBuques.add(new Double(result.getDouble("HORAS_DESC_DIAS")));
                //Se necesitan la merma y PCS
                vCargaBuques.add(new Double(result.getDouble("MERMA")));
                vCargaBuques.add(new Double(result.getDouble("PCS")));
                vBuques.add(vCargaBuques);
            }
            vCargaBuques = new Vector(13);

            //////////////////////////////////////////////////////////////
            //Se ponen los encabezados del fichero
            ////////////////////////////////////////////////////////////////////
            //Se construye la fecha con el formato solicitado
            java.sql.Timestamp tsDateActual = new java.sql.Timestamp(
                    System.currentTimeMillis());
            // Header timestamp with ';' between fields; a time of 14:05:09 ends in "14;05;09".
            java.text.SimpleDateFormat formatter = new java.text.SimpleDateFormat(
                    "yyyy;MM;dd;HH;mm;ss");
            //Damos formato a la fecha del sistema
            sDateFormat = formatter.format(tsDateActual);

            // Obtenemos de BD el flag que controla la activación del nuevo sistema de generación de ficheros
            boolean boActivateMCBATR = false;
            // The MC BATR path is used only when the database flag is on and the run is not
            // manual. Manual runs always take the FTP path and the short name format.
            if ( CenShpShared.getActiveFileMCBATR(conn, errorBundle) && !boManual ) {
                boActivateMCBATR = true;
            }

            if ( !boActivateMCBATR ) {

	            //Se construye la fecha con el formato solicitado del nombre del fichero
	            formatter = new java.text.SimpleDateFormat("yyyyMMdd.HHmmss");
            } else {
	            //Se construye la fecha con el formato solicitado del nombre del fichero
	            formatter = new java.text.SimpleDateFormat("yyyyMMdd.HHmmssSS");
            }
            sDateFormatNameFile = formatter.format(tsDateActual);

            //Nuevo formato del día
            java.text.SimpleDateFormat formatterDiaGas = new java.text.SimpleDateFormat(
                    "dd/MM/yyyy");

            //Buscamos de la tabla de constantes la posición
            try
            {
                // Only CODIGO from the first row is kept. With no row, the position field is
                // written empty.
                List results = execQueryPosicion(conn, errorBundle,strCTEPOSICIONPCDB);
                List aux = (Vector)results.get(0);
                resultPosicion = (ResultSet)aux.get(1);
                if (resultPosicion.next())
                {
                    vPosicion = new Vector();
                    vPosicion.add(resultPosicion.getString("CODIGO"));
                }
            }

            finally
            {
                // Closing is skipped when querySystem is null. A failed close sets it to null, so
                // later blocks also skip closing.
                if (querySystem != null)
                {
                    try
                    {
                        querySystem.closeStatements();
                        if(resultPosicion != null)
                        	resultPosicion.close();
                    }
                    catch (SQLException ex)
                    {
                        querySystem = null;
                    }
                }
            }

            //Se buscan los valores de las medidas del producto y se meten en un vector para
            //acceder más facilmente a ellos.
            strfechaIni = dateBegin.toString();
            strfechaFin = dateEnd.toString();

            try{

                List resultMed = execQueryMedida(conn, errorBundle, strCTECODMEDPRIMERDIACAR,strfechaIni,strfechaFin);
                Vector auxMed = (Vector)resultMed.get(0);
                resul = (ResultSet)auxMed.elementAt(1);

                while (resul.next()) {
                    Vector vMed  = new java.util.Vector(2);
                    vMed.add(resul.getString("FECHA"));
                    vMed.add(new Double(resul.getDouble("VALOR")));
                    sfecha = resul.getString("FECHA");
                    // The key is the first 10 characters of FECHA. It must match the yyyy-mm-dd
                    // text that String.valueOf gives for a java.sql.Date at the lookup below. A
                    // later row for the same day overwrites the earlier one, and a null or shorter
                    // FECHA aborts the whole file.
                    sfecha = sfecha.substring(0,10);
                    skeyMed = sfecha;
                    hmValorMed.put(skeyMed,vMed);
                }
            }

            finally
            {
                if (querySystem != null)
                {
                    try
                    {
                        querySystem.closeStatements();
                        if (resul!= null)
                        	resul.close();
                    }
                    catch (SQLException ex)
                    {
                        querySystem = null;
                    }
                }
            }

            // The initial capacity is only the row count, and the buffer grows as needed.
            StringBuffer strbfileCargaBuques = new StringBuffer(vBuques.size());
            strbfileCargaBuques.append(strCTEFILECARGA);
            strbfileCargaBuques.append(";");
            strbfileCargaBuques.append("\n");
            strbfileCargaBuques.append(sDateFormat);
            strbfileCargaBuques.append(";");
            strbfileCargaBuques.append("\n");

            // BUCLE PARA CREAR LOS DIFERENTES DIAS INCLUIDOS EN LA CARGA
            while (dateBeginClon.compareTo(dateEndClon) <= 0)
            {

                ///BUCLE PARA CREAR LOS DIFERENTES COMERCIALIZADORES

                for (int j = 0; j < vBuques.size(); j++)
                {
                    vCargaBuques = (Vector) vBuques.get(j);
                    lIdCliente = ((Long) vCargaBuques.get(0)).longValue();
                    lIdCarga = ((Long) vCargaBuques.get(1)).longValue();
                    strViaje = (String) vCargaBuques.get(2);
                    strEstado = ((Long) vCargaBuques.get(3)).toString();
                    lSecuencia = ((Long) vCargaBuques.get(4)).longValue();
                    dEnergia = ((Double) vCargaBuques.get(5)).doubleValue();
                    dVolumen = ((Double) vCargaBuques.get(6)).doubleValue();
                    dPorcentaje = ((Double) vCargaBuques.get(7)).doubleValue();
                    fechaInicial = (String) vCargaBuques.get(8);
                    fechaFinal = (String) vCargaBuques.get(9);
                    dHorasTotales = ((Double) vCargaBuques.get(10)).doubleValue();
                    dHorasDescDias = ((Double) vCargaBuques.get(11)).doubleValue();
                    dMerma = ((Double) vCargaBuques.get(12)).doubleValue();
                    dPCS = ((Double) vCargaBuques.get(13)).doubleValue();

                    // Se necesitan estas fechas para comprobar si le corresponde generarle la carga
                    try
                    {
                        if (fechaInicial!=null)
                         {
                            // Times arrive with '_' as separator, e.g. "06_30_00" becomes
                            // "06:30:00". Afterwards the text must be exactly "yyyy-mm-dd
                            // hh:mm:ss", because ".000000000" is appended for Timestamp.valueOf
                            // below.
                            fechaInicial = fechaInicial.replace('_',':');
                         }
                         if (fechaFinal != null)
                         {
                            fechaFinal = fechaFinal.replace('_',':');
                         }

                         // A null date, or one shorter than 10 characters, ends in the generic
                         // catch below and aborts the whole file with the same format error.
                         datfechaIni = new java.sql.Date(dat.parse(fechaInicial.substring(0,10)).getTime());
                         datfechaFin = new java.sql.Date(dat.parse(fechaFinal.substring(0,10)).getTime());
                    }
                    catch (ParseException e)
                    {

                        log.error(e.toString());
                        e.printStackTrace();
                        throw new BusinessRuleException(
                           errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")
                           + " diadegas", CenShpShared.ERROR_CODE);

                    }
                    catch (Exception e)
                    {

                        log.trace(e.toString());
                        e.printStackTrace();
                        throw new BusinessRuleException(
                           errorBundle.getString("ErrorFieldLoadFilesMedFormatSB")
                           + " diadegas", CenShpShared.ERROR_CODE);

                    }

                    //Si la carga no está en el rango se sale por el next
                    if ( (dateBeginClon.compareTo(datfechaIni) < 0) || (dateBeginClon.compareTo(datfechaFin) > 0) )
                    {
                        continue;
                    }

                    log.trace("-- COMIENZO GENERAR FICHERO ---");
                    // Si cambiamos de dia insertamos encabezado diadegas sino lo dejamos igual
                    sDateFormatDiaGas = formatterDiaGas.format(dateBeginClon);

                    // A gas-day header is written only for days that produce at least one record.
                    // Every header after the first is preceded by an "&" line.
                    if ((!sDateFormatDiaGas.equals(strDiaGasAnt)) && (!booprimeraVez))
                    {
                        strbfileCargaBuques.append("&");
                        strbfileCargaBuques.append("\n");
                        strbfileCargaBuques.append(sDateFormatDiaGas);
                        strbfileCargaBuques.append(";");
                        strbfileCargaBuques.append("\n");
                    }
                    if (booprimeraVez)
                    {
                        strbfileCargaBuques.append(sDateFormatDiaGas);
                        strbfileCargaBuques.append(";");
                        strbfileCargaBuques.append("\n");
                    }
                    strDiaGasAnt = sDateFormatDiaGas;
                    booprimeraVez = false;

                    //Se graba la posición en el fichero
                    if (!vPosicion.isEmpty())
                    {
                        strbfileCargaBuques.append((String) vPosicion.get(0));
                        strbfileCargaBuques.append(";");
                    }
                    else
                    {
                        strbfileCargaBuques.append("");
                        strbfileCargaBuques.append(";");
                    }

                    if (strEstado == null)
                    {
                         log.trace(
                       errorBundle.getString("ErrorFieldLoadFilesMedFormatSB") +
                       " provisional");
                       throw new BusinessRuleException(
                           errorBundle.getString("ErrorFieldLoadFilesMedFormatSB") +
                           " provisional",
                           CenShpShared.ERROR_CODE);
                    }
                    // A calculated state is written as provisional and an approved one as
                    // definitive. Any other state aborts the whole file.
                    if (strEstado.equals(strCTEESTADOCALCULADA))
                    {
                        strbfileCargaBuques.append(strCTEPROVISIONAL);
                        strbfileCargaBuques.append(";");
                    }
                    else if (strEstado.equals(strCTEESTADOAPROBADA))
                    {
                        strbfileCargaBuques.append(strCTEDEFINITIVA);
                        strbfileCargaBuques.append(";");
                    }
                    else
                    {
                        log.trace(errorBundle.getString("ErrorCreateFileCargaBuquesNoEstado") + "=" + strEstado);
                        throw new BusinessRuleException(
                           errorBundle.getString("ErrorCreateFileCargaBuquesNoEstado") + "=" + strEstado,
                           CenShpShared.ERROR_CODE);
                    }

                    // "###" formats with no grouping and half-even rounding: 12.5 gives "12" and
                    // 13.5 gives "14".
                    strbfileCargaBuques.append(myFormatter2.format(lSecuencia));
                    strbfileCargaBuques.append(";");

                    strSujeto = Long.toString(lIdCliente);
                    // The client id is written as its external code for the client-type constant.
                    strSujeto = CenShpShared.searchCodeExternal(conn, errorBundle,  strSujeto, strCTETIPOCLIENTE);

                    strbfileCargaBuques.append(strSujeto);
                    strbfileCargaBuques.append(";");

                        //Pasamos fechaInicial a TimeStamp y a calendar
                        tFechaInicial = java.sql.Timestamp.valueOf(fechaInicial + ".000000000");
                        cfechaInicial.setTime(new java.util.Date(tFechaInicial.getTime()));
                        //Pasamos fechaFinal a TimeStamp y a calendar
                        tFechaFinal = java.sql.Timestamp.valueOf(fechaFinal + ".000000000");
                        cfechaFinal.setTime(new java.util.Date(tFechaFinal.getTime()));
                        //Recuperamos la fecha del diaGas que estamos generando
                        cDiaGas.setTime(new java.util.Date(dateBeginClon.getTime()));
                        //Recuperamos dia, mes y año de las tres fechas
                        dayDiaGas = cDiaGas.get(Calendar.DAY_OF_MONTH);
                        monthDiaGas = cDiaGas.get(Calendar.MONTH)+1;
                        yearDiaGas = cDiaGas.get(Calendar.YEAR);
                        dayInicial = cfechaInicial.get(Calendar.DAY_OF_MONTH);
                        monthInicial = cfechaInicial.get(Calendar.MONTH)+1;
                        yearInicial = cfechaInicial.get(Calendar.YEAR);
                        dayFinal = cfechaFinal.get(Calendar.DAY_OF_MONTH);
                        monthFinal = cfechaFinal.get(Calendar.MONTH)+1;
                        yearFinal = cfechaFinal.get(Calendar.YEAR);


                        dEnergiaClienteCarg = 0;
                        dVolumenClienteDesc = 0;
                        loEnergiaAcum = 0;

                        /////////////////////////////////////////////////////////////////
                        //Ver cuál es el reparto de energía del vapor para el día
                        /////////////////////////////////////////////////////////////////
                        Vector vVector = new Vector();
                        // A day missing from the measures map counts as measure 0. On first and
                        // intermediate days that selects the hours-based split and a merma of 0.
                        vVector = (Vector)hmValorMed.get(String.valueOf(dateBeginClon).substring(0,10));
                        dValorMedida = 0;
                        if (vVector != null)
                        {
                            dValorMedida = ((Double)vVector.get(1)).doubleValue();
                        }

                        ////////////////////////////////////////////////////////////////
                        ///Si el diGAs a tratar tiene el mismo dia, mes y año
                        ///se trata de que el lo que le corresponde a cada cliente
                        ///Si es un solo dia se le entrega el a cada cliente el prorrateo de
                        ///volumen y entalpía correspondiente a su participación
                        /////////////
                        if ((dayInicial == dayFinal) && (monthInicial == monthFinal) && (yearInicial == yearFinal))
                        {
                          log.trace("CARGA DURACION DE UN DIA");
                          dEnergiaClienteCarg = dEnergia * (dPorcentaje/100);
                          dVolumenClienteDesc = dVolumen * (dPorcentaje/100);
                        }
                        else if ((dayDiaGas == dayFinal) && (monthDiaGas == monthFinal) && (yearDiaGas == yearFinal))
                        {
                           //////////////////////////////////////////////////////////////////
                           //ÚLTIMO DIA DE LA CARGA
                           ////////////////////////////////////////////////////////////////
                           log.trace("<---- ULTIMO DIA DE LA CARGA -->");
                           loEnergiaAcum = 0;
                           loVolumenAcum = 0;
                           //Si ya existe una entrada, es que no es el primer dia de descarga
                           if (hsEnergia.containsKey(String.valueOf(lIdCarga)))
                           {
                                //Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
                                long lovalor = ((Long)hsEnergia.get(String.valueOf(lIdCarga))).longValue();
                                loEnergiaAcum += lovalor;
                           }
                           if (hsVolumen.containsKey(String.valueOf(lIdCarga)))
                           {
                                //Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
                                long lovalor = ((Long)hsVolumen.get(String.valueOf(lIdCarga))).longValue();
                                loVolumenAcum += lovalor;
                           }
                           dEnergiaClienteCarg += dEnergia - (new Double(loEnergiaAcum)).doubleValue();
                           dVolumenClienteDesc += dVolumen - (new Double(loVolumenAcum)).doubleValue();
                        }
                        else
                        {
                           log.trace("<---PRIMER DIA Y DIAS INTERMEDIOS--->");
                           //////////////////////////////////////////////////////////////////
                           //PRIMER DIA DE LA CARGA O DIAS INTERMEDIOS
                           //Si la medida es nula se reparte por las horas del día
                           ///////////////////////////////////////////////////////////////////
                           if (Double.compare(dValorMedida,0) != 0)
                           {
                              dEnergiaClienteCarg = (dValorMedida/dVolumen) *dEnergia * dPorcentaje/100;
                              dVolumenClienteDesc = ((dValorMedida/dVolumen) * dVolumen) * dPorcentaje/100;
                           }
                           else
                           {
                              // With no measure for the day, the share is the fraction of
                              // HORAS_TOTALES left in the day after the load's start time.
                              // Example: a start at 18:00 leaves 6 hours, and with 30 total hours
                              // the factor is 0.2. The start time is used on intermediate days
                              // too. Zero HORAS_TOTALES gives an infinite or NaN factor, not an
                              // exception.
                              dHoras = 86400000.00000;
                              lHours = cfechaInicial.get(Calendar.HOUR_OF_DAY);
                              lMinutes = cfechaInicial.get(Calendar.MINUTE);
                              lSeconds = cfechaInicial.get(Calendar.SECOND);
                              lMiliseconds = cfechaInicial.get(Calendar.MILLISECOND);
                              // The start time in milliseconds since midnight is subtracted from
                              // 86,400,000, the milliseconds in a day. The result is then divided
                              // by 3,600,000 to give hours.
                              dHoras -= (lHours*3600000 + lMinutes*60000 + lSeconds*1000 + lMiliseconds);
                              dHoras /= 3600000;
                              dPorcentajeCarga = dHoras/dHorasTotales;
                              dEnergiaClienteCarg = dEnergia * (dPorcentaje/100) * dPorcentajeCarga;
                              dVolumenClienteDesc = dVolumen * (dPorcentaje/100) * dPorcentajeCarga;
                           }

                           if (hsEnergia.containsKey(String.valueOf(lIdCarga)))
                           {
                                //Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
                                long lovalor = ((Long)hsEnergia.get(String.valueOf(lIdCarga))).longValue();
                                lovalor += Math.round(dEnergiaClienteCarg);
                                hsEnergia.remove(String.valueOf(lIdCarga));
                                hsEnergia.put(String.valueOf(lIdCarga),new Long(lovalor));
                           }
                           else
                           {
                           hsEnergia.put(String.valueOf(lIdCarga),new Long(Math.round(dEnergiaClienteCarg)));
                           }

                           if (hsVolumen.containsKey(String.valueOf(lIdCarga)))
                           {
                                //Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
                                long lovalor = ((Long)hsVolumen.get(String.valueOf(lIdCarga))).longValue();
                                lovalor += Math.round(dVolumenClienteDesc);
                                hsVolumen.remove(String.valueOf(lIdCarga));
                                hsVolumen.put(String.valueOf(lIdCarga),new Long(lovalor));
                           }
                           else
                           {
                           hsVolumen.put(String.valueOf(lIdCarga),new Long(Math.round(dVolumenClienteDesc)));
                           }
                        }

                        strbfileCargaBuques.append(myFormatter2.format(dEnergiaClienteCarg));
                        strbfileCargaBuques.append(";");
                        // Up to three decimals are kept and trailing zeros are dropped. Any '.'
                        // becomes ',', so 1234.5678 gives "1234,568" whatever the default locale's
                        // separator.
                        sVolumen = myFormatter.format(dVolumenClienteDesc);
                        sVolumen = sVolumen.replace('.',',');
                        strbfileCargaBuques.append(sVolumen);
                        strbfileCargaBuques.append(";");

                        strbfileCargaBuques.append("");
                        strbfileCargaBuques.append(";");

                        strbfileCargaBuques.append("");
                        strbfileCargaBuques.append(";");

                        strbfileCargaBuques.append(strCteCARGA);
                        strbfileCargaBuques.append(";");

                        ////////////////////////////////////////////////
                        //Merma
                        ///////////////////////////////////////////////
                        //Prorrateamos la merma por volumen y acumulamos todo en la tabla hstable

                         if ((dayInicial == dayFinal) && (monthInicial == monthFinal) && (yearInicial == yearFinal))
                         {
                           //Una sola carga
                           log.trace("MERMA -- CARGA DURA 1 DÍA");
                           // Single-day merma is scaled by that day's measure, so a day with no
                           // measure row writes a merma of 0.
                           merma = dMerma * dPCS * dValorMedida/dVolumen;
                         }
                         else if ((dayDiaGas == dayFinal) && (monthDiaGas == monthFinal) && (yearDiaGas == yearFinal))
                         {
                           //////////////////////////////////////////////////////////////////
                           //ÚLTIMO DIA DE LA CARGA
                           ////////////////////////////////////////////////////////////////
                           log.trace("MERMA -- ULTIMO DIA DE LA CARGA");
                           dMermaAcum = 0;
                           if (hsMerma.containsKey(String.valueOf(lIdCarga)))
                           {
                              dMermaAcum = ((Long) hsMerma.get(String.valueOf(lIdCarga))).longValue();
                           }
                           // Last-day merma is MERMA × PCS minus the rounded merma already stored
                           // for this load. Example: 2 × 10 = 20 with 12 stored gives 8.
                           merma = dMerma * dPCS - dMermaAcum;
                         }
                         else
                         {
                           //Primer dia o dias intermedios de la carga
                           log.trace("MERMA -- RESTO DIAS DE LA CARGA");
                           merma = dMerma * dPCS * dValorMedida/dVolumen;
                         }


                        // Unlike energy and volume, merma is added to hsMerma on every day,
                        // including single-day loads and the last day.
                        if (hsMerma.containsKey(String.valueOf(lIdCarga)))
						{
							//Pasamos el objeto Long como primitivo ( variable de tipo Long pueden ser nulas
							long lovalor = ((Long)hsMerma.get(String.valueOf(lIdCarga))).longValue();
							lovalor += Math.round(merma);
							hsMerma.remove(String.valueOf(lIdCarga));
							hsMerma.put(String.valueOf(lIdCarga),new Long(lovalor));
						}
						else
						{
							hsMerma.put(String.valueOf(lIdCarga),new Long(Math.round(merma)));
						}


                        strbfileCargaBuques.append(myFormatter2.format(merma));
                        strbfileCargaBuques.append(";");

                        // The line break is appended only when VIAJE is not null. Without it, the
                        // next record continues on the same line.
                        if (strViaje != null)
                        {
                          strbfileCargaBuques.append(strViaje);
                          strbfileCargaBuques.append(";");
                          strbfileCargaBuques.append("\n");
                        }
                }
                //Se incrementa el diaGas
                dateBeginClon = CenShpUtilities.calculaFecha(dateBeginClon, strtipoPeriodo, 1);
            }

            //Si todo ha ido bien generamos el fichero con nombre: <prefijo>_yyyyMMdd.HHmmss
            if ( !boActivateMCBATR ) {
	            strNameFile = strCTEFILECARGA + "_" + sDateFormatNameFile;
            } else {
	            strNameFile = strCTEFILECARGA	+ "_" + sDateFormatNameFile + "_"
	            		+ CenShpShared.getGlobalCteString(conn, "SHP_GC_SUFIJO_FICHEROS", errorBundle);
            }
            String sPathLocal = System.getProperty("java.io.tmpdir");
            File fileSend = new File(sPathLocal, strNameFile);
            FileOutputStream fileOutput = null;
            DataOutputStream dataOutput = null;
            // If a file with this name already exists, nothing is written to it, but it is still
            // sent and deleted below.
            if (fileSend.createNewFile())
            {
                try
                {
                    fileOutput = new FileOutputStream(fileSend);
                    dataOutput = new DataOutputStream(fileOutput);
                    // writeBytes writes only the low-order byte of each char, so characters
                    // outside Latin-1 are altered in the file.
                    dataOutput.writeBytes(strbfileCargaBuques.toString());
                    dataOutput.flush();
                }
             catch (Exception e)
             {
                log.error(e.toString());
                e.printStackTrace();
                throw new BusinessRuleException(
                    errorBundle.getString("ErrorCreateFileCargasBuque"),
                    CenShpShared.ERROR_CODE);
             }

             finally
             {
                 if (dataOutput != null)
                 {
                     try{
                        dataOutput.close();
                     }
                     catch (IOException e)
                     {
                        e.printStackTrace();
                        throw Exception_helper.convertToCenBusinessRuleException(
                                                                                                         e,
                                                                                                         -100,
                                                                                                         e.getMessage(),
                                                                                                         e.getMessage());
                     }
                 }
                 if (fileOutput != null)
                 {
                    try
                    {
                       fileOutput.close();
                    }
                    catch (IOException e)
                    {
                       e.printStackTrace();
                       throw Exception_helper.convertToCenBusinessRuleException(e,
                           -100,
                           e.getMessage(),
                           e.getMessage());
                    }
                 }
             }

        } //if de crear el fichero

        log.trace("FIN CREACION FICHERO DE CARGA DE BUQUES");

        //Variables para el host, ruta, usuario y passwd
        String sHost = "";
        String sRuta = "";
        String sUsuario = "";
        String sPassword = "";
        int intPuerto = 0;

        if ( !boActivateMCBATR ) {

	        //Recuperamos las constantes de conexión del FTP
	        sHost = strCTESENDFILEHOST;
	        //Se convierte el String a int
	        intPuerto = Integer.parseInt(strCTESENDFILEPUERTO, 10);
	        sUsuario = strCTESENDFILEUSUARIO;
	        sPassword = strCTESENDFILEPASSWORD;
	        sRuta = strCTESENDFILERUTA;
	        sendFile(strNameFile, sPathLocal, log, sHost, intPuerto, sUsuario, sPassword, sRuta, errorBundle);
        } else {
	        //Recuperamos las constantes de conexión del SFTP
	        sHost = strCTESENDHOSTMCBATR;
	        //Se convierte el String a int
			intPuerto = Integer.parseInt(strCTESENDPUERTOMCBATR, 10);
			sUsuario = strCTESENDUSUARIOMCBATR;
			sPassword = strCTESENDPASSWORDMCBATR;
			sRuta = strCTESENDRUTAMCBATR;
			sendFileSFTP(strNameFile, sUsuario, sHost, intPuerto, sPassword, sPathLocal, sRuta, log);
        }

        // The temporary file is deleted only after the send returns. Any exception before this
        // point leaves it in java.io.tmpdir.
        fileSend.delete();
    }
    catch (SQLException e)
    {

        log.error(e.toString());
        e.printStackTrace();
        throw new BusinessRuleException(
            errorBundle.getString("ErrorDatabase"), CenShpShared.ERROR_CODE);
    }

    catch (Exception e)
    {

        log.error(e.toString());
        e.printStackTrace();
        throw new BusinessRuleException(
            errorBundle.getString("ErrorCreateFileCargasBuque"),
            CenShpShared.ERROR_CODE);
    }

    log.trace("<-- End createFicheroDesBuques() -->");
  }

}
