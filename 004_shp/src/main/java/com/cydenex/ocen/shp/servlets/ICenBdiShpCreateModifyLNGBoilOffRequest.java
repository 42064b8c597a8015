/*
 * Describes a request that creates or modifies LNG boil-off data: a Long BoilOff_Type value plus a
 * Samples container whose repeatable Sample entries each hold one reading. The root registers its
 * simple value and its child structure through separate calls and keeps one offset for each.
 * Samples registers only its Sample child. Callers reach readings through getSamples, then
 * getSampleCount and getSample(index), and read each value with typed getters that index by offset
 * plus position.
 */
package com.cydenex.ocen.shp.servlets;

public interface ICenBdiShpCreateModifyLNGBoilOffRequest extends isf.servlets.Request, isf.servlets.IValidable
{
        Samples getSamples()
     throws isf.servlets.InvalidRequest;
        java.lang.Long getBoilOffType()
     throws isf.servlets.InvalidRequest;

public static class __CenBdiShpCreateModifyLNGBoilOff__ extends isf.servlets.ExchangeStructure
{
   private int nInitialSimpleDefinition;
    
/**
 * There are two offsets because simple values and child structures are appended through separate
 * calls. getBoilOffType uses the first and getSamples the second.
 */
private int nInitialComplexDefinition;
   protected __CenBdiShpCreateModifyLNGBoilOff__(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

// The description text lists 2 and 3 as meanings for this value. The getter returns the Long as
// read, without checking it against that list.
isf.servlets.ExchangeVariable[] simpleDefinitions={
    new isf.servlets.ExchangeVariable_Long("BoilOff_Type","Panel de Boill-Off, 2 - Composicion manual, 3 - lectura PI")
    };

        nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
        
isf.servlets.ExchangeStructure[] complexDefinitions={
    new Samples()
    }
    ;

        nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
    }

    public __CenBdiShpCreateModifyLNGBoilOff__()
    {
        this("CenBdiShpCreateModify_LNG_BoilOff",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public Samples getSamples()
     throws isf.servlets.InvalidRequest
    {
        // Samples is built with repeatable false, so only instance 0 is read. The individual
        // readings live one level down.
        return (Samples)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(0);
    }
    public java.lang.Long getBoilOffType()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
    }
}

/**
 * Container with no values of its own. Its only child is the repeatable Sample structure.
 */
public static class Samples extends isf.servlets.ExchangeStructure
{
   private int nInitialComplexDefinition;
    
   protected Samples(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

isf.servlets.ExchangeStructure[] complexDefinitions={
    new Sample()
    };

        nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
    }

    public Samples()
    {
        this("Samples",false,false);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public int getSampleCount()
     throws isf.servlets.InvalidRequest
    {
        // Returns how many Sample instances were read. Valid indexes for getSample run from 0 to
        // this count minus one.
        return readFinalStructureForRead(nInitialComplexDefinition+0).readInstanceCount();
    }
    public Sample getSample(int index)
     throws isf.servlets.InvalidRequest
    {
        return (Sample)readFinalStructureForRead(nInitialComplexDefinition+0).readInstance(index);
    }

/**
 * Sample is nested inside Samples, so outside code names it Samples.Sample. It is built with both
 * flags true, so it can occur several times.
 */
public static class Sample extends isf.servlets.ExchangeStructure
{
   private int nInitialSimpleDefinition;
    
   protected Sample(java.lang.String strName,boolean bRepeatable,boolean bMandatory)
   {
        super(strName,bMandatory,bRepeatable);

// Nine values in fixed order, where getter k reads nInitialSimpleDefinition+k. For example, value
// is entry 7 and comes back as a Double, and sample_time is entry 3 and comes back as a
// java.util.Date.
isf.servlets.ExchangeVariable[] simpleDefinitions={
    new isf.servlets.ExchangeVariable_Long("id_pi","Identificador de la muestra")
    ,
    new isf.servlets.ExchangeVariable_String("load_code","Codigo de la carga")
    ,
    new isf.servlets.ExchangeVariable_String("f_lng_boil","Flag indicativo de muestra de LNG o Boill-Off")
    ,
    new isf.servlets.ExchangeVariable_DateTime("sample_time","Momento de lectura de la muestra")
    ,
    new isf.servlets.ExchangeVariable_String("cod_comp","Codigo del componente")
    ,
    new isf.servlets.ExchangeVariable_String("des_comp","Descripcion del Componente")
    ,
    new isf.servlets.ExchangeVariable_String("f_average","Flag Indicativo de si es una muestra o el valor medio para el componente, 0")
    ,
    new isf.servlets.ExchangeVariable_Double("value","valor de la medicion")
    ,
    new isf.servlets.ExchangeVariable_Long("optimist_lock","Optimist Lock")
    };

        nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
    }

    public Sample()
    {
        this("Sample",true,true);
        writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
    }

    public java.lang.Long getIdPi()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+0],false);
    }
    public java.lang.String getLoadCode()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+1],false);
    }
    public java.lang.String getFLngBoil()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+2],false);
    }
    public java.util.Date getSampleTime()
     throws isf.servlets.InvalidRequest
    {
        // The cast to java.util.Date follows from the ExchangeVariable_DateTime at slot 3.
        // Changing that variable type requires changing this cast.
        return (java.util.Date)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+3],false);
    }
    public java.lang.String getCodComp()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+4],false);
    }
    public java.lang.String getDesComp()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+5],false);
    }
    public java.lang.String getFAverage()
     throws isf.servlets.InvalidRequest
    {
        // f_average is returned as the raw String, not as a boolean.
        return (java.lang.String)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+6],false);
    }
    public java.lang.Double getValue()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Double)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+7],false);
    }
    public java.lang.Long getOptimistLock()
     throws isf.servlets.InvalidRequest
    {
        return (java.lang.Long)readFieldValue(simpleDefinitions[nInitialSimpleDefinition+8],false);
    }
}

}
}
