/*
 * Declares a request that carries one Data structure, plus the classes that read it. The outer
 * structure registers a single Data as its only complex definition, and getData reads instance 0
 * of it. Data registers eight simple fields in a fixed order, and each getter reads the definition
 * at the base offset plus that field's position. The String getters return the value as read,
 * while the Long getters unbox it into a primitive long.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePeTrInsulationGenInRequest extends Request,
	IValidable

{
	public Data getData()
			throws InvalidRequest;



	static class __CenOpePeTrInsulationGenIn__ extends ExchangeStructure
	{

        private int nInitialComplexDefinition;


		protected __CenOpePeTrInsulationGenIn__(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexDefinitions=new ExchangeStructure[]{
                new Data()};
    
            nInitialComplexDefinition=appendComplexDefinitions(complexDefinitions);
        }
    
        public __CenOpePeTrInsulationGenIn__()
        {
            this("CenOpePeTrInsulationGenIn", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }


		public com.cydenex.ocen.operacion.servlets.ICenOpePeTrInsulationGenInRequest.Data getData()
					throws InvalidRequest
		{
			// Reads only instance 0, because Data is registered once as the single complex
			// definition at base plus 0.
			return (Data)this.readFinalStructureForRead(this.nInitialComplexDefinition+0).readInstance(0);
		}

	}


	static class Data extends ExchangeStructure
	{

        /**
         * Base offset of the eight Data fields. Positions 0 to 7 follow the array order below, so
         * inserting a field there shifts the index every later getter must use.
         */
        private int nInitialSimpleDefinition;


		protected Data(String strName, boolean bRepeatable, boolean bMandatory)
		{
            super(strName, bMandatory, bRepeatable);

            // The getters depend on this order: mode 0, id_aisla_gen 1, id_action 2, optimist_lock
            // 3, element 4, connection_position 5, disconnection_position 6, work 7.
            ExchangeVariable[] simpleDefinitions=new ExchangeVariable[]{
				new ExchangeVariable_String("mode", "", true),
				new ExchangeVariable_Long("id_aisla_gen", "Id del aislamiento generico"),
				new ExchangeVariable_Long("id_action", "Id_accion al que va asociado",true),
				new ExchangeVariable_Long("optimist_lock", "Optimist_lock"),
                new ExchangeVariable_Long("element","",true),
				new ExchangeVariable_String("connection_position",""),
				new ExchangeVariable_String("disconnection_position",""),
				new ExchangeVariable_String("work","Trabajo")};
    
            nInitialSimpleDefinition=appendSimpleDefinitions(simpleDefinitions);
        }
    
        public Data()
        {
            this("Data", false, false);
    
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }


		public String getMode()
				throws InvalidRequest
		{
			return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+0], false);
		}

		public long getIdAislaGen()
				throws InvalidRequest
		{
			// The value is cast to Long and then unboxed. If readFieldValue yields null here,
			// longValue() throws NullPointerException rather than InvalidRequest. The same holds
			// for getIdAction, getOptimistLock and getElement.
			return ((Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+1], true)).longValue();
		}

		public long getIdAction()
				throws InvalidRequest
		{
			return ((Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+2], true)).longValue();
		}

		public long getOptimistLock()
				throws InvalidRequest
		{
			return ((Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+3], true)).longValue();
		}

		public long getElement()
				throws InvalidRequest
		{
			return ((Long)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+4], true)).longValue();
		}

		public String getConnectionPosition()
				throws InvalidRequest
		{
			return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+5], false);
		}

		public String getDisconnectionPosition()
				throws InvalidRequest
		{
			return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+6], false);
		}

		public String getWork()
				throws InvalidRequest
		{
			return (String)readFieldValue(this.simpleDefinitions[this.nInitialSimpleDefinition+7], false);
		}

	}

}
