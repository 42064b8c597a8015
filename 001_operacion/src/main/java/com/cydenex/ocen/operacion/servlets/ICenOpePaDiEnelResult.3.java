package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * Result contract built from two repeatable-free containers: UnavailabilityList holds "list" rows
 * and UnavailabilitySummary holds "energy" rows. Member classes of an interface are implicitly
 * public and static.
 */
public interface ICenOpePaDiEnelResult extends Result, IValidable
{ 
  public class UnavailabilityList extends ExchangeStructure3
  {
    private int  nInitialComplexDefinition; 

    /**
     * This constructor does not install an arranger; only the public no-argument constructor does,
     * so any other caller must call writeArranger itself.
     */
    protected UnavailabilityList( String strName, boolean bRepeatable, boolean bMandatory )
    {
      super( strName, bRepeatable, bMandatory );

      // The single child definition is a List. It sits at offset 0 from nInitialComplexDefinition,
      // which addList and removeList rely on.
      ExchangeStructure[] vIndices = {new List()}; 
      nInitialComplexDefinition = appendComplexDefinitions(vIndices); 
    }
    
    public UnavailabilityList()
    {
      // The container itself is neither repeatable nor mandatory.
      this ("UnavailabilityList", false, false );
      // The arranger is installed after the definitions exist, since it is given this fully built
      // structure.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Appends one row to the child structure and then refreshes the complex definition so the
     * change is registered. Any InvalidResult from either step propagates to the caller.
     */
    public void addList(List myList) throws InvalidResult
    {
      ExchangeStructure subList = readFinalStructureForWrite(nInitialComplexDefinition + 0);
      subList.addInstance(myList);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
    /**
     * nIndex addresses an instance already added. The complex definition is refreshed after
     * removal just as it is after addition.
     */
    public void removeList(int nIndex) throws InvalidResult
    {
      ExchangeStructure subList = readFinalStructureForWrite(nInitialComplexDefinition + 0);
      subList.removeInstance(nIndex);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    } 

    /**
     * One unavailability row: four hierarchy levels, each with an id and a name, followed by code,
     * function, classification, description, a start and end time, and state.
     */
    public static class List extends ExchangeStructure3
    {
      private int  nInitialSimpleDefinition; 

      protected List( String strName, boolean bRepeatable, boolean bMandatory )
      {
        super( strName, bRepeatable, bMandatory );

        // The array order fixes every setter's offset: position 0 is id_secuencial_uni_neg and
        // position 14 is state. Inserting, removing or reordering an entry shifts the fields that
        // every setter below writes to.
        ExchangeVariable[] vIndices = {
          new ExchangeVariable_Long("id_secuencial_uni_neg",   "First Level Node. Usually a unit", true), 
          new ExchangeVariable_String("des_uni_neg",   "First Level Node's name. Usually a unit", true), 
          new ExchangeVariable_Long("id_secuencial_impianto",     "Second Level Node. Usually a Power Station", true), 
          new ExchangeVariable_String("des_impianto",     "Second Level Node's name. Usually a Power Station", true), 
          new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true), 
          new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true), 
          new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true), 
          new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true), 
          new ExchangeVariable_String("code",                "", true), 
          new ExchangeVariable_String("function",            "", true), 
          new ExchangeVariable_String("classification",      "", true), 
          new ExchangeVariable_String("description",         "", true), 
          new ExchangeVariable_DateTime("date_hor_ini",         "", true), 
          new ExchangeVariable_DateTime("date_hor_fin",         "", true), 
          new ExchangeVariable_String("state",      "", true)          			
        }; 

        // The returned value is kept as the base index for this class's fields, and each setter
        // adds its fixed position to it.
        nInitialSimpleDefinition = appendSimpleDefinitions(vIndices);
      } 

      public List()
      {
        // Rows are repeatable and not mandatory, so the container may hold zero or more of them.
        this ("list", true,false);
        writeArranger(new StructureArrangerNudeImpl2(this));
      }


      public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult
      {
        // Every setter writes the value and then updates the same definition. Both calls must use
        // the same offset, or the structure would record a change on a different field.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);				
      } 

      public void setDesUniNeg(String myDesUniNeg) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);				
      } 

      public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);				
      } 

      public void setDesImpianto(String myDesImpianto) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);				
      } 

      public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);				
      } 

      public void setDesModulo(String myDesModulo) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);				
      }
      public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);				
      } 

      public void setDesElemento(String myDesElemento) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);				
      } 

      public void setCode(String myCode) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 8], myCode);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);				
      } 

      public void setFunction(String myFunction) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 9], myFunction);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);				
      } 

      public void setClassification(String myClassification) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 10], myClassification);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);				
      } 

      public void setDescription(String myDescription) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 11], myDescription);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);				
      }
      
      /**
       * Stores date_hor_ini at offset 12.
       */
      public void setDateHorIni(Date myDateHorIni) throws InvalidResult
      {    
    	// The start time is converted with the current session user's id before it is stored, so
    	// the stored value differs from the argument. The call must run while
    	// __CenOpePaDiEnel__.SESSION has a user; a null user would throw NullPointerException
    	// here.
    	myDateHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorIni, __CenOpePaDiEnel__.SESSION.getUser().getId());
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 12], myDateHorIni);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);				
      } 
      
      /**
       * Stores date_hor_fin at offset 13.
       */
      public void setDateHorFin(Date myDateHorFin) throws InvalidResult
      {    
    	// Same per-user conversion as setDateHorIni. Both ends of the interval must go through it
    	// so they stay comparable.
    	myDateHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorFin, __CenOpePaDiEnel__.SESSION.getUser().getId());
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 13], myDateHorFin);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);				
      }
      
      public void setState(String myState) throws InvalidResult
      {
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 14], myState);
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);				
      }          
     }
  } 
  
  public class UnavailabilitySummary extends ExchangeStructure3
  {
    private int  nInitialComplexDefinition; 

    protected UnavailabilitySummary( String strName, boolean bRepeatable, boolean bMandatory )
    {
      super( strName, bRepeatable, bMandatory );

      // The single child definition is Energy, at offset 0. addEnergy and removeEnergy rely on
      // that position.
      ExchangeStructure[] vIndices = {new Energy()}; 
      nInitialComplexDefinition = appendComplexDefinitions(vIndices); 
    }
    
    public UnavailabilitySummary()
    {
      this ("UnavailabilitySummary", false, false );
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Appends one Energy row and refreshes the child definition afterwards.
     */
    public void addEnergy(Energy myEnergy) throws InvalidResult
    {
      ExchangeStructure subEnergy = readFinalStructureForWrite(nInitialComplexDefinition + 0);
      subEnergy.addInstance(myEnergy);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
    /**
     * Removes the Energy row at nIndex and refreshes the definition afterwards.
     */
    public void removeEnergy(int nIndex) throws InvalidResult
    {
      ExchangeStructure subEnergy = readFinalStructureForWrite(nInitialComplexDefinition + 0);
      subEnergy.removeInstance(nIndex);
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    } 

    /**
     * One energy summary row. It has the same four-level node hierarchy as List, followed by nine
     * amounts split by cause.
     */
    public static class Energy extends ExchangeStructure3
    {
      private int  nInitialSimpleDefinition; 

      protected Energy( String strName, boolean bRepeatable, boolean bMandatory )
      {
          super( strName, bRepeatable, bMandatory );

          // Order fixes the setter offsets 0 to 16. The first eight entries match List's so both
          // row types share the node hierarchy layout. Moving any entry silently redirects the
          // setters.
          ExchangeVariable[] vIndices = {new ExchangeVariable_Long("id_secuencial_uni_neg",   "First Level Node. Usually a unit", true), 
        		  new ExchangeVariable_String("des_uni_neg",   "First Level Node's name. Usually a unit", true), 
        		  new ExchangeVariable_Long("id_secuencial_impianto",     "Second Level Node. Usually a Power Station", true), 
        		  new ExchangeVariable_String("des_impianto",     "Second Level Node's name. Usually a Power Station", true), 
        		  new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true), 
        		  new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true), 
        		  new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true), 
        		  new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true), 
        		  new ExchangeVariable_Double("programmed_maintenance",              "", true), 
        		  new ExchangeVariable_Double("prolongation_programmed_maintenance", "", true), 
        		  new ExchangeVariable_Double("occasional_maintenance",              "", true), 
        		  new ExchangeVariable_Double("lack_steam",                          "", true), 
        		  new ExchangeVariable_Double("external_cause",                     "", true), 
        		  new ExchangeVariable_Double("no_occasional_maintenance",     "", true), 
        		  new ExchangeVariable_Double("damage",        "", true), 
        		  new ExchangeVariable_Double("no_lack_steam",   "", true), 
        		  new ExchangeVariable_Double("no_external_cause", "", true)        			
          }; 

          // The base index for the seventeen Energy fields. Setters add 0 to 16 to it.
          nInitialSimpleDefinition = appendSimpleDefinitions(vIndices);
      } 

      public Energy()
      {
          // Energy rows are repeatable and optional, like List rows.
          this ("energy", true,false);
          writeArranger(new StructureArrangerNudeImpl2(this));
      }

      public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);				
      } 

      public void setDesUniNeg(String myDesUniNeg) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);				
      } 

      public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);				
      } 

      public void setDesImpianto(String myDesImpianto) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);				
      } 

      public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);				
      } 

      public void setDesModulo(String myDesModulo) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);				
      }
      public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);				
      } 

      public void setDesElemento(String myDesElemento) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);				
      } 

      /**
       * The maintenance and cause amounts are stored boxed as Double. The id setters box their
       * values as Long to match the declared variable types.
       */
      public void setProgrammedMaintenance(double myProgrammedMaintenance) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 8], new Double(myProgrammedMaintenance));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);				
      } 

      public void setProlongationProgrammedMaintenance(double myProlongationProgrammedMaintenance) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 9], new Double(myProlongationProgrammedMaintenance));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);				
      } 

      public void setOccasionalMaintenance(double myOccasionalMaintenance) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 10], new Double(myOccasionalMaintenance));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);				
      } 

      public void setLackSteam(double myLackSteam) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 11], new Double(myLackSteam));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);				
      } 

      public void setExternalCause(double myExternalCause) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 12], new Double(myExternalCause));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);				
      } 

      public void setNoOccasionalMaintenance(double myNoOccasionalMaintenance) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 13], new Double(myNoOccasionalMaintenance));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);				
      } 

      public void setDamage(double myDamage) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 14], new Double(myDamage));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);				
      } 

      public void setNoLackSteam(double myNoLackSteam) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 15], new Double(myNoLackSteam));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);				
      } 

      public void setNoExternalCause(double myNoExternalCause) throws InvalidResult
      {
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 16], new Double(myNoExternalCause));
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);				
      } 
      
    }
  } 
}
