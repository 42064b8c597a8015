/*
 * Defines the write side of the reply: a root structure holding one Solicitud with three fields,
 * id_solicitud, num_solicitud and cod_estado. A caller fills a Solicitud through its setters and
 * places it on the root with setSolicitud. Each write targets the constructor's base index plus a
 * fixed offset and is followed by the matching update call for that definition.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeGetSolicitudesServiceResult extends isf.servlets.Result, isf.servlets.IValidable
{
	public void setSolicitud(Solicitud mySolicitud) throws isf.servlets.InvalidResult;
	public static class __CenOpeGetSolicitudesService__ extends isf.servlets.ExchangeStructure3 
	{
		private int nInitialComplexDefinition;
		/**
		 * One per instance. writeSession replaces it for that instance only.
		 */
		isf.servlets.Session SESSION = new isf.servlets.Session() { protected isf.servlets.Session initialValue() { return new isf.servlets.Session(); } };
		protected __CenOpeGetSolicitudesService__(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			// Only one complex definition is registered, so setSolicitud uses offset 0.
			isf.servlets.ExchangeStructure[] complexDefinitions = new isf.servlets.ExchangeStructure[]{new Solicitud()};
			this.nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		public __CenOpeGetSolicitudesService__()
		{
			this("CenOpeGetSolicitudesService",false,false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		void writeSession(isf.servlets.Session session)
		{
			SESSION = session;
		}
		isf.servlets.Session readSession()
		{
			return SESSION;
		}
		public void setSolicitud(Solicitud mySolicitud) throws isf.servlets.InvalidResult
		{
			// writeOnlyInstance fits the single slot. The Solicitud no-argument constructor passes
			// bRepeatable false, unlike the ot entries of the other reply, which pass true.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(mySolicitud);
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
	}
	public static class Solicitud extends isf.servlets.ExchangeStructure3 
	{
		private int nInitialSimpleDefinition;
		protected Solicitud(String strName, boolean bRepeatable, boolean bMandatory)
		{
			super(strName,bRepeatable,bMandatory);
			// Order fixes the setter offsets: id_solicitud is 0, num_solicitud is 1 and cod_estado
			// is 2.
			isf.servlets.ExchangeVariable[] simpleDefinitions = new isf.servlets.ExchangeVariable[]{new isf.servlets.ExchangeVariable_Long("id_solicitud","",true),new isf.servlets.ExchangeVariable_Long("num_solicitud","",true),new isf.servlets.ExchangeVariable_String("cod_estado","")};
			this.nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
		}
		public Solicitud()
		{
			this("solicitud",false,false);
			this.writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}
		public void setIdSolicitud(long myIdSolicitud) throws isf.servlets.InvalidResult
		{
			// Both identifiers are boxed with new Long before writing. The update call follows for
			// the same definition.
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0],new Long(myIdSolicitud));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
		}
		public void setNumSolicitud(long myNumSolicitud) throws isf.servlets.InvalidResult
		{
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1],new Long(myNumSolicitud));
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
		}
		public void setCodEstado(String myCodEstado) throws isf.servlets.InvalidResult
		{
			// cod_estado is a string here and is written as given, while both identifiers are
			// boxed longs.
			this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2],myCodEstado);
			this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
		}
	}
}
