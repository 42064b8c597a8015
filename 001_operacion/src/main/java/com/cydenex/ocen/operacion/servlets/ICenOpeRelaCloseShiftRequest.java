/*
 * Describes the request tree for closing shifts and gives typed read access to each level: a
 * top-level CenOpeRelaCloseShift holds one closeShiftListTurnos, which holds repeatable shiftList
 * entries, each holding repeatable shiftReg records with seven scalar fields. Callers walk it
 * top-down: getCloseShiftListTurnos, then getShiftListCount and getShiftList(i), then
 * getShiftRegCount and getShiftReg(j), then the field getters. Every level records where its own
 * definitions start when it appends them, and its getters index from that base. Each existsX
 * method turns an InvalidRequest from the matching getter into false.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;

/**
 * The top-level __CenOpeRelaCloseShift__ class declares both methods with these same signatures.
 */
public interface ICenOpeRelaCloseShiftRequest extends Request,IValidable
{
	public CloseShiftListTurnos getCloseShiftListTurnos() throws InvalidRequest;
	public boolean existsCloseShiftListTurnos();
		
	static class __CenOpeRelaCloseShift__ extends ExchangeStructure3
	{
		/**
		 * Base index returned when this structure's complex definitions were appended; getters add
		 * the entry's position in the appended array, so the single closeShiftListTurnos entry is
		 * at base + 0.
		 */
		private int nInitialComplexDefinition;

		protected __CenOpeRelaCloseShift__(String strName,boolean bRepeatable,boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
		
		// The order of this array fixes the offsets the getters use, so inserting an entry before
		// CloseShiftListTurnos would shift the + 0 lookups onto the wrong definition.
		ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
		complexDefinitions[0] = new CloseShiftListTurnos();
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			
		}
		
		public __CenOpeRelaCloseShift__()
		{
			this("CenOpeRelaCloseShift",false,false);
			// Only the public constructor attaches the arranger, after the protected constructor
			// has appended the definitions; a subclass that calls the protected constructor gets
			// no arranger from here.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}		
		/**
		 * SESSION is per instance, so each instance of this class keeps its own Session.
		 */
		Session SESSION = new Session()
		{
			protected Session initialValue()
			{
				return new Session();
			}
		};
		/**
		 * This replaces the session of this instance only.
		 */
		void writeSession(Session session)
		{
			// Overwrites the field directly, so the anonymous Session created at construction is
			// dropped for this instance.
			SESSION = session;
		}
		Session readSession()
		{
			return SESSION;
		}
		public CloseShiftListTurnos getCloseShiftListTurnos() throws InvalidRequest
		  {
		    // Reads only repetition 0 of closeShiftListTurnos, and the cast assumes the stored
		    // instance is the CloseShiftListTurnos appended in the constructor.
		    return  (CloseShiftListTurnos)readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
		  }
		
		public boolean existsCloseShiftListTurnos()
		  {
		    // Reports false both when the read throws InvalidRequest and when it returns null, so
		    // callers cannot tell those two cases apart.
		    try
		    {
		      return getCloseShiftListTurnos() != null;
		    }
		    catch (InvalidRequest ex) {}
		    return false;
		  }			
	}
	
	static class CloseShiftListTurnos extends ExchangeStructure3
	{
	  private int nInitialComplexDefinition;
	  protected CloseShiftListTurnos(String strName, boolean bRepeatable, boolean bMandatory)
	  {
	    super(strName, bRepeatable, bMandatory);
	    
	    ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
	    complexDefinitions[0] = new ShiftList();
	    this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	  }
	  
	  public CloseShiftListTurnos()
	  {
	    this("closeShiftListTurnos", false, false);
	    writeArranger(new StructureArrangerNudeImpl2(this));
	  }
	  
	  public int getShiftListCount()
	    throws InvalidRequest
	  {
	    // Counts the shiftList repetitions present; valid indexes for getShiftList run from 0 to
	    // this count minus 1.
	    return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
	  }
	  
	  public ShiftList getShiftList(int nIndex)
	    throws InvalidRequest
	  {
	    // nIndex selects one shiftList repetition and is passed to readInstance unchecked, so its
	    // range is enforced only by readInstance.
	    return (ShiftList)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
	  }
	  
	  public boolean existsShiftList()
	  {
	    try
	    {
	      // True only when at least one repetition exists; a count of 0 or an InvalidRequest both
	      // give false.
	      return getShiftListCount() > 0;
	    }
	    catch (InvalidRequest ex) {}
	    return false;
	  }
	  	

	  public static class ShiftList extends ExchangeStructure3
	  {
	    private int nInitialComplexDefinition;
	    
	    protected ShiftList(String strName, boolean bRepeatable, boolean bMandatory)
	    {
	      super(strName, bRepeatable, bMandatory);
	      ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
	      complexDefinitions[0] = new ShiftReg();
	      this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
	    }
	    
	    public ShiftList()
	    {
	      // Passes true as bRepeatable, which is why this level is read through a count and an
	      // index and not through a single instance.
	      this("shiftList", true, false);
	      writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	    
	    public int getShiftRegCount()
	      throws InvalidRequest
	    {
	      // Counts the shiftReg records inside this one shiftList repetition, not across all
	      // lists.
	      return readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstanceCount();
	    }
	    
	    public ShiftReg getShiftReg(int nIndex)
	      throws InvalidRequest
	    {
	      return (ShiftReg)readFinalStructureForRead(this.nInitialComplexDefinition + 0).readInstance(nIndex);
	    }
	    
	    public boolean existsShiftReg()
	    {
	      try
	      {
	        return getShiftRegCount() > 0;
	      }
	      catch (InvalidRequest ex) {}
	      return false;
	    }
	    
	
		public static class ShiftReg extends ExchangeStructure3 
	    {
	       private int nInitialField;

	       protected ShiftReg(String strName,boolean bRepeatable,boolean bMandatory)
	       {
	          super(strName,bRepeatable,bMandatory);


	           // The getters read these by position: cod_instalacion is offset 0 and turnOut is
	           // offset 6, so the array order must match the offsets used below.
	           ExchangeVariable[] fields = new ExchangeVariable[7];
	           // Only cod_instalacion, id_rela_config_turnos and ind_total use the three-argument
	           // constructor with true; the other four use the two-argument form.
	           fields[0] = new ExchangeVariable_String("cod_instalacion","",true);
	           fields[1] = new ExchangeVariable_String("cod_usu_resp_salida","");
	           fields[2] = new ExchangeVariable_Long("id_rela_config_turnos","",true);
	           fields[3] = new ExchangeVariable_Long("id_rela_usuario_turno","");
	           fields[4] = new ExchangeVariable_Long("ind_total","",true);
	           fields[5] = new ExchangeVariable_Long("optimist_lock","");
	           fields[6] = new ExchangeVariable_Long("turnOut","");
	           // The field base index returned here is added to each getter's offset to reach its
	           // variable in the fields array.
	           nInitialField = appendFields(fields);

	      }

	      public ShiftReg()
		{
			this("shiftReg",true,false);
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
	       public String getCodInstalacion() throws InvalidRequest
	       {
	          // The String getters pass false to readFieldValue, whereas every long getter below
	          // passes true.
	          return (String)readFieldValue(fields[nInitialField + 0],false);
	       }
	       public boolean existsCodInstalacion()
	       {
			try
			{
				return getCodInstalacion()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
	       }
								  
	       public String getCodUsuRespSalida() throws InvalidRequest
	       {
	          return (String)readFieldValue(fields[nInitialField + 1],false);
	       }
	       public boolean existsCodUsuRespSalida()
	       {
			try
			{
				return getCodUsuRespSalida()!=null;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
	       }
								  
	       public long getIdRelaConfigTurnos() throws InvalidRequest
	       {
	          // The Long result is unboxed with longValue, so the method returns a primitive and
	          // cannot signal absence with null.
	          return ((Long)readFieldValue(fields[nInitialField + 2],true)).longValue();
	       }
	       public boolean existsIdRelaConfigTurnos()
	       {
			try
			{
				// The value is discarded; existence here means only that the read completed
				// without InvalidRequest, and no other exception is caught.
				getIdRelaConfigTurnos();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
	       }
								  
	       public long getIdRelaUsuarioTurno() throws InvalidRequest
	       {
	          return ((Long)readFieldValue(fields[nInitialField + 3],true)).longValue();
	       }
	       public boolean existsIdRelaUsuarioTurno()
	       {
			try
			{
				getIdRelaUsuarioTurno();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
	       }
								  
	       public long getIndTotal() throws InvalidRequest
	       {
	          return ((Long)readFieldValue(fields[nInitialField + 4],true)).longValue();
	       }
	       public boolean existsIndTotal()
	       {
			try
			{
				getIndTotal();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
	       }
								  
	       public long getOptimistLock() throws InvalidRequest
	       {
	          return ((Long)readFieldValue(fields[nInitialField + 5],true)).longValue();
	       }
	       public boolean existsOptimistLock()
	       {
			try
			{
				getOptimistLock();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
	       }
								  
	       public long getTurnOut() throws InvalidRequest
	       {
	          // Offset 6 is the last of the seven fields appended in the constructor.
	          return ((Long)readFieldValue(fields[nInitialField + 6],true)).longValue();
	       }
	       public boolean existsTurnOut()
	       {
			try
			{
				getTurnOut();
				return true;
			}
			catch(InvalidRequest ex)
			{
				return false;
			}
	       }
														
	    }
	  			
	  }
	  	
	}
	

	
}
