/*
 * Turns calls to one SOAP web service into blocking Java calls, each returning the service's reply
 * as text. Every wrapper follows the same path. It builds a SoapObject named after the caller's
 * methName and attaches each argument as a String-typed PropertyInfo. It then wraps that in a SOAP
 * 1.1 envelope in .NET mode, posts it with HttpTransportSE, and stores the primitive reply in the
 * static responseJSON before returning it. The operation that runs is chosen only by the methName
 * argument, never by the Java method's own name, so wrappers with the same parameters can reach
 * different operations. main runs every wrapper once in turn and tries to parse each reply as a
 * JSON object.
 */
package info.norvolor.orbitschool.webservice;

import org.json.JSONException;
import org.json.JSONObject;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Keeps no per-call state apart from the endpoint constants: each wrapper builds its own request,
 * envelope and transport. Instances are therefore cheap and interchangeable, while the reply slot
 * is static and so shared by every instance and every wrapper.
 */
public class ServiceSetAdmin {

	// A failed call leaves "" here, so its caller never reads an earlier call's reply as its own.
	private static String responseJSON;
	/**
	 * XML namespace of every request element, since each wrapper creates its request with
	 * SoapObject(NAMESPACE, methName). It has to match the namespace the service declares for its
	 * operations, or the service will not recognise the operation element.
	 */
	final String NAMESPACE = "http://tempuri.org/";
	/**
	 * Endpoint that every HttpTransportSE in this class posts to; all operations share it, so
	 * changing it moves every call at once.
	 */
	final String URL = "https://service.example/orbitadmin.asmx";
	/**
	 * Prefix of the SOAPAction header: each call sends SOAP_ACTION + methName. For methName
	 * "GetStd" the header is this prefix directly followed by GetStd, with no separator added, so
	 * the prefix must keep its trailing slash.
	 */
	final String SOAP_ACTION = "http://tempuri.org/";

	/**
	 * Calls every wrapper once, in order, each on a fresh instance, and after each call tries to
	 * build a JSONObject from the static responseJSON. The parsed object is thrown away, so the
	 * only visible results are the replies printed by the wrappers and a stack trace whenever a
	 * reply is not a JSON object. Each call blocks until its HTTP exchange ends before the next
	 * one starts.
	 */
	public static void main(String[] args) {
		// The returned string is ignored here; the parse below reads the same text back from the
		// shared field, which this call has just overwritten with either the reply or the empty
		// string.
		new ServiceSetAdmin().JSONGENERATEOTPBYROLE("Mobile", "orgname",
				"uid", "Role", "GenerateOTPByRole");
		// new JSONObject throws JSONException for any text that is not a JSON object. That
		// includes the empty string left by a failed call and a reply that is a JSON array. In
		// every case the trace is printed and the run goes on to the next operation.
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//GetMedium
		new ServiceSetAdmin().JSONGETMEDIUM("UID",
				"GetMedium");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//GetStd
		new ServiceSetAdmin().JSONGETSTD("UID",
				"B_Code","GetStd");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//GetDiv
		new ServiceSetAdmin().JSONGETDIV("UID",
				"B_Code","GetDiv");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//GetBatch
		new ServiceSetAdmin().JSONGETBATCH("UID",
				"B_Code","GetBatch");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//GETSUBJECT
		new ServiceSetAdmin().JSONGETSUBJECTS("UID",
				"B_Code","GetSubjects");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//GETUSERDATA
		new ServiceSetAdmin().JSONGETUSERDATA("UID",
				"Username","Role","GetUserData");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//INSERTTOD
		new ServiceSetAdmin().JSONINSERTTOD("UID",
				"B_Code","B_Name","Type","Medium","Org_name","Thought","UploadedBy","InsertTOD");
		// Same parse check after the InsertTOD call; insert operations are checked the same way as
		// reads, so their reply text is also expected to be a JSON object.
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//INSERTNOTICE
		new ServiceSetAdmin().JSONINSERTNOTICE("B_Code",
				"Std_ID","Std","Batch_ID","Batch","Circular_For","Title","Description","UploadedBy","Uploaded_By_Id","Role","InsertNotice");
		// The notice call sends the same eleven fields as the circular call below it; only the
		// methName strings differ, InsertNotice here and InsertCircularNew there.
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//InsertCircularNew
		new ServiceSetAdmin().JSONINSERTCIRCULARNEW("B_Code",
				"Std_ID","Std","Batch_ID","Batch","Circular_For","Title","Description","UploadedBy","Uploaded_By_Id","Role","InsertCircularNew");
		// This check follows InsertCircularNew, which reuses the notice field list unchanged; the
		// service alone gives the two operations different meanings.
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//InsertHolidayNew
		new ServiceSetAdmin().JSONINSERTHOLIDAYNEW("B_Code",
				"Std_ID","Std","Batch_ID","Batch","Date","Holiday","Uploaded_By_Id","InsertHolidayNew");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//GetSuggestion
		new ServiceSetAdmin().JSONGETSUGGESTION("UID",
				"B_Code","GetSuggestions");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//Suggestion Reply
		new ServiceSetAdmin().JSONSUGGESTIONREPLY("B_Code",
				"Std_ID","Std","Batch_ID","Batch","ID","Student_Id","Name","Remarks","UploadedBy","Uploaded_By_Id","Role","suggestionid","SuggestionReply");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//Share Image
		new ServiceSetAdmin().JSONSHAREIMAGE("B_Code",
				"Std_ID","Batch_ID","Title","Image","Imagename","UploadedBy","Uploaded_By_Id","Role","Shareimage");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//Search student
		new ServiceSetAdmin().JSONSEARCHSTUDENT("B_Code",
				"Std_ID","Batch_ID","criteria","value","SearchStudent");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//Insert Remarks
		new ServiceSetAdmin().JSONINSERTREMARKS("B_Code",
				"Std_ID","Std","Batch_ID","Batch","ID","Student_Id","Name","Remarks","UploadedBy","Uploaded_By_Id","Role","InsertRemarks");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//InsertLecture
		new ServiceSetAdmin().JSONINSERTLECTURE("B_Code",
				"Std_ID","Std","Batch_ID","Batch","Sub_ID","Sub_Name","Fac_ID","Fac_Name","Date","From_Time","To_Time","Remarks","Uploaded_By_Id","InsertLectureNew");
		// The lecture wrapper is called with methName InsertLectureNew, so the operation's name
		// differs from the Java method's name. The wrapper forwards whatever name it is handed.
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//InsertDaily
				new ServiceSetAdmin().JSONINSERTDAILY("UploadType","B_Code","B_Name",
						"Std_ID","Std","Batch_ID","Batch","Sub_ID","Sub_Name","Desc","Submission_On",
						"UploadedBy",
						"Uploaded_By_Id","InsertDaily");
				try {
					new JSONObject(responseJSON);
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
		//BioAttendance
		new ServiceSetPara().JSONGETBIOATTENDANCE("ID",
				"Month","Year","BioAttendance");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//InsertHoliday
		new ServiceSetAdmin().JSONINSERTHOLIDAY("UID",
				"B_Code","B_Name","Type","Medium","Org_name","Batch","Date","Holiday","UploadedBy","InsertHoliday");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//FEESREPORT
		new ServiceSetAdmin().JSONGETFEESREPORT("UID",
				"B_Code","Type","Medium","OverallFeesReport");
		// The fees wrapper is driven with OverallFeesReport as methName; the Java name
		// JSONGETFEESREPORT does not appear anywhere on the wire.
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		//GetStudentDetails
		new ServiceSetAdmin().JSONGETSTUDENTDETAILS("Sr_No","StudentDetails");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//AttendanceGraph
		new ServiceSetAdmin().JSONATTENDANCEGRAPH("ID","AttendanceGraph");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//GetLastSeen
		new ServiceSetAdmin().JSONGETLASTSEEN("Type","UID","B_Code","Medium","Std","Div","Batch","rollno","grno","GetLastseen");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		//InsertCircular
		new ServiceSetAdmin().JSONINSERTCIRCULAR("UID",
				"B_Code","B_Name","Type","Medium","Org_name","Circular_For","Title","Description","UploadedBy","InsertCircular");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Organisation details need only UID; the request has the same single-element shape as the
		// medium lookup near the top of main.
		new ServiceSetAdmin().JSONGETORGDETAILS("UID","GetOrgDetails");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The upload sends the file name and its content as two String elements. Any file must
		// therefore already have been turned into text by the caller before it reaches the
		// wrapper.
		new ServiceSetAdmin().JSONUPLOADIMAGE("Filename",
				"Fileimage","Uploadimg");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The day-wise lecture read is keyed by head, subhead, standard and batch identifiers; no
		// UID or B_Code is sent with it.
		new ServiceSetAdmin().JSONGETLECTUREDAYWISE("Head_Id",
				"Subhead_Id","Std_Id","Batch_Id","LectureDaywise");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// FacAttendance and the graph call below send the same first four elements, and this one
		// adds Status as a fifth.
		new ServiceSetAdmin().JSONGETFACULTYATTENDANCE("UID",
				"B_Code","Medium","FAC_ID","Status","FacAttendance");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The graph call reuses the attendance keys without Status; its reply goes through the
		// same JSON-object check.
		new ServiceSetAdmin().JSONFACULTYATTENDANCEGRAPH("UID",
				"B_Code","Medium","FAC_ID","FacAttendanceGraph");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Admin list and faculty list requests carry identical UID and B_Code elements; the
		// methName strings GetAdminList and GetFacultyList alone tell them apart.
		new ServiceSetAdmin().JSONGETADMIN("UID",
				"B_Code","GetAdminList");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// FacultyChats runs before InsertMessage below, so this run never reads back the message
		// it inserts afterwards.
		new ServiceSetAdmin().JSONFACULTYCHATS("UID",
				"B_Code","Medium","FAC_ID","ADMIN_ID","FacultyChats");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The chat insert carries both ends of a message: the sender and the receiver each get a
		// role, an ID and a name, followed by the message text.
		new ServiceSetAdmin().JSONINSERTCHAT("UID","B_Code","B_Name","Type",
				"Medium",
				"Org_name",
				"Sender_Role",
				"Sender_ID",
				"Sender_Name",
				"Reciever_Role",
				"Reciever_ID",
				"Reciever_Name","Message","InsertMessage");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		new ServiceSetAdmin().JSONGETFACULTY("UID",
				"B_Code","GetFacultyList");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Faculty leave runs as a sequence: an insert through InsertFacultyleave, then reads
		// through GetFacLeave and FacultyLeaveList, then Facultyleaveaction. Nothing passes an ID
		// from one reply into the next call; every call gets fixed literals.
		new ServiceSetAdmin().JSONFACULTYLEAVE("UID","B_Code","B_Name","Type","Medium","Org_name","FAC_ID","Name","From","To","LeaveReason","InsertFacultyleave");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new ServiceSetAdmin().JSONGETFACULTYLEAVE("UID","B_Code","FAC_ID","GetFacLeave");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		new ServiceSetAdmin().JSONFACULTYLEAVELIST("UID","B_Code","FAC_ID","Status","FacultyLeaveList");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// The leave action names the record by Sr_No and FAC_ID and sends Reverted_By, Remarks and
		// Status with it.
		new ServiceSetAdmin().JSONLEAVEACTION("Sr_No","FAC_ID","Reverted_By",
				"Remarks",
				"Status","Facultyleaveaction");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		new ServiceSetAdmin().JSONFACULTYDETAILS("UID","B_Code","FAC_ID","FacultyDetails");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The last-seen wrapper takes FAC_ID first and also sends it first, ahead of UID and
		// B_Code.
		new ServiceSetAdmin().JSONFACULTYLASTSEEN("FAC_ID","UID","B_Code","InsertLastseen");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new ServiceSetAdmin().JSONGETEMERGENCY("UID","B_Code","Medium","For","ViewEmergencyCircular");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// MsgCount and MarkMsgAsRead below receive identical UID, B_Code and ID elements; swapping
		// the two methName strings would send the same body to the other operation.
		new ServiceSetAdmin().JSONMSGCOUNT("UID","B_Code","ID","MsgCount");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Marking messages read reuses the count request's three elements unchanged.
		new ServiceSetAdmin().JSONMARKMSGREAD("UID","B_Code","ID","MarkMsgAsRead");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		new ServiceSetAdmin().JSONFACULTYLECTURES("UID","B_Code","Facid","FacultyLectures");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// JSONGETEMERGENCYNEW is called with methName ViewCircularNew, so this wrapper reaches the
		// circular listing operation named here, not one named after the Java method.
		new ServiceSetAdmin().JSONGETEMERGENCYNEW("UID","B_Code","Type","Circular_For","Medium","Std","Div",
				"Batch","ViewCircularNew");
		try {
			new JSONObject(responseJSON);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}

	// GenerateOTPByRole
	public String JSONGENERATEOTPBYROLE(String Mobile, String orgname,
			String uid, String Role, String methName) {	
		// Sends four string elements, Mobile, orgname, uid and Role, to the operation named by
		// methName and returns its reply text; main passes GenerateOTPByRole. The names orgname
		// and uid are lower-case here, unlike the UID used by most other wrappers. XML element
		// names are case-sensitive, so these strings must stay exactly as written.
		SoapObject request = new SoapObject(NAMESPACE, methName);
		PropertyInfo parammobile = new PropertyInfo();
		PropertyInfo paramorg = new PropertyInfo();
		PropertyInfo paramuid = new PropertyInfo();
		PropertyInfo paramrole = new PropertyInfo();
		
		// Each PropertyInfo needs a name, a value and a type. The name becomes the XML element
		// tag, and String.class makes kSOAP2 write the value as a plain string element.
		parammobile.setName("Mobile");
		parammobile.setValue(Mobile);
		parammobile.setType(String.class);
		
		paramorg.setName("orgname");
		paramorg.setValue(orgname);
		paramorg.setType(String.class);
		
		paramuid.setName("uid");
		paramuid.setValue(uid);
		paramuid.setType(String.class);
		
		paramrole.setName("Role");
		paramrole.setValue(Role);
		paramrole.setType(String.class);
		
		// addProperty order is the order in which the elements appear inside the request element:
		// here Mobile, orgname, uid, Role.
		request.addProperty(parammobile);
		request.addProperty(paramorg);
		request.addProperty(paramuid);
		request.addProperty(paramrole);

		// SOAP 1.1 envelope, which pairs with the SOAPAction header sent by the transport below.
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
				SoapEnvelope.VER11);
		// dotNet mode switches kSOAP2 to the encoding a .NET service expects, placing the argument
		// elements in NAMESPACE together with the operation element.
		envelope.dotNet = true;
		// The request becomes the envelope body; it has to be set before call, which serializes
		// it.
		envelope.setOutputSoapObject(request);
		// A new transport is built for every call, so no connection or state carries over from one
		// call to the next.
		HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
		try {
			// Blocking HTTP POST. For methName "GenerateOTPByRole" the SOAPAction header is
			// SOAP_ACTION followed by GenerateOTPByRole. The reply envelope has been parsed into
			// envelope by the time call returns.
			androidHttpTransport.call(SOAP_ACTION + methName, envelope);

			// getResponse throws a SoapFault if the reply is a fault; otherwise it yields the
			// body's first value. The cast expects a single simple value, so a structured result
			// throws ClassCastException. Both end in the catch below.
			SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
			// toString on a SoapPrimitive gives its text content, which callers treat as JSON. The
			// text is stored in the shared field first and then read back for the return.
			responseJSON = response.toString();
			// Every successful reply is printed to standard output in full, whatever the
			// operation.
			System.out.println("responseJSON " + responseJSON);
		} catch (Exception e) {
			// Every failure lands here: I/O and connection errors, SOAP faults, the cast above, or
			// a null first value that makes toString throw. The trace is printed and nothing is
			// rethrown, so a caller sees failure only as an empty-string result.
			e.printStackTrace();
			responseJSON = "";
		}
		// Returns the field just written, so the result equals what responseJSON holds right after
		// this call.
		return responseJSON;
	}
	
	
	// GETMEDIUM
		public String JSONGETMEDIUM(String UID, String methName) {	
			// Single-element request: UID alone goes to methName (GetMedium in main). Envelope,
			// transport, reply handling and failure handling are the same as in
			// JSONGENERATEOTPBYROLE.
			SoapObject request = new SoapObject(NAMESPACE, methName);
			PropertyInfo paramuid = new PropertyInfo();
			
			
			// UID in capitals is the spelling most wrappers send; only the OTP wrapper sends uid.
			paramuid.setName("UID");
			paramuid.setValue(UID);
			paramuid.setType(String.class);
			
			request.addProperty(paramuid);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try {
				// Blocks until the service answers or the transport fails. With methName GetMedium
				// the SOAPAction is the shared prefix followed by GetMedium.
				androidHttpTransport.call(SOAP_ACTION + methName, envelope);

				SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
				responseJSON = response.toString();
				System.out.println("responseJSON " + responseJSON);
			} catch (Exception e) {
				e.printStackTrace();
				responseJSON = "";
			}
			return responseJSON;
		}

		//GetSTD
		public String JSONGETSTD(String UID, String B_Code, String methName) {	
			// Sends UID then B_Code; main pairs it with GetStd. JSONGETDIV, JSONGETBATCH,
			// JSONGETSUBJECTS, JSONGETSUGGESTION, JSONGETADMIN and JSONGETFACULTY build the same
			// two elements in the same order, so for equal arguments their requests differ only in
			// the methName they are given.
			SoapObject request = new SoapObject(NAMESPACE, methName);
			PropertyInfo paramuid = new PropertyInfo();
			PropertyInfo parambcode = new PropertyInfo();
			
			
			paramuid.setName("UID");
			paramuid.setValue(UID);
			paramuid.setType(String.class);
			
			parambcode.setName("B_Code");
			parambcode.setValue(B_Code);
			parambcode.setType(String.class);
			
			request.addProperty(paramuid);
			request.addProperty(parambcode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try {
				// With methName "GetStd" both the SOAPAction suffix and the request element's name
				// are GetStd, so the string has to match an operation the service exposes exactly.
				androidHttpTransport.call(SOAP_ACTION + methName, envelope);

				// If the reply body holds no value, getResponse yields null and toString then
				// throws NullPointerException; the catch turns that into an empty result as well.
				SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
				responseJSON = response.toString();
				System.out.println("responseJSON " + responseJSON);
			} catch (Exception e) {
				e.printStackTrace();
				responseJSON = "";
			}
			return responseJSON;
		}

		//GETDIV
		public String JSONGETDIV(String UID, String B_Code, String methName) {	
			// Same UID and B_Code request as JSONGETSTD; main passes GetDiv. Passing another
			// operation's name would send this same body there, since nothing in the wrapper ties
			// it to one operation.
			SoapObject request = new SoapObject(NAMESPACE, methName);
			PropertyInfo paramuid = new PropertyInfo();
			PropertyInfo parambcode = new PropertyInfo();
			
			
			paramuid.setName("UID");
			paramuid.setValue(UID);
			paramuid.setType(String.class);
			
			parambcode.setName("B_Code");
			parambcode.setValue(B_Code);
			parambcode.setType(String.class);
			
			request.addProperty(paramuid);
			request.addProperty(parambcode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try {
				androidHttpTransport.call(SOAP_ACTION + methName, envelope);

				SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
				responseJSON = response.toString();
				System.out.println("responseJSON " + responseJSON);
			} catch (Exception e) {
				e.printStackTrace();
				responseJSON = "";
			}
			return responseJSON;
		}
		
		
		//Get BATCH
		public String JSONGETBATCH(String UID, String B_Code, String methName) {	
			// Batch lookup keyed by UID and B_Code, with main passing GetBatch. A caller that
			// ignores the return value, as main does, can still read the reply from the shared
			// field, but only until the next call overwrites it.
			SoapObject request = new SoapObject(NAMESPACE, methName);
			PropertyInfo paramuid = new PropertyInfo();
			PropertyInfo parambcode = new PropertyInfo();
			
			
			paramuid.setName("UID");
			paramuid.setValue(UID);
			paramuid.setType(String.class);
			
			parambcode.setName("B_Code");
			parambcode.setValue(B_Code);
			parambcode.setType(String.class);
			
			request.addProperty(paramuid);
			request.addProperty(parambcode);

			SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
					SoapEnvelope.VER11);
			envelope.dotNet = true;
			envelope.setOutputSoapObject(request);
			HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
			try {
				androidHttpTransport.call(SOAP_ACTION + methName, envelope);

				SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
				responseJSON = response.toString();
				System.out.println("responseJSON " + responseJSON);
			} catch (Exception e) {
				e.printStackTrace();
				responseJSON = "";
			}
			return responseJSON;
		}
		
		
		//GET SUBJECTS
				public String JSONGETSUBJECTS(String UID, String B_Code, String methName) {	
					// Subject lookup with the UID and B_Code pair, and main passes GetSubjects.
					// Empty strings are sent as elements like any other value, so the service, not
					// this wrapper, decides what a blank argument means.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					request.addProperty(paramuid);
					request.addProperty(parambcode);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//GETUSERDATA
				public String JSONGETUSERDATA(String UID, String Username, String Role,
						String methName) {	
					// Sends UID, Username and Role, in that order, to methName (GetUserData in
					// main). Role has the same element name as in the OTP wrapper, while the
					// identifier here is UID in capitals.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo paramusername = new PropertyInfo();
					PropertyInfo paramrole = new PropertyInfo();
					
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					paramusername.setName("Username");
					paramusername.setValue(Username);
					paramusername.setType(String.class);
					
					paramrole.setName("Role");
					paramrole.setValue(Role);
					paramrole.setType(String.class);
					
					request.addProperty(paramuid);
					request.addProperty(paramusername);
					request.addProperty(paramrole);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				
				
				//INSERTTOD
				public String JSONINSERTTOD(String UID, String B_Code, String B_Name, String Type, String Medium, String Org_name, String Thought, String UploadedBy,
						String methName) {	
					// Sends eight string elements to methName (InsertTOD in main): the
					// organisation fields UID, B_Code, B_Name, Type, Medium and Org_name, plus
					// Thought and UploadedBy. The service's reply to the insert is returned as
					// text, unchanged.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo parambname = new PropertyInfo();
					PropertyInfo paramtype = new PropertyInfo();
					PropertyInfo parammedium = new PropertyInfo();
					PropertyInfo paramorgname = new PropertyInfo();
					PropertyInfo paramthought = new PropertyInfo();
					PropertyInfo paramuploadedby = new PropertyInfo();
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					parambname.setName("B_Name");
					parambname.setValue(B_Name);
					parambname.setType(String.class);
					
					paramtype.setName("Type");
					paramtype.setValue(Type);
					paramtype.setType(String.class);
					
					parammedium.setName("Medium");
					parammedium.setValue(Medium);
					parammedium.setType(String.class);
					
					paramorgname.setName("Org_name");
					paramorgname.setValue(Org_name);
					paramorgname.setType(String.class);
					
					paramthought.setName("Thought");
					paramthought.setValue(Thought);
					paramthought.setType(String.class);
					
					paramuploadedby.setName("UploadedBy");
					paramuploadedby.setValue(UploadedBy);
					paramuploadedby.setType(String.class);
					
					// Type is added first, ahead of UID, though it is fourth in the parameter
					// list. The body therefore reads Type, UID, B_Code, B_Name, Medium, Org_name,
					// Thought, UploadedBy. JSONINSERTHOLIDAY, JSONINSERTCIRCULAR, JSONINSERTCHAT
					// and JSONFACULTYLEAVE use the same Type-first order.
					request.addProperty(paramtype);
					request.addProperty(paramuid);
					request.addProperty(parambcode);
					request.addProperty(parambname);
					request.addProperty(parammedium);
					request.addProperty(paramorgname);
					request.addProperty(paramthought);
					request.addProperty(paramuploadedby);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//INSERTNOTICE
				public String JSONINSERTNOTICE(String B_Code, String Std_ID, String Std, String Batch_ID, String Batch, String Circular_For, String Title, String Description, String UploadedBy, String Uploaded_By_Id, String Role,
						String methName) {	
					// Builds an eleven-element request for methName (InsertNotice in main). It
					// carries B_Code, the standard as Std_ID and Std, and the batch as Batch_ID
					// and Batch. It adds Circular_For, Title and Description and the uploader's
					// UploadedBy, Uploaded_By_Id and Role. Standard and batch are each sent as an
					// ID and as a second value.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo paramstdid = new PropertyInfo();
					PropertyInfo paramstd = new PropertyInfo();
					PropertyInfo parambatchid = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					PropertyInfo paramcircularfor = new PropertyInfo();
					PropertyInfo paramtitle = new PropertyInfo();
					PropertyInfo paramdescription = new PropertyInfo();
					PropertyInfo paramuploadedby = new PropertyInfo();
					PropertyInfo paramuploadedbyid = new PropertyInfo();
					PropertyInfo paramrole = new PropertyInfo();
					
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					paramstdid.setName("Std_ID");
					paramstdid.setValue(Std_ID);
					paramstdid.setType(String.class);
					
					paramstd.setName("Std");
					paramstd.setValue(Std);
					paramstd.setType(String.class);
					
					parambatchid.setName("Batch_ID");
					parambatchid.setValue(Batch_ID);
					parambatchid.setType(String.class);
					
					parambatch.setName("Batch");
					parambatch.setValue(Batch);
					parambatch.setType(String.class);
					
					paramcircularfor.setName("Circular_For");
					paramcircularfor.setValue(Circular_For);
					paramcircularfor.setType(String.class);
					
					paramtitle.setName("Title");
					paramtitle.setValue(Title);
					paramtitle.setType(String.class);
					
					paramdescription.setName("Description");
					paramdescription.setValue(Description);
					paramdescription.setType(String.class);
					
					paramuploadedby.setName("UploadedBy");
					paramuploadedby.setValue(UploadedBy);
					paramuploadedby.setType(String.class);
					
					// Role is set up before Uploaded_By_Id, but the addProperty calls below send
					// Uploaded_By_Id first. The wire order follows those calls, not these setup
					// blocks.
					paramrole.setName("Role");
					paramrole.setValue(Role);
					paramrole.setType(String.class);
					
					paramuploadedbyid.setName("Uploaded_By_Id");
					paramuploadedbyid.setValue(Uploaded_By_Id);
					paramuploadedbyid.setType(String.class);
					
					request.addProperty(parambcode);
					request.addProperty(paramstdid);
					request.addProperty(paramstd);
					request.addProperty(parambatchid);
					request.addProperty(parambatch);
					request.addProperty(paramcircularfor);
					request.addProperty(paramtitle);
					request.addProperty(paramdescription);
					request.addProperty(paramuploadedby);
					request.addProperty(paramuploadedbyid);
					request.addProperty(paramrole);
					

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//INSERTCIRCULARNEW
				public String JSONINSERTCIRCULARNEW(String B_Code, String Std_ID, String Std, String Batch_ID, String Batch, String Circular_For, String Title, String Description, String UploadedBy, String Uploaded_By_Id, String Role,
						String methName) {	
					// Identical in element names, values and order to JSONINSERTNOTICE, Role last
					// after Uploaded_By_Id. main calls it with InsertCircularNew, so the two
					// wrappers differ only in the operation name their callers pass.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo paramstdid = new PropertyInfo();
					PropertyInfo paramstd = new PropertyInfo();
					PropertyInfo parambatchid = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					PropertyInfo paramcircularfor = new PropertyInfo();
					PropertyInfo paramtitle = new PropertyInfo();
					PropertyInfo paramdescription = new PropertyInfo();
					PropertyInfo paramuploadedby = new PropertyInfo();
					PropertyInfo paramuploadedbyid = new PropertyInfo();
					PropertyInfo paramrole = new PropertyInfo();
					
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					paramstdid.setName("Std_ID");
					paramstdid.setValue(Std_ID);
					paramstdid.setType(String.class);
					
					paramstd.setName("Std");
					paramstd.setValue(Std);
					paramstd.setType(String.class);
					
					parambatchid.setName("Batch_ID");
					parambatchid.setValue(Batch_ID);
					parambatchid.setType(String.class);
					
					parambatch.setName("Batch");
					parambatch.setValue(Batch);
					parambatch.setType(String.class);
					
					paramcircularfor.setName("Circular_For");
					paramcircularfor.setValue(Circular_For);
					paramcircularfor.setType(String.class);
					
					paramtitle.setName("Title");
					paramtitle.setValue(Title);
					paramtitle.setType(String.class);
					
					paramdescription.setName("Description");
					paramdescription.setValue(Description);
					paramdescription.setType(String.class);
					
					paramuploadedby.setName("UploadedBy");
					paramuploadedby.setValue(UploadedBy);
					paramuploadedby.setType(String.class);
					
					paramrole.setName("Role");
					paramrole.setValue(Role);
					paramrole.setType(String.class);
					
					paramuploadedbyid.setName("Uploaded_By_Id");
					paramuploadedbyid.setValue(Uploaded_By_Id);
					paramuploadedbyid.setType(String.class);
					
					request.addProperty(parambcode);
					request.addProperty(paramstdid);
					request.addProperty(paramstd);
					request.addProperty(parambatchid);
					request.addProperty(parambatch);
					request.addProperty(paramcircularfor);
					request.addProperty(paramtitle);
					request.addProperty(paramdescription);
					request.addProperty(paramuploadedby);
					request.addProperty(paramuploadedbyid);
					request.addProperty(paramrole);
					

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}

				//INSERTHOLIDAYNEW
				public String JSONINSERTHOLIDAYNEW(String B_Code, String Std_ID, String Std, String Batch_ID, String Batch, String Date, String Holiday,
						String Uploaded_By_Id,
						String methName) {	
					// Sends B_Code, Std_ID, Std, Batch_ID, Batch, Date, Holiday and Uploaded_By_Id
					// to methName (InsertHolidayNew in main), in parameter order. Unlike
					// JSONINSERTHOLIDAY it scopes by standard and batch and sends no organisation
					// fields.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo paramstdid = new PropertyInfo();
					PropertyInfo paramstd = new PropertyInfo();
					PropertyInfo parambatchid = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					PropertyInfo paramdate = new PropertyInfo();
					PropertyInfo paramholiday = new PropertyInfo();
					PropertyInfo paramuploadedbyid = new PropertyInfo();
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					paramstdid.setName("Std_ID");
					paramstdid.setValue(Std_ID);
					paramstdid.setType(String.class);
					
					paramstd.setName("Std");
					paramstd.setValue(Std);
					paramstd.setType(String.class);
					
					parambatchid.setName("Batch_ID");
					parambatchid.setValue(Batch_ID);
					parambatchid.setType(String.class);
					
					parambatch.setName("Batch");
					parambatch.setValue(Batch);
					parambatch.setType(String.class);
					
					// Date is forwarded as a string with no format applied, so the caller must
					// supply it in whatever form the service parses.
					paramdate.setName("Date");
					paramdate.setValue(Date);
					paramdate.setType(String.class);
					
					paramholiday.setName("Holiday");
					paramholiday.setValue(Holiday);
					paramholiday.setType(String.class);
					
					paramuploadedbyid.setName("Uploaded_By_Id");
					paramuploadedbyid.setValue(Uploaded_By_Id);
					paramuploadedbyid.setType(String.class);
					
					request.addProperty(parambcode);
					request.addProperty(paramstdid);
					request.addProperty(paramstd);
					request.addProperty(parambatchid);
					request.addProperty(parambatch);
					request.addProperty(paramdate);
					request.addProperty(paramholiday);
					request.addProperty(paramuploadedbyid);
					
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}

				//GetSuggestion
				public String JSONGETSUGGESTION(String UID, String B_Code, String methName) {	
					// UID and B_Code read. main passes GetSuggestions, ending in s where the Java
					// method name does not; only the passed string reaches the service.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					request.addProperty(paramuid);
					request.addProperty(parambcode);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//SuggestionReply
				public String JSONSUGGESTIONREPLY(String B_Code, String Std_ID, String Std, String Batch_ID, String Batch, String ID, String Student_Id, String Name, String Remarks, String UploadedBy, String Uploaded_By_Id, String Role,
						String suggestionid,String methName) {	
					// Sends thirteen elements to methName (SuggestionReply in main): the twelve
					// elements of JSONINSERTREMARKS in the same order, then suggestionid. The body
					// reads B_Code, Std_ID, Std, Batch_ID, Batch, ID, Student_Id, Name, Remarks,
					// UploadedBy, Uploaded_By_Id, Role, suggestionid.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo paramstdid = new PropertyInfo();
					PropertyInfo paramstd = new PropertyInfo();
					PropertyInfo parambatchid = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					PropertyInfo paramid = new PropertyInfo();
					PropertyInfo paramstudentid = new PropertyInfo();
					PropertyInfo paramname = new PropertyInfo();
					PropertyInfo paramremarks = new PropertyInfo();
					PropertyInfo paramuploadedby = new PropertyInfo();
					PropertyInfo paramuploadedbyid = new PropertyInfo();
					PropertyInfo paramrole = new PropertyInfo();
					PropertyInfo paramsuggid = new PropertyInfo();
										
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					paramstdid.setName("Std_ID");
					paramstdid.setValue(Std_ID);
					paramstdid.setType(String.class);
					
					paramstd.setName("Std");
					paramstd.setValue(Std);
					paramstd.setType(String.class);
					
					parambatchid.setName("Batch_ID");
					parambatchid.setValue(Batch_ID);
					parambatchid.setType(String.class);
					
					parambatch.setName("Batch");
					parambatch.setValue(Batch);
					parambatch.setType(String.class);
					
					paramid.setName("ID");
					paramid.setValue(ID);
					paramid.setType(String.class);
					
					// ID and Student_Id are two separate elements. Student_Id ends in a lower-case
					// d, unlike Std_ID and Batch_ID, and must be sent exactly so.
					paramstudentid.setName("Student_Id");
					paramstudentid.setValue(Student_Id);
					paramstudentid.setType(String.class);
					
					paramname.setName("Name");
					paramname.setValue(Name);
					paramname.setType(String.class);
					
					paramremarks.setName("Remarks");
					paramremarks.setValue(Remarks);
					paramremarks.setType(String.class);
							
					paramuploadedby.setName("UploadedBy");
					paramuploadedby.setValue(UploadedBy);
					paramuploadedby.setType(String.class);
					
					paramrole.setName("Role");
					paramrole.setValue(Role);
					paramrole.setType(String.class);
					
					paramuploadedbyid.setName("Uploaded_By_Id");
					paramuploadedbyid.setValue(Uploaded_By_Id);
					paramuploadedbyid.setType(String.class);
					
					paramsuggid.setName("suggestionid");
					paramsuggid.setValue(suggestionid);
					paramsuggid.setType(String.class);
					
					request.addProperty(parambcode);
					request.addProperty(paramstdid);
					request.addProperty(paramstd);
					request.addProperty(parambatchid);
					request.addProperty(parambatch);
					request.addProperty(paramid);
					request.addProperty(paramstudentid);
					request.addProperty(paramname);
					request.addProperty(paramremarks);
					request.addProperty(paramuploadedby);
					request.addProperty(paramuploadedbyid);
					request.addProperty(paramrole);
					// suggestionid, the only all-lower-case element here, is added last, matching
					// its place in the parameter list.
					request.addProperty(paramsuggid);
					
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}

				//ShareImage
				public String JSONSHAREIMAGE(String B_Code, String Std_ID, String Batch_ID, String Title, String Image, 
						String Imagename,
						String UploadedBy, String Uploaded_By_Id, String Role,
						String methName) {	
					// Sends nine elements to methName (Shareimage in main, with a lower-case i):
					// B_Code, Std_ID, Batch_ID, Title, Image, Imagename, UploadedBy,
					// Uploaded_By_Id and Role. Only the IDs of standard and batch are sent, with
					// no companion Std or Batch value.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo paramstdid = new PropertyInfo();
					PropertyInfo parambatchid = new PropertyInfo();
					PropertyInfo paramtitle = new PropertyInfo();
					PropertyInfo paramimage = new PropertyInfo();
					PropertyInfo paramimagename = new PropertyInfo();
					PropertyInfo paramuploadedby = new PropertyInfo();
					PropertyInfo paramuploadedbyid = new PropertyInfo();
					PropertyInfo paramrole = new PropertyInfo();
					
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					paramstdid.setName("Std_ID");
					paramstdid.setValue(Std_ID);
					paramstdid.setType(String.class);
					
					parambatchid.setName("Batch_ID");
					parambatchid.setValue(Batch_ID);
					parambatchid.setType(String.class);
					
					paramtitle.setName("Title");
					paramtitle.setValue(Title);
					paramtitle.setType(String.class);
					
					// The image is a single String element, so its whole content is carried inside
					// the one request body. Its size adds directly to the size of that request.
					paramimage.setName("Image");
					paramimage.setValue(Image);
					paramimage.setType(String.class);
					
					paramimagename.setName("Imagename");
					paramimagename.setValue(Imagename);
					paramimagename.setType(String.class);
					
					paramuploadedby.setName("UploadedBy");
					paramuploadedby.setValue(UploadedBy);
					paramuploadedby.setType(String.class);
					
					paramrole.setName("Role");
					paramrole.setValue(Role);
					paramrole.setType(String.class);
					
					paramuploadedbyid.setName("Uploaded_By_Id");
					paramuploadedbyid.setValue(Uploaded_By_Id);
					paramuploadedbyid.setType(String.class);
					
					request.addProperty(parambcode);
					request.addProperty(paramstdid);
					request.addProperty(parambatchid);
					request.addProperty(paramtitle);
					request.addProperty(paramimage);
					request.addProperty(paramimagename);
					request.addProperty(paramuploadedby);
					request.addProperty(paramuploadedbyid);
					request.addProperty(paramrole);
					
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}

				//SearchStudents
				public String JSONSEARCHSTUDENT(String B_Code, String Std_ID, String Batch_ID, String criteria, String value,
						String methName) {	
					// Narrows the search with B_Code, Std_ID and Batch_ID, then sends criteria and
					// value as a pair; main passes SearchStudent. Nothing checks that criteria
					// names a searchable field, so the pair is forwarded as given.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo paramstdid = new PropertyInfo();
					PropertyInfo parambatchid = new PropertyInfo();
					PropertyInfo paramcriteria = new PropertyInfo();
					PropertyInfo paramvalue = new PropertyInfo();
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					paramstdid.setName("Std_ID");
					paramstdid.setValue(Std_ID);
					paramstdid.setType(String.class);
					
					parambatchid.setName("Batch_ID");
					parambatchid.setValue(Batch_ID);
					parambatchid.setType(String.class);
					
					// criteria and value are lower-case element names, unlike the capitalised
					// scope elements sent with them.
					paramcriteria.setName("criteria");
					paramcriteria.setValue(criteria);
					paramcriteria.setType(String.class);
					
					paramvalue.setName("value");
					paramvalue.setValue(value);
					paramvalue.setType(String.class);
					
					request.addProperty(parambcode);
					request.addProperty(paramstdid);
					request.addProperty(parambatchid);
					request.addProperty(paramcriteria);
					request.addProperty(paramvalue);
					
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				
				
				//InsertRemarks
				public String JSONINSERTREMARKS(String B_Code, String Std_ID, String Std, String Batch_ID, String Batch, String ID, String Student_Id, String Name, String Remarks, String UploadedBy, 
						String Uploaded_By_Id, String Role,
						String methName) {	
					// Twelve-element request for methName (InsertRemarks in main). It carries the
					// standard and batch scope, the student as ID, Student_Id and Name, the
					// Remarks text, and the uploader's name, ID and Role. JSONSUGGESTIONREPLY
					// sends these same elements and appends suggestionid.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo paramstdid = new PropertyInfo();
					PropertyInfo paramstd = new PropertyInfo();
					PropertyInfo parambatchid = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					PropertyInfo paramid = new PropertyInfo();
					PropertyInfo paramstudentid = new PropertyInfo();
					PropertyInfo paramname = new PropertyInfo();
					PropertyInfo paramremarks = new PropertyInfo();
					PropertyInfo paramuploadedby = new PropertyInfo();
					PropertyInfo paramuploadedbyid = new PropertyInfo();
					PropertyInfo paramrole = new PropertyInfo();
										
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					paramstdid.setName("Std_ID");
					paramstdid.setValue(Std_ID);
					paramstdid.setType(String.class);
					
					paramstd.setName("Std");
					paramstd.setValue(Std);
					paramstd.setType(String.class);
					
					parambatchid.setName("Batch_ID");
					parambatchid.setValue(Batch_ID);
					parambatchid.setType(String.class);
					
					parambatch.setName("Batch");
					parambatch.setValue(Batch);
					parambatch.setType(String.class);
					
					paramid.setName("ID");
					paramid.setValue(ID);
					paramid.setType(String.class);
					
					paramstudentid.setName("Student_Id");
					paramstudentid.setValue(Student_Id);
					paramstudentid.setType(String.class);
					
					paramname.setName("Name");
					paramname.setValue(Name);
					paramname.setType(String.class);
					
					paramremarks.setName("Remarks");
					paramremarks.setValue(Remarks);
					paramremarks.setType(String.class);
							
					paramuploadedby.setName("UploadedBy");
					paramuploadedby.setValue(UploadedBy);
					paramuploadedby.setType(String.class);
					
					// Role is again set up before Uploaded_By_Id, while the addProperty calls put
					// Uploaded_By_Id ahead of Role on the wire.
					paramrole.setName("Role");
					paramrole.setValue(Role);
					paramrole.setType(String.class);
					
					paramuploadedbyid.setName("Uploaded_By_Id");
					paramuploadedbyid.setValue(Uploaded_By_Id);
					paramuploadedbyid.setType(String.class);
					
					request.addProperty(parambcode);
					request.addProperty(paramstdid);
					request.addProperty(paramstd);
					request.addProperty(parambatchid);
					request.addProperty(parambatch);
					request.addProperty(paramid);
					request.addProperty(paramstudentid);
					request.addProperty(paramname);
					request.addProperty(paramremarks);
					request.addProperty(paramuploadedby);
					request.addProperty(paramuploadedbyid);
					request.addProperty(paramrole);
															
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				//InsertLecture
				public String JSONINSERTLECTURE(String B_Code, String Std_ID, String Std, String Batch_ID, String Batch, String Sub_ID, String Sub_Name, String Fac_ID, String Fac_Name, String Date, String From_Time, String To_Time,  
						String Remarks, String Uploaded_By_Id,String methName) {	
					// Fourteen elements, added in parameter order, go to methName
					// (InsertLectureNew in main). They carry the scope, the subject (Sub_ID,
					// Sub_Name), the faculty (Fac_ID, Fac_Name), Date with From_Time and To_Time,
					// Remarks and Uploaded_By_Id. Times pass through as strings, so this code
					// never checks that From_Time comes before To_Time.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo paramstdid = new PropertyInfo();
					PropertyInfo paramstd = new PropertyInfo();
					PropertyInfo parambatchid = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					PropertyInfo paramsubid = new PropertyInfo();
					PropertyInfo paramsubname = new PropertyInfo();
					PropertyInfo paramfacid = new PropertyInfo();
					PropertyInfo paramfacname = new PropertyInfo();
					PropertyInfo paramdate = new PropertyInfo();
					PropertyInfo paramfromtime = new PropertyInfo();
					PropertyInfo paramtotime = new PropertyInfo();
					PropertyInfo paramremarks = new PropertyInfo();
					PropertyInfo paramuploadedbyid = new PropertyInfo();
					
										
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					paramstdid.setName("Std_ID");
					paramstdid.setValue(Std_ID);
					paramstdid.setType(String.class);
					
					paramstd.setName("Std");
					paramstd.setValue(Std);
					paramstd.setType(String.class);
					
					parambatchid.setName("Batch_ID");
					parambatchid.setValue(Batch_ID);
					parambatchid.setType(String.class);
					
					parambatch.setName("Batch");
					parambatch.setValue(Batch);
					parambatch.setType(String.class);
					
					paramsubid.setName("Sub_ID");
					paramsubid.setValue(Sub_ID);
					paramsubid.setType(String.class);
					
					paramsubname.setName("Sub_Name");
					paramsubname.setValue(Sub_Name);
					paramsubname.setType(String.class);
					
					// The faculty element is spelled Fac_ID here, whereas the faculty wrappers
					// send FAC_ID and JSONFACULTYLECTURES sends Facid. Each spelling must match
					// the operation it is sent to.
					paramfacid.setName("Fac_ID");
					paramfacid.setValue(Fac_ID);
					paramfacid.setType(String.class);
					
					paramfacname.setName("Fac_Name");
					paramfacname.setValue(Fac_Name);
					paramfacname.setType(String.class);
					
					paramdate.setName("Date");
					paramdate.setValue(Date);
					paramdate.setType(String.class);
					
					paramfromtime.setName("From_Time");
					paramfromtime.setValue(From_Time);
					paramfromtime.setType(String.class);
					
					paramtotime.setName("To_Time");
					paramtotime.setValue(To_Time);
					paramtotime.setType(String.class);
					
					paramremarks.setName("Remarks");
					paramremarks.setValue(Remarks);
					paramremarks.setType(String.class);
					
					paramuploadedbyid.setName("Uploaded_By_Id");
					paramuploadedbyid.setValue(Uploaded_By_Id);
					paramuploadedbyid.setType(String.class);
					
					request.addProperty(parambcode);
					request.addProperty(paramstdid);
					request.addProperty(paramstd);
					request.addProperty(parambatchid);
					request.addProperty(parambatch);
					request.addProperty(paramsubid);
					request.addProperty(paramsubname);
					request.addProperty(paramfacid);
					request.addProperty(paramfacname);
					request.addProperty(paramdate);
					request.addProperty(paramfromtime);
					request.addProperty(paramtotime);
					request.addProperty(paramremarks);
					request.addProperty(paramuploadedbyid);
															
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//InsertDaily
				public String JSONINSERTDAILY(String UploadType, String B_Code, String B_Name, 
						String Std_ID, String Std, String Batch_ID, 
						String Batch, String Sub_ID, String Sub_Name, 
						String Desc, String Submission_On,
						String UploadedBy, 
						String Uploaded_By_Id,
						String methName) {	
					// Thirteen elements in parameter order go to methName (InsertDaily in main).
					// They start with UploadType, then B_Code and B_Name, the standard and batch
					// scope, the subject, Desc and Submission_On, and the uploader's name and ID.
					// Unlike the other scoped inserts it sends B_Name but no Role.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuploadtype = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo parambname = new PropertyInfo();
					PropertyInfo paramstdid = new PropertyInfo();
					PropertyInfo paramstd = new PropertyInfo();
					PropertyInfo parambatchid = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					PropertyInfo paramsubid = new PropertyInfo();
					PropertyInfo paramsubname = new PropertyInfo();
					PropertyInfo paramdesc = new PropertyInfo();
					PropertyInfo paramsubmissionon = new PropertyInfo();
					PropertyInfo paramuploadedby = new PropertyInfo();
					PropertyInfo paramuploadedbyid = new PropertyInfo();
					
										
					paramuploadtype.setName("UploadType");
					paramuploadtype.setValue(UploadType);
					paramuploadtype.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					parambname.setName("B_Name");
					parambname.setValue(B_Name);
					parambname.setType(String.class);
					
					paramstdid.setName("Std_ID");
					paramstdid.setValue(Std_ID);
					paramstdid.setType(String.class);
					
					paramstd.setName("Std");
					paramstd.setValue(Std);
					paramstd.setType(String.class);
					
					parambatchid.setName("Batch_ID");
					parambatchid.setValue(Batch_ID);
					parambatchid.setType(String.class);
					
					parambatch.setName("Batch");
					parambatch.setValue(Batch);
					parambatch.setType(String.class);
					
					paramsubid.setName("Sub_ID");
					paramsubid.setValue(Sub_ID);
					paramsubid.setType(String.class);
					
					paramsubname.setName("Sub_Name");
					paramsubname.setValue(Sub_Name);
					paramsubname.setType(String.class);
					
					paramdesc.setName("Desc");
					paramdesc.setValue(Desc);
					paramdesc.setType(String.class);
					
					// Submission_On is forwarded as given; any date format is left to the service.
					paramsubmissionon.setName("Submission_On");
					paramsubmissionon.setValue(Submission_On);
					paramsubmissionon.setType(String.class);
					
					paramuploadedby.setName("UploadedBy");
					paramuploadedby.setValue(UploadedBy);
					paramuploadedby.setType(String.class);
					
					paramuploadedbyid.setName("Uploaded_By_Id");
					paramuploadedbyid.setValue(Uploaded_By_Id);
					paramuploadedbyid.setType(String.class);
					
					request.addProperty(paramuploadtype);
					request.addProperty(parambcode);
					request.addProperty(parambname);
					request.addProperty(paramstdid);
					request.addProperty(paramstd);
					request.addProperty(parambatchid);
					request.addProperty(parambatch);
					request.addProperty(paramsubid);
					request.addProperty(paramsubname);
					request.addProperty(paramdesc);
					request.addProperty(paramsubmissionon);
					request.addProperty(paramuploadedby);
					request.addProperty(paramuploadedbyid);
															
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				//BioAttendance
				public String JSONGETBIOATTENDANCE(String ID, String Month, String Year,
						String methName) {	
					// Sends ID, Month and Year as strings to methName (BioAttendance in main's
					// label). There is no range check, so a Month of "13" or a non-numeric Year
					// reaches the service unchanged.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramid = new PropertyInfo();
					PropertyInfo parammonth = new PropertyInfo();
					PropertyInfo paramyear = new PropertyInfo();
					
					paramid.setName("ID");
					paramid.setValue(ID);
					paramid.setType(String.class);
					
					parammonth.setName("Month");
					parammonth.setValue(Month);
					parammonth.setType(String.class);
					
					paramyear.setName("Year");
					paramyear.setValue(Year);
					paramyear.setType(String.class);
					
					request.addProperty(paramid);
					request.addProperty(parammonth);
					request.addProperty(paramyear);
					
					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				
				//HOLIDAY
				public String JSONINSERTHOLIDAY(String UID, String B_Code, String B_Name, String Type, String Medium, String Org_name, String Batch, String Date, String Holiday, String UploadedBy,
						String methName) {	
					// Ten elements for methName (InsertHoliday in main), Type first as in
					// JSONINSERTTOD, then UID, B_Code, B_Name, Medium, Org_name, Batch, Date,
					// Holiday and UploadedBy. Only Batch is sent for scope, where
					// JSONINSERTHOLIDAYNEW sends both standard and batch by ID and value.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo parambname = new PropertyInfo();
					PropertyInfo paramtype = new PropertyInfo();
					PropertyInfo parammedium = new PropertyInfo();
					PropertyInfo paramorgname = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					PropertyInfo paramdate = new PropertyInfo();
					PropertyInfo paramholiday = new PropertyInfo();
					PropertyInfo paramuploadedby = new PropertyInfo();
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					parambname.setName("B_Name");
					parambname.setValue(B_Name);
					parambname.setType(String.class);
					
					paramtype.setName("Type");
					paramtype.setValue(Type);
					paramtype.setType(String.class);
					
					parammedium.setName("Medium");
					parammedium.setValue(Medium);
					parammedium.setType(String.class);
					
					paramorgname.setName("Org_name");
					paramorgname.setValue(Org_name);
					paramorgname.setType(String.class);
					
					parambatch.setName("Batch");
					parambatch.setValue(Batch);
					parambatch.setType(String.class);
					
					paramdate.setName("Date");
					paramdate.setValue(Date);
					paramdate.setType(String.class);
					
					paramholiday.setName("Holiday");
					paramholiday.setValue(Holiday);
					paramholiday.setType(String.class);					
					
					paramuploadedby.setName("UploadedBy");
					paramuploadedby.setValue(UploadedBy);
					paramuploadedby.setType(String.class);
					
					// Type-first again: the body order is Type, UID, B_Code, B_Name, Medium,
					// Org_name, Batch, Date, Holiday, UploadedBy.
					request.addProperty(paramtype);
					request.addProperty(paramuid);
					request.addProperty(parambcode);
					request.addProperty(parambname);
					request.addProperty(parammedium);
					request.addProperty(paramorgname);
					request.addProperty(parambatch);
					request.addProperty(paramdate);
					request.addProperty(paramholiday);		
					request.addProperty(paramuploadedby);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//FeesReport
				public String JSONGETFEESREPORT(String UID, String B_Code, String Type, String Medium,
						String methName) {	
					// Sends UID, B_Code, Type and Medium, in that order, to methName
					// (OverallFeesReport in main). Here Type follows B_Code rather than leading as
					// it does in the inserts.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo paramtype = new PropertyInfo();
					PropertyInfo parammedium = new PropertyInfo();
										
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					
					paramtype.setName("Type");
					paramtype.setValue(Type);
					paramtype.setType(String.class);
					
					parammedium.setName("Medium");
					parammedium.setValue(Medium);
					parammedium.setType(String.class);			
					
					
					// Add order matches both the setup order and the parameter order, so no
					// element is moved ahead.
					request.addProperty(paramuid);
					request.addProperty(parambcode);
					request.addProperty(paramtype);
					request.addProperty(parammedium);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//GetStudent Details
				public String JSONGETSTUDENTDETAILS(String Sr_No,
						String methName) {	
					// Single-element request keyed by Sr_No and sent to methName (StudentDetails
					// in main). A blank or unknown Sr_No is still sent; what comes back is up to
					// the service.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramsrno = new PropertyInfo();
					
					paramsrno.setName("Sr_No");
					paramsrno.setValue(Sr_No);
					paramsrno.setType(String.class);
										
					request.addProperty(paramsrno);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				
				//Graph
				public String JSONATTENDANCEGRAPH(String ID,
						String methName) {	
					// One-element request for methName (AttendanceGraph in main). The reply is the
					// text of the single value the operation returns, which main parses as a JSON
					// object.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramid = new PropertyInfo();
					
					// The element is named Id, not the ID used by JSONGETBIOATTENDANCE and the
					// message wrappers. XML element names are case-sensitive, so this spelling is
					// what the service receives.
					paramid.setName("Id");
					paramid.setValue(ID);
					paramid.setType(String.class);
					
										
					request.addProperty(paramid);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//Last Seen
				public String JSONGETLASTSEEN(String Type, String UID, String B_Code, String Medium, String Std, String Div, String Batch, String rollno, String grno,
						String methName) {	
					// Nine elements for methName (GetLastseen in main, lower-case s): Type, UID,
					// B_Code, Medium, the class keys Std, Div and Batch, and the student keys
					// rollno and grno.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramtype = new PropertyInfo();
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo parammedium = new PropertyInfo();
					PropertyInfo paramstd = new PropertyInfo();
					PropertyInfo paramdiv = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					PropertyInfo paramrollno = new PropertyInfo();
					PropertyInfo paramgrno = new PropertyInfo();
										
					paramtype.setName("Type");
					paramtype.setValue(Type);
					paramtype.setType(String.class);
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					parammedium.setName("Medium");
					parammedium.setValue(Medium);
					parammedium.setType(String.class);
					
					paramstd.setName("Std");
					paramstd.setValue(Std);
					paramstd.setType(String.class);
					
					paramdiv.setName("Div");
					paramdiv.setValue(Div);
					paramdiv.setType(String.class);
					
					parambatch.setName("Batch");
					parambatch.setValue(Batch);
					parambatch.setType(String.class);
					
					paramrollno.setName("rollno");
					paramrollno.setValue(rollno);
					paramrollno.setType(String.class);
					
					paramgrno.setName("grno");
					paramgrno.setValue(grno);
					paramgrno.setType(String.class);
					
					// The add order departs from both setup and parameter order: Batch is added
					// before Std and Div. The body therefore reads Type, UID, B_Code, Medium,
					// Batch, Std, Div, rollno, grno.
					request.addProperty(paramtype);
					request.addProperty(paramuid);
					request.addProperty(parambcode);
					request.addProperty(parammedium);
					request.addProperty(parambatch);
					request.addProperty(paramstd);
					request.addProperty(paramdiv);
					request.addProperty(paramrollno);
					request.addProperty(paramgrno);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				
				/**
				 * Sends ten elements to methName (InsertCircular in main): Type first, then UID,
				 * B_Code, B_Name, Medium, Org_name, Circular_For, Title, Description and
				 * UploadedBy. Unlike JSONINSERTNOTICE it scopes by the organisation fields rather
				 * than by standard and batch, and it sends no Uploaded_By_Id or Role. Envelope,
				 * transport and failure handling match every other wrapper.
				 */
				public String JSONINSERTCIRCULAR(String UID, String B_Code, String B_Name, String Type, String Medium, String Org_name, String Circular_For, String Title, String Description, String UploadedBy,
						String methName) {	
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo parambname = new PropertyInfo();
					PropertyInfo paramtype = new PropertyInfo();
					PropertyInfo parammedium = new PropertyInfo();
					PropertyInfo paramorgname = new PropertyInfo();
					PropertyInfo paramcircularfor = new PropertyInfo();
					PropertyInfo paramtitle = new PropertyInfo();
					PropertyInfo paramdescription = new PropertyInfo();
					PropertyInfo paramuploadedby = new PropertyInfo();
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					parambname.setName("B_Name");
					parambname.setValue(B_Name);
					parambname.setType(String.class);
					
					paramtype.setName("Type");
					paramtype.setValue(Type);
					paramtype.setType(String.class);
					
					parammedium.setName("Medium");
					parammedium.setValue(Medium);
					parammedium.setType(String.class);
					
					paramorgname.setName("Org_name");
					paramorgname.setValue(Org_name);
					paramorgname.setType(String.class);
					
					paramcircularfor.setName("Circular_For");
					paramcircularfor.setValue(Circular_For);
					paramcircularfor.setType(String.class);
					
					paramtitle.setName("Title");
					paramtitle.setValue(Title);
					paramtitle.setType(String.class);
					
					paramdescription.setName("Description");
					paramdescription.setValue(Description);
					paramdescription.setType(String.class);
					
					paramuploadedby.setName("UploadedBy");
					paramuploadedby.setValue(UploadedBy);
					paramuploadedby.setType(String.class);
					
					request.addProperty(paramtype);
					request.addProperty(paramuid);
					request.addProperty(parambcode);
					request.addProperty(parambname);
					request.addProperty(parammedium);
					request.addProperty(paramorgname);
					request.addProperty(paramcircularfor);
					request.addProperty(paramtitle);
					request.addProperty(paramdescription);
					request.addProperty(paramuploadedby);
					

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//GetOrgDetails
				public String JSONGETORGDETAILS(String UID, String methName) {	
					// UID-only read sent to methName (GetOrgDetails in main); the request has the
					// same shape as JSONGETMEDIUM's and differs only in the operation element's
					// name.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					
					request.addProperty(paramuid);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//Upload Image
				public String JSONUPLOADIMAGE(String Filename, String Fileimage,
						String methName) {	
					// Sends Filename then Fileimage to methName (Uploadimg in main). Both are
					// String elements, so the file content must already be a string when it is
					// passed in.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramname = new PropertyInfo();
					PropertyInfo paramimage = new PropertyInfo();
					
					
					paramname.setName("Filename");
					paramname.setValue(Filename);
					paramname.setType(String.class);
					
					// Fileimage holds the whole file as one value, so request size grows with the
					// file.
					paramimage.setName("Fileimage");
					paramimage.setValue(Fileimage);
					paramimage.setType(String.class);
					
					request.addProperty(paramname);
					request.addProperty(paramimage);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//Lectures Daywise
				public String JSONGETLECTUREDAYWISE(String Head_Id, String Subhead_Id, String Std_Id, String Batch_Id,
						String methName) {	
					// Sends Head_Id, Subhead_Id, Std_Id and Batch_Id, in that order, to methName
					// (LectureDaywise in main).
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramhead = new PropertyInfo();
					PropertyInfo paramsubhead = new PropertyInfo();
					PropertyInfo paramstd = new PropertyInfo();
					PropertyInfo parambatch = new PropertyInfo();
					
					
					paramhead.setName("Head_Id");
					paramhead.setValue(Head_Id);
					paramhead.setType(String.class);
					
					paramsubhead.setName("Subhead_Id");
					paramsubhead.setValue(Subhead_Id);
					paramsubhead.setType(String.class);
					
					// These names end in Id, not the ID of Std_ID and Batch_ID in the insert
					// wrappers. The locals paramstd and parambatch hold ID values despite their
					// short names.
					paramstd.setName("Std_Id");
					paramstd.setValue(Std_Id);
					paramstd.setType(String.class);
					
					parambatch.setName("Batch_Id");
					parambatch.setValue(Batch_Id);
					parambatch.setType(String.class);
					
					
					request.addProperty(paramhead);
					request.addProperty(paramsubhead);
					request.addProperty(paramstd);
					request.addProperty(parambatch);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}		
				
				//Faculty attendance
				public String JSONGETFACULTYATTENDANCE(String UID, String B_Code,
						String Medium, String FAC_ID, String Status,
						String methName) {	
					// Sends UID, B_Code, Medium, FAC_ID and Status to methName (FacAttendance in
					// main). Status is forwarded as given, with no check against any list of
					// values.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo parammedium = new PropertyInfo();
					PropertyInfo paramfacid = new PropertyInfo();
					PropertyInfo paramstatus = new PropertyInfo();
					
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					parammedium.setName("Medium");
					parammedium.setValue(Medium);
					parammedium.setType(String.class);
					
					paramfacid.setName("FAC_ID");
					paramfacid.setValue(FAC_ID);
					paramfacid.setType(String.class);
					
					paramstatus.setName("Status");
					paramstatus.setValue(Status);
					paramstatus.setType(String.class);
					
					request.addProperty(paramuid);
					request.addProperty(parambcode);
					request.addProperty(parammedium);
					request.addProperty(paramfacid);
					request.addProperty(paramstatus);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}	
				

				//Faculty attendance graph
				public String JSONFACULTYATTENDANCEGRAPH(String UID, String B_Code,
						String Medium, String FAC_ID, 
						String methName) {	
					// Same first four elements as JSONGETFACULTYATTENDANCE, UID, B_Code, Medium
					// and FAC_ID, without Status; main sends it to FacAttendanceGraph.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo parammedium = new PropertyInfo();
					PropertyInfo paramfacid = new PropertyInfo();
					
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					parammedium.setName("Medium");
					parammedium.setValue(Medium);
					parammedium.setType(String.class);
					
					paramfacid.setName("FAC_ID");
					paramfacid.setValue(FAC_ID);
					paramfacid.setType(String.class);
					
					
					request.addProperty(paramuid);
					request.addProperty(parambcode);
					request.addProperty(parammedium);
					request.addProperty(paramfacid);
					

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}		
				
				//GetAdmin List
				public String JSONGETADMIN(String UID, String B_Code,
						
						String methName) {	
					// UID and B_Code read sent to methName (GetAdminList in main). The body
					// matches JSONGETFACULTY's, so methName alone picks between the two lists.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
										
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);					
					
					request.addProperty(paramuid);
					request.addProperty(parambcode);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//Faculty Chats
				public String JSONFACULTYCHATS(String UID, String B_Code, String Medium, String FAC_ID, String ADMIN_ID,
						String methName) {	
					// Sends UID, B_Code, Medium, FAC_ID and ADMIN_ID, in parameter order, to
					// methName (FacultyChats in main). Both a faculty ID and an admin ID are
					// required elements of the same request.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo parammedium = new PropertyInfo();
					PropertyInfo paramfacid = new PropertyInfo();
					PropertyInfo paramadminid = new PropertyInfo();
										
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					parammedium.setName("Medium");
					parammedium.setValue(Medium);
					parammedium.setType(String.class);
					
					paramfacid.setName("FAC_ID");
					paramfacid.setValue(FAC_ID);
					paramfacid.setType(String.class);
					
					paramadminid.setName("ADMIN_ID");
					paramadminid.setValue(ADMIN_ID);
					paramadminid.setType(String.class);
					
					request.addProperty(paramuid);
					request.addProperty(parambcode);
					request.addProperty(parammedium);
					request.addProperty(paramfacid);
					request.addProperty(paramadminid);

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//InsertChat
				public String JSONINSERTCHAT(String UID, String B_Code, String B_Name, String Type, String Medium,
						String Org_name, String Sender_Role, String Sender_ID, String Sender_Name, String Reciever_Role,
						String Reciever_ID, String Reciever_Name, String Message, String methName) {	
					// Thirteen elements for methName (InsertMessage in main). Type comes first,
					// then UID, B_Code, B_Name, Medium and Org_name. The sender's role, ID and
					// name follow, then the receiver's role, ID and name, and finally Message.
					SoapObject request = new SoapObject(NAMESPACE, methName);
					PropertyInfo paramuid = new PropertyInfo();
					PropertyInfo parambcode = new PropertyInfo();
					PropertyInfo parambname = new PropertyInfo();
					PropertyInfo paramtype = new PropertyInfo();
					PropertyInfo parammedium = new PropertyInfo();
					PropertyInfo paramorgname = new PropertyInfo();
					PropertyInfo paramsrole = new PropertyInfo();
					PropertyInfo paramsid = new PropertyInfo();
					PropertyInfo paramsname = new PropertyInfo();
					PropertyInfo paramrrole = new PropertyInfo();
					PropertyInfo paramrid = new PropertyInfo();
					PropertyInfo paramrname = new PropertyInfo();
					PropertyInfo parammessage = new PropertyInfo();
					
					paramuid.setName("UID");
					paramuid.setValue(UID);
					paramuid.setType(String.class);
					
					parambcode.setName("B_Code");
					parambcode.setValue(B_Code);
					parambcode.setType(String.class);
					
					parambname.setName("B_Name");
					parambname.setValue(B_Name);
					parambname.setType(String.class);
					
					paramtype.setName("Type");
					paramtype.setValue(Type);
					paramtype.setType(String.class);
					
					parammedium.setName("Medium");
					parammedium.setValue(Medium);
					parammedium.setType(String.class);
					
					paramorgname.setName("Org_name");
					paramorgname.setValue(Org_name);
					paramorgname.setType(String.class);
					
					paramsrole.setName("Sender_Role");
					paramsrole.setValue(Sender_Role);
					paramsrole.setType(String.class);
					
					paramsid.setName("Sender_ID");
					paramsid.setValue(Sender_ID);
					paramsid.setType(String.class);
					
					paramsname.setName("Sender_Name");
					paramsname.setValue(Sender_Name);
					paramsname.setType(String.class);
					
					// The receiver element names are spelled Reciever_Role, Reciever_ID and
					// Reciever_Name. Renaming the Java parameters must leave these strings
					// untouched, because they are the names the service receives.
					paramrrole.setName("Reciever_Role");
					paramrrole.setValue(Reciever_Role);
					paramrrole.setType(String.class);
					
					paramrid.setName("Reciever_ID");
					paramrid.setValue(Reciever_ID);
					paramrid.setType(String.class);
					
					paramrname.setName("Reciever_Name");
					paramrname.setValue(Reciever_Name);
					paramrname.setType(String.class);
					
					parammessage.setName("Message");
					parammessage.setValue(Message);
					parammessage.setType(String.class);
					
					request.addProperty(paramtype);
					request.addProperty(paramuid);
					request.addProperty(parambcode);
					request.addProperty(parambname);
					request.addProperty(parammedium);
					request.addProperty(paramorgname);
					request.addProperty(paramsrole);
					request.addProperty(paramsid);
					request.addProperty(paramsname);
					request.addProperty(paramrrole);
					request.addProperty(paramrid);
					request.addProperty(paramrname);
					request.addProperty(parammessage);					

					SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
							SoapEnvelope.VER11);
					envelope.dotNet = true;
					envelope.setOutputSoapObject(request);
					HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
					try {
						androidHttpTransport.call(SOAP_ACTION + methName, envelope);

						SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
						responseJSON = response.toString();
						System.out.println("responseJSON " + responseJSON);
					} catch (Exception e) {
						e.printStackTrace();
						responseJSON = "";
					}
					return responseJSON;
				}
				
				//GetFacultyList
						public String JSONGETFACULTY(String UID, String B_Code,						
								String methName) {	
							// UID and B_Code read for methName (GetFacultyList in main); the
							// request body is the same as JSONGETADMIN's.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
												
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);					
							
							request.addProperty(paramuid);
							request.addProperty(parambcode);

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}
						
						
						/**
						 * Sends eleven elements to methName (InsertFacultyleave in main): Type
						 * first, then UID, B_Code, B_Name, Medium, Org_name, FAC_ID, Name, From,
						 * To and LeaveReason. From and To are plain strings, so nothing here
						 * checks that they parse as dates or that From comes before To. The reply
						 * is returned as text, or as the empty string on any failure.
						 */
						public String JSONFACULTYLEAVE(String UID, String B_Code, String B_Name, String Type, String Medium, String Org_name, String FAC_ID, String Name, String From,String To,String LeaveReason,
								String methName) {	
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo parambname = new PropertyInfo();
							PropertyInfo paramtype = new PropertyInfo();
							PropertyInfo parammedium = new PropertyInfo();
							PropertyInfo paramorgname = new PropertyInfo();
							PropertyInfo paramfacid = new PropertyInfo();
							PropertyInfo paramname = new PropertyInfo();
							PropertyInfo paramfrom = new PropertyInfo();
							PropertyInfo paramto = new PropertyInfo();
							PropertyInfo paramleavereason = new PropertyInfo();
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);
							
							parambname.setName("B_Name");
							parambname.setValue(B_Name);
							parambname.setType(String.class);
							
							paramtype.setName("Type");
							paramtype.setValue(Type);
							paramtype.setType(String.class);
							
							parammedium.setName("Medium");
							parammedium.setValue(Medium);
							parammedium.setType(String.class);
							
							paramorgname.setName("Org_name");
							paramorgname.setValue(Org_name);
							paramorgname.setType(String.class);
							
							paramfacid.setName("FAC_ID");
							paramfacid.setValue(FAC_ID);
							paramfacid.setType(String.class);
							
							paramname.setName("Name");
							paramname.setValue(Name);
							paramname.setType(String.class);
							
							paramfrom.setName("From");
							paramfrom.setValue(From);
							paramfrom.setType(String.class);
							
							paramto.setName("To");
							paramto.setValue(To);
							paramto.setType(String.class);
							
							paramleavereason.setName("LeaveReason");
							paramleavereason.setValue(LeaveReason);
							paramleavereason.setType(String.class);
							
							request.addProperty(paramtype);
							request.addProperty(paramuid);
							request.addProperty(parambcode);
							request.addProperty(parambname);
							request.addProperty(parammedium);
							request.addProperty(paramorgname);
							request.addProperty(paramfacid);
							request.addProperty(paramname);
							request.addProperty(paramfrom);
							request.addProperty(paramto);
							request.addProperty(paramleavereason);
														

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}
						
						//GetFacLeave
						public String JSONGETFACULTYLEAVE(String UID, String B_Code, String FAC_ID,
								String methName) {	
							// Sends UID, B_Code and FAC_ID to methName (GetFacLeave in main).
							// JSONFACULTYDETAILS builds the same three elements in the same order,
							// so only methName separates the two.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo paramfacid = new PropertyInfo();
							
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);					
							
							paramfacid.setName("FAC_ID");
							paramfacid.setValue(FAC_ID);
							paramfacid.setType(String.class);	
							
							request.addProperty(paramuid);
							request.addProperty(parambcode);
							request.addProperty(paramfacid);
										

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}
						//FacultyLeaveList
						public String JSONFACULTYLEAVELIST(String UID, String B_Code, String FAC_ID,String Status,
								String methName) {	
							// Adds Status after the UID, B_Code and FAC_ID of JSONGETFACULTYLEAVE;
							// main sends it to FacultyLeaveList.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo paramfacid = new PropertyInfo();
							PropertyInfo paramstatus = new PropertyInfo();
							
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);					
							
							paramfacid.setName("FAC_ID");
							paramfacid.setValue(FAC_ID);
							paramfacid.setType(String.class);	
							
							paramstatus.setName("Status");
							paramstatus.setValue(Status);
							paramstatus.setType(String.class);	

							request.addProperty(paramuid);
							request.addProperty(parambcode);
							request.addProperty(paramfacid);
							request.addProperty(paramstatus);

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}
						//LeaveAction
						public String JSONLEAVEACTION(String  Sr_No,
								String FAC_ID, String Reverted_By, 
								String  Remarks,
								String  Status,
								String methName) {	
							// Sends Sr_No, FAC_ID, Reverted_By, Remarks and Status, in parameter
							// order, to methName (Facultyleaveaction in main). The service's reply
							// about the action is returned as text, unchanged.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramsrno = new PropertyInfo();
							PropertyInfo paramfacid = new PropertyInfo();
							PropertyInfo paramrevertedby = new PropertyInfo();
							PropertyInfo paramremarks = new PropertyInfo();
							PropertyInfo paramstatus = new PropertyInfo();
							
							paramsrno.setName("Sr_No");
							paramsrno.setValue(Sr_No);
							paramsrno.setType(String.class);
							
							paramfacid.setName("FAC_ID");
							paramfacid.setValue(FAC_ID);
							paramfacid.setType(String.class);					
							
							paramrevertedby.setName("Reverted_By");
							paramrevertedby.setValue(Reverted_By);
							paramrevertedby.setType(String.class);	
							
							paramremarks.setName("Remarks");
							paramremarks.setValue(Remarks);
							paramremarks.setType(String.class);	
							
							paramstatus.setName("Status");
							paramstatus.setValue(Status);
							paramstatus.setType(String.class);	

							request.addProperty(paramsrno);
							request.addProperty(paramfacid);
							request.addProperty(paramrevertedby);
							request.addProperty(paramremarks);
							request.addProperty(paramstatus);

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}
						//FacultyDetails
						public String JSONFACULTYDETAILS(String UID, String B_Code, String FAC_ID,
								String methName) {	
							// Three-element read of UID, B_Code and FAC_ID for methName
							// (FacultyDetails in main).
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo paramfacid = new PropertyInfo();
							
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);					
							
							paramfacid.setName("FAC_ID");
							paramfacid.setValue(FAC_ID);
							paramfacid.setType(String.class);	
							
							request.addProperty(paramuid);
							request.addProperty(parambcode);
							request.addProperty(paramfacid);
										

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}	
						
						//LAST SEEN
						public String JSONFACULTYLASTSEEN(String FAC_ID, String UID, String B_Code,
								String methName) {	
							// Sends a faculty ID, UID and B_Code to methName; main passes
							// InsertLastseen.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo paramfacid = new PropertyInfo();
							
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);					
							
							paramfacid.setName("FAC_ID");
							paramfacid.setValue(FAC_ID);
							paramfacid.setType(String.class);					
										
							// FAC_ID is set up last but added first, matching its first place in
							// the parameter list. The body order is FAC_ID, UID, B_Code.
							request.addProperty(paramfacid);
							request.addProperty(paramuid);
							request.addProperty(parambcode);
										

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}
						
						//Emergency
						public String JSONGETEMERGENCY(String UID, String B_Code, String Medium, String For,
								String methName) {	
							// Sends UID, B_Code, Medium and For to methName (ViewEmergencyCircular
							// in main). The element For is the only one here with a plain-word
							// name.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo parammedium = new PropertyInfo();
							PropertyInfo paramfor = new PropertyInfo();
							
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);
							
							parammedium.setName("Medium");
							parammedium.setValue(Medium);
							parammedium.setType(String.class);
							
							paramfor.setName("For");
							paramfor.setValue(For);
							paramfor.setType(String.class);
							
							request.addProperty(paramuid);
							request.addProperty(parambcode);
							request.addProperty(parammedium);
							request.addProperty(paramfor);
										

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}
						
						//MsgCount
						public String JSONMSGCOUNT(String UID, String B_Code, String ID,
								String methName) {	
							// Sends UID, B_Code and ID to methName (MsgCount in main).
							// JSONMARKMSGREAD sends exactly the same elements, so the two requests
							// differ only in operation name.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo paramid = new PropertyInfo();
							
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);
							
							paramid.setName("ID");
							paramid.setValue(ID);
							paramid.setType(String.class);
							
							request.addProperty(paramuid);
							request.addProperty(parambcode);
							request.addProperty(paramid);
										

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}
						
						//MARK MSG AS READ
						public String JSONMARKMSGREAD(String UID, String B_Code, String ID,
								String methName) {	
							// Same UID, B_Code and ID request as JSONMSGCOUNT, sent to
							// MarkMsgAsRead in main. Repeating the call with the same ID sends an
							// identical request; what a repeat does is up to the service.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo paramid = new PropertyInfo();
							
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);
							
							paramid.setName("ID");
							paramid.setValue(ID);
							paramid.setType(String.class);
							
							request.addProperty(paramuid);
							request.addProperty(parambcode);
							request.addProperty(paramid);
										

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}			
						
						//LECTURES
						public String JSONFACULTYLECTURES(String UID, String B_Code, String Facid,
								String methName) {	
							// Sends UID, B_Code and a faculty key to methName (FacultyLectures in
							// main).
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo paramfacid = new PropertyInfo();
							
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);
							
							// The faculty element is named Facid here, while the other faculty
							// wrappers send FAC_ID; the operation receives the value under this
							// exact name.
							paramfacid.setName("Facid");
							paramfacid.setValue(Facid);
							paramfacid.setType(String.class);
							
							request.addProperty(paramuid);
							request.addProperty(parambcode);
							request.addProperty(paramfacid);
										

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}		
						
						
						//GET Circular NEW
						public String JSONGETEMERGENCYNEW(String UID, String B_Code, String Type, String Circular_For, String Medium ,String Std, String Div, String Batch,
								String methName) {	
							// Eight elements, added in parameter order, go to methName
							// (ViewCircularNew in main): UID, B_Code, Type, Circular_For, Medium,
							// Std, Div and Batch. Here Type sits after B_Code, not first as in the
							// inserts.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramuid = new PropertyInfo();
							PropertyInfo parambcode = new PropertyInfo();
							PropertyInfo paramtype = new PropertyInfo();
							PropertyInfo paramcircularfor = new PropertyInfo();
							PropertyInfo parammedium = new PropertyInfo();
							PropertyInfo paramstd = new PropertyInfo();
							PropertyInfo paramdiv = new PropertyInfo();
							PropertyInfo parambatch = new PropertyInfo();
							
							
							paramuid.setName("UID");
							paramuid.setValue(UID);
							paramuid.setType(String.class);
							
							parambcode.setName("B_Code");
							parambcode.setValue(B_Code);
							parambcode.setType(String.class);
							
							paramtype.setName("Type");
							paramtype.setValue(Type);
							paramtype.setType(String.class);
							
							paramcircularfor.setName("Circular_For");
							paramcircularfor.setValue(Circular_For);
							paramcircularfor.setType(String.class);
							
							parammedium.setName("Medium");
							parammedium.setValue(Medium);
							parammedium.setType(String.class);
							
							paramstd.setName("Std");
							paramstd.setValue(Std);
							paramstd.setType(String.class);
							
							paramdiv.setName("Div");
							paramdiv.setValue(Div);
							paramdiv.setType(String.class);
							
							parambatch.setName("Batch");
							parambatch.setValue(Batch);
							parambatch.setType(String.class);
							
														
							request.addProperty(paramuid);
							request.addProperty(parambcode);
							request.addProperty(paramtype);
							request.addProperty(paramcircularfor);
							request.addProperty(parammedium);
							request.addProperty(paramstd);
							request.addProperty(paramdiv);
							request.addProperty(parambatch);
										

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}				
						
						//Insert Attendance (one student, one date)
						public String JSONINSERTATTENDANCE(String ID, String Date_On, String Status, String Remark, String Head_Id, String Std_Id, String Batch_ID,
								String methName) {	
							// Sends seven elements, ID, Date_On, Status, Remark, Head_Id, Std_Id
							// and Batch_ID, in parameter order, to the operation named by
							// methName. Nothing checks Date_On or Status before sending, and any
							// failure comes back as the empty string.
							SoapObject request = new SoapObject(NAMESPACE, methName);
							PropertyInfo paramid = new PropertyInfo();
							PropertyInfo paramdateon = new PropertyInfo();
							PropertyInfo paramstatus = new PropertyInfo();
							PropertyInfo paramremark = new PropertyInfo();
							PropertyInfo paramheadid = new PropertyInfo();
							PropertyInfo paramstdid = new PropertyInfo();
							PropertyInfo parambatchid = new PropertyInfo();
							
							paramid.setName("ID");
							paramid.setValue(ID);
							paramid.setType(String.class);
							
							paramdateon.setName("Date_On");
							paramdateon.setValue(Date_On);
							paramdateon.setType(String.class);
							
							paramstatus.setName("Status");
							paramstatus.setValue(Status);
							paramstatus.setType(String.class);
							
							paramremark.setName("Remark");
							paramremark.setValue(Remark);
							paramremark.setType(String.class);
							
							paramheadid.setName("Head_Id");
							paramheadid.setValue(Head_Id);
							paramheadid.setType(String.class);
							
							// The standard element is Std_Id while the batch element is Batch_ID,
							// so the two spellings differ within this one request; each string is
							// exactly what the service receives.
							paramstdid.setName("Std_Id");
							paramstdid.setValue(Std_Id);
							paramstdid.setType(String.class);
							
							parambatchid.setName("Batch_ID");
							parambatchid.setValue(Batch_ID);
							parambatchid.setType(String.class);
							
							request.addProperty(paramid);
							request.addProperty(paramdateon);
							request.addProperty(paramstatus);
							request.addProperty(paramremark);
							request.addProperty(paramheadid);
							request.addProperty(paramstdid);
							request.addProperty(parambatchid);

							SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
									SoapEnvelope.VER11);
							envelope.dotNet = true;
							envelope.setOutputSoapObject(request);
							HttpTransportSE androidHttpTransport = new HttpTransportSE(URL);
							try {
								androidHttpTransport.call(SOAP_ACTION + methName, envelope);

								SoapPrimitive response = (SoapPrimitive) envelope.getResponse();
								responseJSON = response.toString();
								System.out.println("responseJSON " + responseJSON);
							} catch (Exception e) {
								e.printStackTrace();
								responseJSON = "";
							}
							return responseJSON;
						}
}
